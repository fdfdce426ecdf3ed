/*
 * Game-event handlers that reshape incoming damage and the speed of newly spawned arrows using the
 * attributes from `ModAttributes`. `onLivingIncomingDamage` runs four steps in order on one event,
 * and each step starts from the amount the previous step left. First it cancels player hits that
 * land out of range. Then it scales arrow damage by the shooter's modifiers, then scales spell
 * damage by the caster's attributes and reduces it by the target's resistance, and finally
 * multiplies by the target's mitigation modifiers. `onEntityJoinWorld` rescales the velocity of
 * fresh arrows. `applyModifiers` performs the add, base-multiply, total-multiply sequence on any
 * base value.
 */
package com.melvirix.salinity;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.arrow.Arrow;
import net.minecraft.world.entity.projectile.arrow.SpectralArrow;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;

@EventBusSubscriber(modid = SalinityMod.MOD_ID)
public class ModEvents {
    /**
     * Recomputes an attribute's modifier chain on a caller-supplied base, ignoring the attribute's
     * own base value and its min/max range. Total multipliers are summed into a single factor.
     * Example: base 10 with +2 add, +0.5 base and +0.2 total gives (12 × 1.5) × 1.2 = 21.6. A null
     * attribute means the entity lacks it, and the base is returned unchanged.
     */
    private static double applyModifiers(double base, AttributeInstance attribute) {
        if (attribute == null) return base;
        double add = 0, multBase = 0, multTotal = 0;
        for (AttributeModifier modifier : attribute.getModifiers()) {
            switch (modifier.operation()) {
                case ADD_VALUE -> add += modifier.amount();
                case ADD_MULTIPLIED_BASE -> multBase += modifier.amount();
                case ADD_MULTIPLIED_TOTAL -> multTotal += modifier.amount();
            }
        }
        double afterAdd = base + add;
        double afterBaseMult = afterAdd * (1 + multBase);
        double afterTotalMult = afterBaseMult * (1 + multTotal);
        // Negative results are floored at 0; there is no upper clamp.
        return Math.max(0, afterTotalMult);
    }

