/*
 * Adds an attribute modifier, named under the mod's namespace, to an item stack's
 * attribute-modifier component. The shorter overload defaults the slot group to `ANY`.
 */
package com.melvirix.salinity;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemAttributeModifiers;

import org.jetbrains.annotations.NotNull;

public class SalinityAPI {
    /**
     * Reads the current component, or `EMPTY` if there is none, builds a new component with the
     * modifier added, and writes it back onto the stack. The same stack is returned for chaining.
     * `modifierName` becomes an identifier path, so it must be a valid path.
     */
    public static ItemStack addModifier(ItemStack stack, Holder<@NotNull Attribute> attribute, String modifierName, double amount, AttributeModifier.Operation operation, EquipmentSlotGroup slot) {
        Identifier id = Identifier.fromNamespaceAndPath(SalinityMod.MOD_ID, modifierName);
        AttributeModifier modifier = new AttributeModifier(id, amount, operation);
        ItemAttributeModifiers modifiers = stack.getOrDefault(DataComponents.ATTRIBUTE_MODIFIERS, ItemAttributeModifiers.EMPTY);
        ItemAttributeModifiers newModifiers = modifiers.withModifierAdded(attribute, modifier, slot);
        stack.set(DataComponents.ATTRIBUTE_MODIFIERS, newModifiers);
        return stack;
    }

    public static ItemStack addModifier(ItemStack stack, Holder<@NotNull Attribute> attribute, String modifierName, double amount, AttributeModifier.Operation operation) {
        // `ANY` makes the modifier apply in whichever equipment slot holds the item.
        return addModifier(stack, attribute, modifierName, amount, operation, EquipmentSlotGroup.ANY);
    }
}
