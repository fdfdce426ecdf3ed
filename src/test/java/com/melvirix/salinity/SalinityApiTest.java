/*
 * Checks that SalinityAPI.addModifier writes entries with salinity ids into a stack's
 * ATTRIBUTE_MODIFIERS component, using slot ANY unless one is given, and that it rejects names
 * that Identifier refuses.
 */
package com.melvirix.salinity;

import java.util.List;

import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemAttributeModifiers.Entry;
import org.junit.jupiter.api.Test;

import static net.minecraft.world.entity.EquipmentSlotGroup.ANY;
import static net.minecraft.world.entity.EquipmentSlotGroup.MAINHAND;
import static net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation.ADD_VALUE;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

class SalinityApiTest {
    @Test
    void addModifierPutsSalinityIdsOnTheStack() {
        ItemStack stack = new ItemStack();
        // The same stack comes back, so calls can chain.
        assertSame(stack, SalinityAPI.addModifier(stack, ModAttributes.ARROW_SPEED, "draw", 1, ADD_VALUE));
        // Same attribute and name as above, so the entry with amount 1 is replaced, leaving one
        // ARROW_SPEED entry, now in MAINHAND.
        SalinityAPI.addModifier(stack, ModAttributes.ARROW_SPEED, "draw", 2, ADD_VALUE, MAINHAND);
        // The same name on another attribute makes a separate entry.
        SalinityAPI.addModifier(stack, ModAttributes.ARROW_DAMAGE, "draw", 3, ADD_VALUE);
        Identifier draw = Identifier.fromNamespaceAndPath("salinity", "draw");
        assertEquals(List.of(
                new Entry(ModAttributes.ARROW_SPEED, new AttributeModifier(draw, 2, ADD_VALUE), MAINHAND),
                new Entry(ModAttributes.ARROW_DAMAGE, new AttributeModifier(draw, 3, ADD_VALUE), ANY)),
                stack.get(DataComponents.ATTRIBUTE_MODIFIERS).modifiers());
        // The capital letters and the space break Identifier's character rule.
        assertThrows(IllegalArgumentException.class, () -> SalinityAPI.addModifier(stack, ModAttributes.ARROW_SPEED, "Bad Name", 1, ADD_VALUE));
    }
}
