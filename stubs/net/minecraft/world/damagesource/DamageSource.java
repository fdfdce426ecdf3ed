// Stand-in for Minecraft's DamageSource: the key of its damage type, the entity that dealt the
// hit (an arrow, say) and the entity that caused it (its shooter).
package net.minecraft.world.damagesource;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;

public record DamageSource(ResourceKey<DamageType> type, Entity getDirectEntity, Entity getEntity) {
    public boolean is(ResourceKey<DamageType> key) {
        return type.equals(key);
    }
}
