/*
 * Drives the mod's game-bus listeners through ExampleHost.hit, which posts a
 * LivingIncomingDamageEvent and returns its amount, or 0 if it was cancelled. Players get
 * modifiers by holding stacks built with SalinityAPI.addModifier. JUnit builds a new instance for
 * each test, so each test gets its own bus and zombie.
 */
package com.melvirix.salinity;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.arrow.Arrow;
import net.minecraft.world.entity.projectile.arrow.SpectralArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import org.junit.jupiter.api.Test;

import static host.ExampleHost.hit;
import static host.ExampleHost.load;
import static host.ExampleHost.vanillaDamage;
import static net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation.*;
import static org.junit.jupiter.api.Assertions.assertEquals;

class ModEventsTest {
    private final IEventBus bus = load();
    private final LivingEntity zombie = new LivingEntity(EntityType.ZOMBIE);
    private final DamageSource bite = new DamageSource(vanillaDamage("mob_attack"), zombie, zombie);

    /**
     * Hits the zombie for 10 with an arrow-type source whose direct entity is the projectile and
     * whose cause is the shooter.
     */
    private float shoot(Projectile projectile, LivingEntity shooter) {
        projectile.setOwner(shooter);
        return hit(bus, zombie, new DamageSource(vanillaDamage("arrow"), projectile, shooter), 10);
    }

    @Test
    void playerHitsOnlyWithinAttackRange() {
        Player player = new Player();
        // The zombie's box spans x 4.7 to 5.3 and the player's eye sits at x 0, so the gap of 4.7
        // is past the default attack_range of 3.
        zombie.setPos(5, 0, 0);
        DamageSource melee = new DamageSource(vanillaDamage("player_attack"), player, player);
        assertEquals(0, hit(bus, zombie, melee, 6));
        assertEquals(10, shoot(new Arrow(), player));
        // The nearest face is now at x 3, exactly the default range, and the hit is expected to
        // land.
        zombie.setBoundingBox(new AABB(3, 0, -2, 7, 4, 2));
        assertEquals(6, hit(bus, zombie, melee, 6));
        player.setItemInHand(SalinityAPI.addModifier(new ItemStack(), ModAttributes.ATTACK_RANGE, "reach", 2.5, ADD_VALUE));
        assertEquals(6, hit(bus, zombie, melee, 6));
        // Replaces the reach modifier, because setItemInHand removes the old stack's modifiers by
        // id; 103 clamps to attack_range's max of 64.
        player.setItemInHand(SalinityAPI.addModifier(new ItemStack(), ModAttributes.ATTACK_RANGE, "reach", 100, ADD_VALUE));
        // setPos also rebuilds a player-sized box, dropping the wide box set above, so the near
        // face at 64.7 is past 64.
        zombie.setPos(65, 0, 0);
        assertEquals(0, hit(bus, zombie, melee, 6));
    }

    /** Two total multipliers of 0.1 sum to x1.2 (a product would give 21.78). */
    @Test
    void arrowsTakeTheShootersArrowDamageModifiers() {
        Player archer = new Player();
        ItemStack bow = SalinityAPI.addModifier(new ItemStack(), ModAttributes.ARROW_DAMAGE, "add", 2, ADD_VALUE);
        SalinityAPI.addModifier(bow, ModAttributes.ARROW_DAMAGE, "base", 0.5, ADD_MULTIPLIED_BASE);
        SalinityAPI.addModifier(bow, ModAttributes.ARROW_DAMAGE, "total", 0.1, ADD_MULTIPLIED_TOTAL);
        SalinityAPI.addModifier(bow, ModAttributes.ARROW_DAMAGE, "total_again", 0.1, ADD_MULTIPLIED_TOTAL);
        archer.setItemInHand(bow);
        // Arrow damage defaults to 0, so the hit's 10 takes the base's place: (10 + 2) × 1.5 × 1.2
        // = 21.6.
        assertEquals(21.6f, shoot(new Arrow(), archer), 1e-4);
        assertEquals(21.6f, shoot(new SpectralArrow(), archer), 1e-4);
        assertEquals(10, shoot(new Projectile() {}, archer));
        assertEquals(10, shoot(new Arrow(), new Player()));
    }

