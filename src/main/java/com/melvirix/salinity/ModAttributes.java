/*
 * Registers the mod's custom entity attributes through one deferred register and keeps a holder
 * for each of them. The holders resolve only after `ATTRIBUTES` is attached to the mod event bus,
 * which happens in the `SalinityMod` constructor. Every attribute is a synced `RangedAttribute`
 * with a floor of 0 and a default of 0, with two exceptions: `MITIGATION` is capped at 1.0, and
 * `ATTACK_RANGE` defaults to 3.0 and is capped at 64. `SalinityMod` decides which entity types get
 * each attribute, and the handlers in `ModEvents` read some of them when damage is dealt or arrows
 * spawn.
 */
package com.melvirix.salinity;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

import org.jetbrains.annotations.NotNull;

/**
 * Only static holders live here; the numeric behaviour of each attribute comes from whichever
 * handler reads it.
 */
public class ModAttributes {
    /**
     * Each entry's registry id becomes salinity:<name>. The suppliers run only when the registry
     * fires, so a holder cannot be resolved before registration. `setSyncable(true)` sends
     * attribute values to the client.
     */
    public static final DeferredRegister<@NotNull Attribute> ATTRIBUTES = DeferredRegister.create(Registries.ATTRIBUTE, SalinityMod.MOD_ID);

    // 护甲
    public static final DeferredHolder<@NotNull Attribute, @NotNull Attribute> PROVOCATION = ATTRIBUTES.register("provocation",
            () -> new RangedAttribute("attribute.salinity.provocation", 0.0, 0.0, Double.MAX_VALUE).setSyncable(true));

    /**
     * Like `PROVOCATION`, this is added to every living entity type, not only players. The
     * handlers in `ModEvents` never read it.
     */
    public static final DeferredHolder<@NotNull Attribute, @NotNull Attribute> STEALTH = ATTRIBUTES.register("stealth",
            () -> new RangedAttribute("attribute.salinity.stealth", 0.0, 0.0, Double.MAX_VALUE).setSyncable(true));

    /**
     * `ModEvents` ignores this attribute's computed value. Instead it multiplies damage by (1 -
     * amount) for each `ADD_MULTIPLIED_TOTAL` modifier, with each amount clamped to 0..1. For
     * example, two 0.5 modifiers leave 25% of the damage. The 1.0 cap here bounds only
     * `getValue()`.
     */
    public static final DeferredHolder<@NotNull Attribute, @NotNull Attribute> MITIGATION = ATTRIBUTES.register("mitigation",
            () -> new RangedAttribute("attribute.salinity.mitigation", 0.0, 0.0, 1.0).setSyncable(true));

    // 魔杖
    public static final DeferredHolder<@NotNull Attribute, @NotNull Attribute> PHYSICAL_DAMAGE = ATTRIBUTES.register("physical_damage",
            () -> new RangedAttribute("attribute.salinity.physical_damage", 0.0, 0.0, Double.MAX_VALUE).setSyncable(true));

    /**
     * Applied to spell damage after `SPELL_DAMAGE`. Only its modifiers count, because
     * `applyModifiers` uses the running damage as the base instead of this attribute's base value.
     */
    public static final DeferredHolder<@NotNull Attribute, @NotNull Attribute> SPELL_POWER = ATTRIBUTES.register("spell_power",
            () -> new RangedAttribute("attribute.salinity.spell_power", 0.0, 0.0, Double.MAX_VALUE).setSyncable(true));

    public static final DeferredHolder<@NotNull Attribute, @NotNull Attribute> RANGED_PHYSICAL_DAMAGE = ATTRIBUTES.register("ranged_physical_damage",
            () -> new RangedAttribute("attribute.salinity.ranged_physical_damage", 0.0, 0.0, Double.MAX_VALUE).setSyncable(true));

    public static final DeferredHolder<@NotNull Attribute, @NotNull Attribute> HEALING_POWER = ATTRIBUTES.register("healing_power",
            () -> new RangedAttribute("attribute.salinity.healing_power", 0.0, 0.0, Double.MAX_VALUE).setSyncable(true));

    /**
     * Applied first to a spell's raw damage, before `SPELL_POWER`. As with `SPELL_POWER`, the
     * attribute's own base value has no effect.
     */
    public static final DeferredHolder<@NotNull Attribute, @NotNull Attribute> SPELL_DAMAGE = ATTRIBUTES.register("spell_damage",
            () -> new RangedAttribute("attribute.salinity.spell_damage", 0.0, 0.0, Double.MAX_VALUE).setSyncable(true));

