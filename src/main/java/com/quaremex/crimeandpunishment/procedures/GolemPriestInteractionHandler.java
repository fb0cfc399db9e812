/*
 * On every golem tick where the tick count is divisible by 20, and only when the level's m_5776_
 * check is false, looks for a villager with the priest profession near an iron golem. When one is
 * found, the golem's flower flag is set and the priest's look control is aimed at the golem.
 */
package com.quaremex.crimeandpunishment.procedures;

import com.quaremex.crimeandpunishment.init.CrimeAndPunishmentModVillagerProfessions;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class GolemPriestInteractionHandler {
    @SubscribeEvent
    public static void onGolemTick(LivingEvent.LivingTickEvent event) {
        Entity entity = event.getEntity();
        Level world = entity.m_9236_();
        // Non-golem entities pass this check and then fall through the instanceof test without
        // doing anything.
        if (world.m_5776_()) return;

        // Check if the entity is an Iron Golem
        if (entity instanceof IronGolem golem) {
            // Check every second (20 ticks)
            if (golem.f_19797_ % 20 != 0) return;

            // Search for The Priest within 3 blocks
            Villager priest = world.m_6443_(Villager.class, golem.m_20191_().m_82400_(3.0),
                            v -> v.m_7141_().m_35571_() == CrimeAndPunishmentModVillagerProfessions.THE_PRIEST.get())
                    .stream().findFirst().orElse(null);

            if (priest != null) {
                // 1. Offer a flower
                golem.m_28885_(true);

                // 2. The Priest looks at the golem
                priest.m_21563_().m_24960_(golem, 30.0F, 30.0F);
            }
        }
    }
}
