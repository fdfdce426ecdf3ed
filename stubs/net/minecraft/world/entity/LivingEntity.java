// Stand-in for Minecraft's LivingEntity: the attributes of its type, and an item in the main hand.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemAttributeModifiers;

public class LivingEntity extends Entity {
    private final Map<Holder<Attribute>, AttributeInstance> attributes = new HashMap<>();
    private ItemStack mainHandItem = new ItemStack();

    public LivingEntity(EntityType<? extends LivingEntity> type) {
        for (Holder<Attribute> attribute : type.getAttributes()) {
            attributes.put(attribute, new AttributeInstance(attribute));
        }
    }

    /** Null for an attribute that the entity's type doesn't have. */
    public AttributeInstance getAttribute(Holder<Attribute> attribute) {
        return attributes.get(attribute);
    }

    /** Swaps the held stack's ANY and MAINHAND modifiers onto this entity's attributes. */
    public void setItemInHand(ItemStack stack) {
        for (ItemAttributeModifiers.Entry entry : modifiers(mainHandItem)) {
            attributes.get(entry.attribute()).removeModifier(entry.modifier().id());
        }
        mainHandItem = stack;
        for (ItemAttributeModifiers.Entry entry : modifiers(stack)) {
            attributes.get(entry.attribute()).addTransientModifier(entry.modifier());
        }
    }

    private Iterable<ItemAttributeModifiers.Entry> modifiers(ItemStack stack) {
        return stack.getOrDefault(DataComponents.ATTRIBUTE_MODIFIERS, ItemAttributeModifiers.EMPTY).modifiers().stream()
                .filter(entry -> attributes.containsKey(entry.attribute()))
                .filter(entry -> entry.slot() == EquipmentSlotGroup.ANY || entry.slot() == EquipmentSlotGroup.MAINHAND)
                .toList();
    }
}
