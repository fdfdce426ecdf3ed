// Example host: a stand-in for the game and its loader (NeoForge's FML). It loads salinity as the
// loader does, then plays a few hits through the mod's listeners. Not part of the mod's jar.
package host;

import java.util.List;

import com.melvirix.salinity.ModDamageTypes;
import com.melvirix.salinity.ModEvents;
import com.melvirix.salinity.SalinityMod;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.arrow.Arrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.event.entity.EntityAttributeModificationEvent;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

import static com.melvirix.salinity.ModAttributes.*;
import static com.melvirix.salinity.SalinityAPI.addModifier;
import static net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation.*;

public class ExampleHost {
    /**
     * Does the loader's part: constructs the @Mod class on a mod bus, fires the attribute
     * registry's RegisterEvent and EntityAttributeModificationEvent there, and registers the
     * @EventBusSubscriber class on the game bus, which it returns.
     */
    public static IEventBus load() {
        IEventBus modBus = BusBuilder.builder().build();
        IEventBus gameBus = BusBuilder.builder().build();
        new SalinityMod(modBus);
        // Only the attribute registry gets a RegisterEvent here, whereas NeoForge fires one for
        // every registry.
        modBus.post(new RegisterEvent(Registries.ATTRIBUTE));
        // Only players and zombies are offered, whereas NeoForge passes every entity type that has
        // attributes.
        modBus.post(new EntityAttributeModificationEvent(List.of(EntityType.PLAYER, EntityType.ZOMBIE)));
        gameBus.register(ModEvents.class);
        return gameBus;
    }

    /** Posts a hit and returns the damage it deals: 0 when a listener cancels it. */
    public static float hit(IEventBus gameBus, LivingEntity target, DamageSource source, float amount) {
        // The game fires this event before armor and other reductions, so the real damage taken
        // can be lower than the amount returned here.
        LivingIncomingDamageEvent event = gameBus.post(new LivingIncomingDamageEvent(target, source, amount));
        return event.isCanceled() ? 0 : event.getAmount();
    }

    public static ResourceKey<DamageType> vanillaDamage(String path) {
        return ResourceKey.create(Registries.DAMAGE_TYPE, Identifier.withDefaultNamespace(path));
    }

    public static void main(String[] args) {
        IEventBus gameBus = load();
        Player player = new Player();
        LivingEntity zombie = new LivingEntity(EntityType.ZOMBIE);
        zombie.setPos(5, 0, 0);
        DamageSource melee = new DamageSource(vanillaDamage("player_attack"), player, player);
        System.out.println("Melee 6 on a zombie 5 blocks away: " + hit(gameBus, zombie, melee, 6));
        player.setItemInHand(addModifier(new ItemStack(), ATTACK_RANGE, "reach", 3, ADD_VALUE));
        System.out.println("Same, holding +3 attack_range: " + hit(gameBus, zombie, melee, 6));

        ItemStack bow = addModifier(new ItemStack(), ARROW_DAMAGE, "add", 2, ADD_VALUE);
        addModifier(bow, ARROW_DAMAGE, "base", 0.5, ADD_MULTIPLIED_BASE);
        addModifier(bow, ARROW_DAMAGE, "total", 0.2, ADD_MULTIPLIED_TOTAL);
        addModifier(bow, ARROW_SPEED, "add", 0.5, ADD_VALUE);
        addModifier(bow, ARROW_SPEED, "base", 0.2, ADD_MULTIPLIED_BASE);
        addModifier(bow, ARROW_SPEED, "total", 0.1, ADD_MULTIPLIED_TOTAL);
        player.setItemInHand(bow);
        Arrow arrow = new Arrow();
        arrow.setOwner(player);
        arrow.setDeltaMovement(new Vec3(3, 0, 0));
        gameBus.post(new EntityJoinLevelEvent(arrow, false));
        System.out.println("Arrow at speed 3 joins with arrow_speed +0.5, base +0.2, total +0.1: " + arrow.getDeltaMovement());
        DamageSource shot = new DamageSource(vanillaDamage("arrow"), arrow, player);
        System.out.println("It hits for 10 with arrow_damage +2, base +0.5, total +0.2: " + hit(gameBus, zombie, shot, 10));

        Player warded = new Player();
        warded.getAttribute(SPELL_RESISTANCE).setBaseValue(10);
        warded.getAttribute(Attributes.ARMOR_TOUGHNESS).setBaseValue(10);
        DamageSource spell = new DamageSource(ModDamageTypes.SPELL_KEY, zombie, zombie);
        System.out.println("Spell 100 on spell_resistance 10, toughness 10: " + hit(gameBus, warded, spell, 100));
        ItemStack charm = addModifier(new ItemStack(), MITIGATION, "ward", 0.2, ADD_MULTIPLIED_TOTAL);
        warded.setItemInHand(addModifier(charm, MITIGATION, "bulwark", 0.5, ADD_MULTIPLIED_TOTAL));
        DamageSource bite = new DamageSource(vanillaDamage("mob_attack"), zombie, zombie);
        System.out.println("Zombie bite 10 with mitigation 0.2 and 0.5: " + hit(gameBus, warded, bite, 10));
    }
}
