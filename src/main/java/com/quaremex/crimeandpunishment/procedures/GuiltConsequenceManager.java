/*
 * Applies penalties while a player's guilt_ticks is above zero, read from the PLAYER_VARIABLES
 * capability, with a fresh PlayerVariables used when the capability is absent. A sleep attempt is
 * refused with an advancement criterion and a message. Every end-of-tick the player is woken if
 * sleeping and given short Slowness and Mining Fatigue.
 */
package com.quaremex.crimeandpunishment.procedures;

import com.quaremex.crimeandpunishment.network.CrimeAndPunishmentModVariables;

import net.minecraft.advancements.Advancement;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerSleepInBedEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class GuiltConsequenceManager {

    @SubscribeEvent
    public static void onPlayerAttemptSleep(PlayerSleepInBedEvent event) {
        Player player = event.getEntity();
        double guilt = player.getCapability(CrimeAndPunishmentModVariables.PLAYER_VARIABLES)
                .orElse(new CrimeAndPunishmentModVariables.PlayerVariables()).guilt_ticks;

        // Any positive guilt, however small, denies sleep, while a guilt of exactly 0 leaves the
        // event alone.
        if (guilt > 0) {
            // Deny the sleep action
            event.setResult(Player.BedSleepingProblem.OTHER_PROBLEM);

            // Trigger the restless soul advancement
            if (player instanceof ServerPlayer serverPlayer) {
                Advancement adv = serverPlayer.f_8924_.m_129889_().m_136041_(
                        ResourceLocation.m_135820_("crime_and_punishment:the_restless_soul")
                );
                if (adv != null) {
                    serverPlayer.m_8960_().m_135988_(adv, "sleep_denied");
                }
            }

            // The message and the two calls after it run only when m_5776_ is false, but the
            // denial result above is set either way.
            if (!player.m_9236_().m_5776_()) {
                player.m_5661_(Component.m_237113_("I can't sleep.. they're haunting me.. I am so sorry.."), true);
                player.m_6145_(true, true);
                player.m_6915_();
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Runs once per player tick, in the END phase, with no side check, so it acts wherever the
        // event fires.
        if (event.phase != TickEvent.Phase.END) return;

        Player player = event.player;
        double guilt = player.getCapability(CrimeAndPunishmentModVariables.PLAYER_VARIABLES)
                .orElse(new CrimeAndPunishmentModVariables.PlayerVariables()).guilt_ticks;

        if (guilt > 0) {
            // 1. Wake the player if sleeping
            if (player.m_5803_()) {
                player.m_6145_(true, true);
            }

            // 2. Passive Vanilla Penalties
            player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 10, 0, false, false)); // Slowness I
            player.m_7292_(new MobEffectInstance(MobEffects.f_19599_, 10, 0, false, false)); // Mining Fatigue I
        }
    }
}
