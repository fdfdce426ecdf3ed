/*
 * Loads the mod through ExampleHost, then uses reflection to check every public DeferredHolder
 * field of ModAttributes. For each one, the id must be salinity: plus the lower-cased field name,
 * the default and clamp range must match, players must carry it, and zombies must carry only
 * provocation and stealth.
 */
package com.melvirix.salinity;

import java.lang.reflect.Field;

import host.ExampleHost;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.registries.DeferredHolder;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

class LoadingTest {
    @Test
    @SuppressWarnings("unchecked")
    void everyAttributeResolvesWithItsRangeAndGoesOnItsEntityTypes() throws IllegalAccessException {
        // Must come before the entities are built, since LivingEntity copies its type's attribute
        // set when it is constructed.
        ExampleHost.load();
        Player player = new Player();
        LivingEntity zombie = new LivingEntity(EntityType.ZOMBIE);
        for (Field field : ModAttributes.class.getFields()) {
            if (field.getType() != DeferredHolder.class) continue;
            // get(null) reads a static field; an instance field would throw NullPointerException
            // here.
            DeferredHolder<Attribute, Attribute> holder = (DeferredHolder<Attribute, Attribute>) field.get(null);
            String name = field.getName().toLowerCase();
            assertEquals("salinity:" + name, holder.getId().toString());
            assertEquals(name.equals("attack_range") ? 3.0 : 0.0, holder.value().getDefaultValue(), name);
            // Clamping -1 to 0 shows that every attribute has a minimum of 0.
            assertEquals(0.0, holder.value().sanitizeValue(-1), name);
            double max = name.equals("attack_range") ? 64 : name.equals("mitigation") ? 1 : Double.MAX_VALUE;
            assertEquals(max, holder.value().sanitizeValue(Double.POSITIVE_INFINITY), name);
            assertNotNull(player.getAttribute(holder), name);
            assertEquals(name.equals("provocation") || name.equals("stealth"), zombie.getAttribute(holder) != null, name);
        }
    }
}
