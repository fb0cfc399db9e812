/*
 * Protects villagers with THE_PRIEST profession from the six entity types in CORRUPTED_ENTITIES.
 * onEntityTarget clears any new target choice that one of those types makes on a Priest.
 * onPriestTick shows two particle bursts over a Priest when any of those types is within 7 blocks
 * of its bounding box. It runs on the server and checks one tick in ten.
 */
package com.quaremex.crimeandpunishment.procedures;

import com.quaremex.crimeandpunishment.init.CrimeAndPunishmentModVillagerProfessions;

import java.util.List;
import java.util.Set;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.entity.living.LivingChangeTargetEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.FORGE)
public class PriestSanctityHandler {

    // Entity types that may not target the Priest
    private static final Set<EntityType<?>> CORRUPTED_ENTITIES = Set.of(
            EntityType.f_20568_,
            EntityType.f_20459_,
            EntityType.f_20491_,
            EntityType.f_20518_,
            EntityType.f_20551_,
            EntityType.f_20453_
    );

    @SubscribeEvent
    public static void onEntityTarget(LivingChangeTargetEvent event) {
        // A null new target fails the instanceof test below, so no clearing is attempted.
        Entity target = event.getNewTarget();
        Entity attacker = event.getEntity();

        // Check if the target is the Priest
        if (target instanceof Villager villager
                && (villager.m_7141_().m_35571_() == CrimeAndPunishmentModVillagerProfessions.THE_PRIEST.get())) {

            // If the attacker is one of our corrupted entities, cancel the targeting
            if (CORRUPTED_ENTITIES.contains(attacker.m_6095_())) {
                // Only this change of target is cleared. Entities outside the set can still target
                // the Priest.
                event.setNewTarget(null);
            }
        }
    }

    @SubscribeEvent
    public static void onPriestTick(LivingEvent.LivingTickEvent event) {
        Entity entity = event.getEntity();
        Level world = entity.m_9236_();

        // Client levels stop here, which is also what lets the later cast to ServerLevel hold.
        if (world.m_5776_()) return;

        // Performance: Only check every 10 ticks
        if (entity instanceof Villager villager && (villager.f_19797_ % 10 == 0)) {

            // The profession lookup only runs on villagers whose tick count is a multiple of 10.
            if (villager.m_7141_().m_35571_() == CrimeAndPunishmentModVillagerProfessions.THE_PRIEST.get()) {

                // The box grows by 7 blocks on every side of the villager's own bounding box.
                AABB area = villager.m_20191_().m_82400_(7.0);

                // Filtering: only entities contained in our corrupted set
                List<Entity> nearbyEntities = world.m_6249_(villager, area,
                        e -> CORRUPTED_ENTITIES.contains(e.m_6095_())
                );

                // The search excludes the villager itself and keeps only the listed types. Any one
                // of them is enough to trigger the particles.
                if (!nearbyEntities.isEmpty()) {
                    // Each burst gives a position, a particle count, x, y and z spreads, and a
                    // speed. The first is centred 2.2 blocks above the villager's feet and the
                    // second 1.0.
                    ServerLevel serverLevel = (ServerLevel) world;

                    // Absolver Angel - Floating above the Priest
                    serverLevel.m_8767_(
                            ParticleTypes.f_123810_,
                            villager.m_20185_(),
                            villager.m_20186_() + 2.2,
                            villager.m_20189_(),
                            3, 0.2, 0.2, 0.2, 0.02
                    );

                    // Sanctuary Aura - Holy Energy
                    serverLevel.m_8767_(
                            ParticleTypes.f_175827_,
                            villager.m_20185_(),
                            villager.m_20186_() + 1.0,
                            villager.m_20189_(),
                            5, 0.5, 0.8, 0.5, 0.05
                    );
                }
            }
        }
    }
}