    /**
     * Read from the target with `getValue()`, so both base and modifiers count. A value of 0
     * leaves spell damage untouched.
     */
    public static final DeferredHolder<@NotNull Attribute, @NotNull Attribute> SPELL_RESISTANCE = ATTRIBUTES.register("spell_resistance",
            () -> new RangedAttribute("attribute.salinity.spell_resistance", 0.0, 0.0, Double.MAX_VALUE).setSyncable(true));

    // 火枪
    public static final DeferredHolder<@NotNull Attribute, @NotNull Attribute> GUN_DAMAGE = ATTRIBUTES.register("gun_damage",
            () -> new RangedAttribute("attribute.salinity.gun_damage", 0.0, 0.0, Double.MAX_VALUE).setSyncable(true));

    // 弓弩
    public static final DeferredHolder<@NotNull Attribute, @NotNull Attribute> ARROW_DAMAGE = ATTRIBUTES.register("arrow_damage",
            () -> new RangedAttribute("attribute.salinity.arrow_damage", 0.0, 0.0, Double.MAX_VALUE).setSyncable(true));

    /**
     * Its modifiers rescale the velocity of a newly spawned arrow without changing its direction.
     * The base value is never used.
     */
    public static final DeferredHolder<@NotNull Attribute, @NotNull Attribute> ARROW_SPEED = ATTRIBUTES.register("arrow_speed",
            () -> new RangedAttribute("attribute.salinity.arrow_speed", 0.0, 0.0, Double.MAX_VALUE).setSyncable(true));

    // 法术
    public static final DeferredHolder<@NotNull Attribute, @NotNull Attribute> MAX_SPELL = ATTRIBUTES.register("max_spell",
            () -> new RangedAttribute("attribute.salinity.max_spell", 0.0, 0.0, Double.MAX_VALUE).setSyncable(true));

    /**
     * Attached to players only. Neither the damage handler nor the spawn handler reads it.
     */
    public static final DeferredHolder<@NotNull Attribute, @NotNull Attribute> SPELL_SPEED = ATTRIBUTES.register("spell_speed",
            () -> new RangedAttribute("attribute.salinity.spell_speed", 0.0, 0.0, Double.MAX_VALUE).setSyncable(true));

    public static final DeferredHolder<@NotNull Attribute, @NotNull Attribute> SPELL_COOLDOWN = ATTRIBUTES.register("spell_cooldown",
            () -> new RangedAttribute("attribute.salinity.spell_cooldown", 0.0, 0.0, Double.MAX_VALUE).setSyncable(true));

    // 血量
    public static final DeferredHolder<@NotNull Attribute, @NotNull Attribute> MAX_PHYSICAL = ATTRIBUTES.register("max_physical",
            () -> new RangedAttribute("attribute.salinity.max_physical", 0.0, 0.0, Double.MAX_VALUE).setSyncable(true));

    public static final DeferredHolder<@NotNull Attribute, @NotNull Attribute> PHYSICAL_DISTANCE = ATTRIBUTES.register("physical_distance",
            () -> new RangedAttribute("attribute.salinity.physical_distance", 0.0, 0.0, Double.MAX_VALUE).setSyncable(true));

    public static final DeferredHolder<@NotNull Attribute, @NotNull Attribute> PHYSICAL_REGENERATION = ATTRIBUTES.register("physical_regeneration",
            () -> new RangedAttribute("attribute.salinity.physical_regeneration", 0.0, 0.0, Double.MAX_VALUE).setSyncable(true));

    // 护盾
    public static final DeferredHolder<@NotNull Attribute, @NotNull Attribute> MAX_SHIELD = ATTRIBUTES.register("max_shield",
            () -> new RangedAttribute("attribute.salinity.max_shield", 0.0, 0.0, Double.MAX_VALUE).setSyncable(true));

    public static final DeferredHolder<@NotNull Attribute, @NotNull Attribute> SHIELD_COOLDOWN = ATTRIBUTES.register("shield_cooldown",
            () -> new RangedAttribute("attribute.salinity.shield_cooldown", 0.0, 0.0, Double.MAX_VALUE).setSyncable(true));

    public static final DeferredHolder<@NotNull Attribute, @NotNull Attribute> SHIELD_REGENERATION = ATTRIBUTES.register("shield_regeneration",
            () -> new RangedAttribute("attribute.salinity.shield_regeneration", 0.0, 0.0, Double.MAX_VALUE).setSyncable(true));

    /**
     * Measured in blocks from the player's eyes to the target's bounding box; a direct player hit
     * beyond this distance is cancelled. The default of 3.0 matches the fallback `ModEvents` uses
     * when an entity lacks the attribute.
     */
    public static final DeferredHolder<@NotNull Attribute, @NotNull Attribute> ATTACK_RANGE = ATTRIBUTES.register("attack_range",
            () -> new RangedAttribute("attribute.salinity.attack_range", 3.0, 0.0, 64.0).setSyncable(true));

}
