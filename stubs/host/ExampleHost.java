// Example host: a stand-in for the game and its loader (NeoForge's FML). It loads salinity as the
// loader does, then plays a few hits through the mod's listeners. Not part of the mod's jar.
package host;

import java.util.List;

import com.melvirix.salinity.ModAttributes;
import com.melvirix.salinity.ModDamageTypes;
import com.melvirix.salinity.ModEvents;
import com.melvirix.salinity.SalinityAPI;
import com.melvirix.salinity.SalinityMod;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation;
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
        modBus.post(new RegisterEvent(Registries.ATTRIBUTE));
        modBus.post(new EntityAttributeModificationEvent(List.of(EntityType.PLAYER, EntityType.ZOMBIE)));
        gameBus.register(ModEvents.class);
        return gameBus;
    }

    /** Posts a hit and returns the damage it deals: 0 when a listener cancels it. */
    public static float hit(IEventBus gameBus, LivingEntity target, DamageSource source, float amount) {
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
        System.out.println("Melee hit for 6 on a zombie 5 blocks away: " + hit(gameBus, zombie, melee, 6));
        player.setItemInHand(SalinityAPI.addModifier(new ItemStack(), ModAttributes.ATTACK_RANGE, "reach", 3, Operation.ADD_VALUE));
        System.out.println("The same hit holding +3 attack_range: " + hit(gameBus, zombie, melee, 6));

        ItemStack bow = new ItemStack();
        SalinityAPI.addModifier(bow, ModAttributes.ARROW_DAMAGE, "power", 2, Operation.ADD_VALUE);
        SalinityAPI.addModifier(bow, ModAttributes.ARROW_DAMAGE, "power_base", 0.5, Operation.ADD_MULTIPLIED_BASE);
        SalinityAPI.addModifier(bow, ModAttributes.ARROW_DAMAGE, "power_total", 0.2, Operation.ADD_MULTIPLIED_TOTAL);
        SalinityAPI.addModifier(bow, ModAttributes.ARROW_SPEED, "draw", 0.5, Operation.ADD_VALUE);
        SalinityAPI.addModifier(bow, ModAttributes.ARROW_SPEED, "draw_base", 0.2, Operation.ADD_MULTIPLIED_BASE);
        SalinityAPI.addModifier(bow, ModAttributes.ARROW_SPEED, "draw_total", 0.1, Operation.ADD_MULTIPLIED_TOTAL);
        Player archer = new Player();
        archer.setItemInHand(bow);
        Arrow arrow = new Arrow();
        arrow.setOwner(archer);
        arrow.setDeltaMovement(new Vec3(3, 0, 0));
        gameBus.post(new EntityJoinLevelEvent(arrow));
        System.out.println("Arrow launched at speed 3 leaves at: " + arrow.getDeltaMovement());
        DamageSource shot = new DamageSource(vanillaDamage("arrow"), arrow, archer);
        System.out.println("Arrow hit for 10 (add 2, base +0.5, total +0.2): " + hit(gameBus, zombie, shot, 10));

        Player mage = new Player();
        Player warded = new Player();
        warded.getAttribute(ModAttributes.SPELL_RESISTANCE).setBaseValue(10);
        warded.getAttribute(Attributes.ARMOR_TOUGHNESS).setBaseValue(10);
        DamageSource spell = new DamageSource(ModDamageTypes.SPELL_KEY, mage, mage);
        System.out.println("Spell hit for 100 on spell resistance 10, toughness 10: " + hit(gameBus, warded, spell, 100));

        Player knight = new Player();
        ItemStack charm = new ItemStack();
        SalinityAPI.addModifier(charm, ModAttributes.MITIGATION, "ward", 0.2, Operation.ADD_MULTIPLIED_TOTAL);
        SalinityAPI.addModifier(charm, ModAttributes.MITIGATION, "bulwark", 0.5, Operation.ADD_MULTIPLIED_TOTAL);
        knight.setItemInHand(charm);
        DamageSource bite = new DamageSource(vanillaDamage("mob_attack"), zombie, zombie);
        System.out.println("Zombie hit for 10 on a player with mitigation 0.2 and 0.5: " + hit(gameBus, knight, bite, 10));
    }
}