    @Test
    void spellDamageTakesCasterModifiersThenTargetResistance() {
        Player warded = new Player();
        warded.getAttribute(ModAttributes.SPELL_RESISTANCE).setBaseValue(10);
        // The zombie has no spell attributes, so only the target's spell_resistance changes this
        // hit.
        DamageSource spell = new DamageSource(ModDamageTypes.SPELL_KEY, zombie, zombie);
        assertEquals(66.67f, hit(bus, warded, spell, 100), 0.01);
        warded.getAttribute(Attributes.ARMOR_TOUGHNESS).setBaseValue(10);
        assertEquals(50, hit(bus, warded, spell, 100), 1e-4);

        // spell_damage +10 before spell_power x2 gives 40; the other way round would give 30.
        Player mage = new Player();
        ItemStack wand = SalinityAPI.addModifier(new ItemStack(), ModAttributes.SPELL_DAMAGE, "focus", 10, ADD_VALUE);
        mage.setItemInHand(SalinityAPI.addModifier(wand, ModAttributes.SPELL_POWER, "power", 1, ADD_MULTIPLIED_BASE));
        assertEquals(40, hit(bus, zombie, new DamageSource(ModDamageTypes.SPELL_KEY, zombie, mage), 10));
        // With no causing entity, the mage as the direct entity is still expected to supply the
        // modifiers.
        assertEquals(40, hit(bus, zombie, new DamageSource(ModDamageTypes.SPELL_KEY, mage, null), 10));
        assertEquals(10, hit(bus, zombie, new DamageSource(vanillaDamage("magic"), zombie, mage), 10));
    }

    /**
     * Returns what a 10-point bite deals to a player holding two mitigation modifiers, the first
     * always a total multiplier.
     */
    private float bite(double first, double second, Operation operation) {
        Player player = new Player();
        ItemStack charm = SalinityAPI.addModifier(new ItemStack(), ModAttributes.MITIGATION, "first", first, ADD_MULTIPLIED_TOTAL);
        player.setItemInHand(SalinityAPI.addModifier(charm, ModAttributes.MITIGATION, "second", second, operation));
        return hit(bus, player, bite, 10);
    }

    @Test
    void totalMultipliersOfMitigationCutDamage() {
        // The expected 4 equals 10 × (1 − 0.2) × (1 − 0.5): each total multiplier cuts the damage
        // that remains.
        assertEquals(4, bite(0.2, 0.5, ADD_MULTIPLIED_TOTAL), 1e-4);
        // A cut of 1.5 goes past mitigation's max of 1, and the damage is expected to floor at 0.
        assertEquals(0, bite(0.2, 1.5, ADD_MULTIPLIED_TOTAL));
        // An ADD_VALUE of 0.5 does not cut, so only 0.2 applies: 10 × 0.8 = 8.
        assertEquals(8, bite(0.2, 0.5, ADD_VALUE), 1e-4);
        assertEquals(10, hit(bus, zombie, bite, 10));
    }

    @Test
    void arrowSpeedScalesLaunchSpeedKeepingDirection() {
        Player archer = new Player();
        ItemStack bow = SalinityAPI.addModifier(new ItemStack(), ModAttributes.ARROW_SPEED, "add", 0.5, ADD_VALUE);
        SalinityAPI.addModifier(bow, ModAttributes.ARROW_SPEED, "base", 0.2, ADD_MULTIPLIED_BASE);
        archer.setItemInHand(SalinityAPI.addModifier(bow, ModAttributes.ARROW_SPEED, "total", 0.1, ADD_MULTIPLIED_TOTAL));
        Arrow arrow = new Arrow();
        arrow.setOwner(archer);
        // Speed 3 with arrow_speed defaulting to 0 becomes (3 + 0.5) × 1.2 × 1.1 = 4.62, keeping
        // the direction.
        arrow.setDeltaMovement(new Vec3(0, 1.8, 2.4));
        bus.post(new EntityJoinLevelEvent(arrow, false));
        assertEquals(0, arrow.getDeltaMovement().distanceToSqr(new Vec3(0, 1.8, 2.4).scale(4.62 / 3)), 1e-12);
        arrow.setDeltaMovement(new Vec3(0, 0, 0));
        bus.post(new EntityJoinLevelEvent(arrow, false));
        assertEquals(new Vec3(0, 0, 0), arrow.getDeltaMovement());
    }
}
