// Stand-in for Minecraft's Attributes: the vanilla attribute salinity reads.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.Holder;

public class Attributes {
    public static final Holder<Attribute> ARMOR_TOUGHNESS = Holder.direct(new RangedAttribute("attribute.name.armor_toughness", 0.0, 0.0, 20.0));
}