    @SubscribeEvent
    public static void onLivingIncomingDamage(LivingIncomingDamageEvent event) {
        LivingEntity target = event.getEntity();
        DamageSource source = event.getSource();

        // 近战攻击距离判定
        if (source.getEntity() instanceof Player player && source.getDirectEntity() == player) {
            AttributeInstance rangeAttr = player.getAttribute(ModAttributes.ATTACK_RANGE);
            double attackRange = (rangeAttr != null) ? rangeAttr.getValue() : 3.0;
            // Compares squared distances from the eye to the nearest point of the box. For
            // example, range 3 gives a limit of 9, so a box 3.5 blocks away (12.25) is cancelled.
            if (target.getBoundingBox().distanceToSqr(player.getEyePosition()) > attackRange * attackRange) {
                event.setCanceled(true);
                // Returning early skips arrow, spell and mitigation handling for the cancelled
                // hit.
                return;
            }
        }

        // 弓箭伤害
        if (source.getDirectEntity() instanceof Projectile projectile && projectile.getOwner() instanceof LivingEntity shooter) {
            if (projectile instanceof Arrow || projectile instanceof SpectralArrow) {
                AttributeInstance arrowDamageAttr = shooter.getAttribute(ModAttributes.ARROW_DAMAGE);
                // With no modifiers the amount is left untouched. Example: 6 damage with a +0.5
                // `ADD_MULTIPLIED_BASE` modifier becomes 9.
                if (arrowDamageAttr != null && !arrowDamageAttr.getModifiers().isEmpty()) {
                    event.setAmount((float) applyModifiers(event.getAmount(), arrowDamageAttr));
                }
            }
        }

        // 法术伤害计算
        if (source.is(ModDamageTypes.SPELL_KEY)) {
            LivingEntity caster = null;
            // Prefers the entity credited with the attack and falls back to the direct entity;
            // without either, spell damage is not rescaled.
            if (source.getEntity() instanceof LivingEntity living) {
                caster = living;
            } else if (source.getDirectEntity() instanceof LivingEntity living) {
                caster = living;
            }
            if (caster != null) {
                float originalDamage = event.getAmount();
                AttributeInstance spellDamageAttr = caster.getAttribute(ModAttributes.SPELL_DAMAGE);
                double afterSpellDamage = applyModifiers(originalDamage, spellDamageAttr);
                AttributeInstance spellPowerAttr = caster.getAttribute(ModAttributes.SPELL_POWER);
                double afterSpellPower = applyModifiers(afterSpellDamage, spellPowerAttr);
                AttributeInstance resistanceAttr = target.getAttribute(ModAttributes.SPELL_RESISTANCE);
                double resistance = (resistanceAttr != null) ? resistanceAttr.getValue() : 0.0;
                AttributeInstance toughnessAttr = target.getAttribute(Attributes.ARMOR_TOUGHNESS);
                double toughness = (toughnessAttr != null) ? toughnessAttr.getValue() : 0.0;
                double finalDamage = afterSpellPower;
                // Resistance shrinks damage as d × 200 / (r × (1 + t/10) × √d + 200). Example: d =
                // 16, r = 10, t = 0 gives 3200 / 240 ≈ 13.3; with t = 10 it gives 3200 / 280 ≈
                // 11.4. Because of the √d term, bigger hits lose a larger share.
                if (resistance > 0) {
                    double sqrtDamage = Math.sqrt(Math.max(0, afterSpellPower));
                    double denominator = resistance * (1 + toughness / 10.0) * sqrtDamage + 200.0;
                    finalDamage = (afterSpellPower * 200.0) / denominator;
                }
                finalDamage = Math.max(0, finalDamage);
                event.setAmount((float) finalDamage);
            }
        }

        // 实体通用减伤
        AttributeInstance mitigationAttr = target.getAttribute(ModAttributes.MITIGATION);
        if (mitigationAttr != null) {
            double factor = 1.0;
            for (AttributeModifier modifier : mitigationAttr.getModifiers()) {
                // Only total-multiplier modifiers count, and each one multiplies the remaining
                // fraction rather than adding to it.
                if (modifier.operation() == AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL) {
                    double amount = modifier.amount(); // 减伤率（0.0 到 1.0）
                    amount = Math.max(0.0, Math.min(1.0, amount));
                    factor *= (1.0 - amount);
                }
            }
            // Skips the write when no modifier changed the factor.
            if (factor != 1.0) {
                event.setAmount(event.getAmount() * (float) factor);
            }
        }
    }

    @SubscribeEvent
    public static void onEntityJoinWorld(EntityJoinLevelEvent event) {
        // Arrows reloaded with a chunk already carry their boosted velocity, so they are skipped
        // to avoid boosting them again on each load.
        if (event.loadedFromDisk()) return;
        if (event.getEntity() instanceof Projectile projectile) {
            if (projectile instanceof Arrow || projectile instanceof SpectralArrow) {
                if (projectile.getOwner() instanceof LivingEntity shooter) {
                    AttributeInstance arrowSpeedAttr = shooter.getAttribute(ModAttributes.ARROW_SPEED);
                    if (arrowSpeedAttr == null) return;
                    double addSum = 0, multiplyBaseSum = 0, multiplyTotalSum = 0;
                    for (AttributeModifier modifier : arrowSpeedAttr.getModifiers()) {
                        switch (modifier.operation()) {
                            case ADD_VALUE -> addSum += modifier.amount();
                            case ADD_MULTIPLIED_BASE -> multiplyBaseSum += modifier.amount();
                            case ADD_MULTIPLIED_TOTAL -> multiplyTotalSum += modifier.amount();
                        }
                    }
                    // With no modifiers the velocity is left unchanged.
                    if (addSum == 0 && multiplyBaseSum == 0 && multiplyTotalSum == 0) return;
                    Vec3 motion = projectile.getDeltaMovement();
                    double speed = motion.length();
                    // A near-zero vector has no usable direction to normalize, so the arrow is
                    // left alone.
                    if (speed < 1e-7) return;
                    // Uses the same ordering as `applyModifiers`. Example: speed 3.0 with a +0.5
                    // base multiplier becomes 4.5 in the original direction.
                    double base = speed + addSum;
                    double afterBase = base * (1 + multiplyBaseSum);
                    double finalSpeed = afterBase * (1 + multiplyTotalSum);
                    finalSpeed = Math.max(0, finalSpeed);
                    projectile.setDeltaMovement(motion.normalize().scale(finalSpeed));
                }
            }
        }
    }
}
