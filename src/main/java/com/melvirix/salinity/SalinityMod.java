/*
 * Entry point for the mod. The constructor attaches the attribute and damage-type registers to the
 * mod bus and listens for `EntityAttributeModificationEvent`. `PROVOCATION` and `STEALTH` go on
 * every living type; every other attribute goes only on players. An entity without an attribute
 * gets null from `getAttribute`, and `ModEvents` then falls back: range 3.0, resistance 0, and no
 * spell or mitigation scaling.
 */
package com.melvirix.salinity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.event.entity.EntityAttributeModificationEvent;

import org.jetbrains.annotations.NotNull;

@Mod(SalinityMod.MOD_ID)
public class SalinityMod {
    /**
     * Namespace for every registry id and for the modifier ids built by `SalinityAPI`.
     */
    public static final String MOD_ID = "salinity";

    public SalinityMod(IEventBus modEventBus) {
        ModAttributes.ATTRIBUTES.register(modEventBus);
        ModDamageTypes.DAMAGE_TYPES.register(modEventBus);
        // The holders in `ModAttributes` must already be registered by the time this event fires,
        // because `event.add` resolves them.
        modEventBus.addListener(this::addDefaultAttributes);
    }

    private void addDefaultAttributes(EntityAttributeModificationEvent event) {
        // `getTypes()` covers every entity type that has an attribute map.
        for (EntityType<? extends @NotNull LivingEntity> entityType : event.getTypes()) {
            event.add(entityType, ModAttributes.PROVOCATION);
            event.add(entityType, ModAttributes.STEALTH);
        }

        // Attributes added from here on exist only on players. For example, non-player targets
        // never have `SPELL_RESISTANCE` or `MITIGATION`, so spell and mitigation reductions apply
        // only to players.
        EntityType<@NotNull Player> playerType = EntityType.PLAYER;
        // 护甲
        event.add(playerType, ModAttributes.MITIGATION);

        // 魔杖
        event.add(playerType, ModAttributes.PHYSICAL_DAMAGE);
        event.add(playerType, ModAttributes.SPELL_POWER);
        event.add(playerType, ModAttributes.RANGED_PHYSICAL_DAMAGE);
        event.add(playerType, ModAttributes.HEALING_POWER);
        event.add(playerType, ModAttributes.SPELL_DAMAGE);

        // 火枪
        event.add(playerType, ModAttributes.GUN_DAMAGE);
        
        // 弓弩
        event.add(playerType, ModAttributes.ARROW_DAMAGE);
        event.add(playerType, ModAttributes.ARROW_SPEED);

        // 法术
        event.add(playerType, ModAttributes.MAX_SPELL);
        event.add(playerType, ModAttributes.SPELL_SPEED);
        event.add(playerType, ModAttributes.SPELL_COOLDOWN);

        // 血量
        event.add(playerType, ModAttributes.MAX_PHYSICAL);
        event.add(playerType, ModAttributes.PHYSICAL_DISTANCE);
        event.add(playerType, ModAttributes.PHYSICAL_REGENERATION);

        // 护盾
        event.add(playerType, ModAttributes.MAX_SHIELD);
        event.add(playerType, ModAttributes.SHIELD_COOLDOWN);
        event.add(playerType, ModAttributes.SHIELD_REGENERATION);

        // 攻距
        event.add(playerType, ModAttributes.ATTACK_RANGE);

        // 法抗
        event.add(playerType, ModAttributes.SPELL_RESISTANCE);
    }
}
