/*
 * Registers a spell damage type and a hand-built key for the same id, so a `DamageSource` can be
 * tested with `is(SPELL_KEY)`; `ModEvents` relies on that test.
 */
package com.melvirix.salinity;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.damagesource.DamageType;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModDamageTypes {
    public static final DeferredRegister<DamageType> DAMAGE_TYPES = DeferredRegister.create(Registries.DAMAGE_TYPE, SalinityMod.MOD_ID);

    /**
     * The second argument is exhaustion, and 0.0 means taking this damage costs no hunger.
     */
    public static final Supplier<DamageType> SPELL = DAMAGE_TYPES.register("spell", () -> new DamageType("salinity.spell", 0.0f));

    /**
     * Must use the same path as the register call above, "spell", or `is(SPELL_KEY)` never
     * matches.
     */
    public static final ResourceKey<DamageType> SPELL_KEY = ResourceKey.create(
        Registries.DAMAGE_TYPE,
        Identifier.fromNamespaceAndPath(SalinityMod.MOD_ID, "spell")
    );
}
