// Stand-in for Minecraft's EquipmentSlotGroup: the slots where an item's modifiers apply.
package net.minecraft.world.entity;

public enum EquipmentSlotGroup {
    ANY,
    MAINHAND
}
