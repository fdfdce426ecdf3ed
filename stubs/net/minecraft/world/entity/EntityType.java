// Stand-in for Minecraft's EntityType: a player type and one mob type, each with the attributes
// its entities get (armor toughness, plus what EntityAttributeModificationEvent adds).
package net.minecraft.world.entity;

import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;

public final class EntityType<T extends Entity> {
    public static final EntityType<Player> PLAYER = new EntityType<>();
    public static final EntityType<LivingEntity> ZOMBIE = new EntityType<>();

    private final Set<Holder<Attribute>> attributes = new LinkedHashSet<>(Set.of(Attributes.ARMOR_TOUGHNESS));

    public Set<Holder<Attribute>> getAttributes() {
        return attributes;
    }
}
