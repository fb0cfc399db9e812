package com.quaremex.crimeandpunishment.procedures;

import com.quaremex.crimeandpunishment.entity.TheHunterEntity;
import com.quaremex.crimeandpunishment.init.CrimeAndPunishmentModEntities;
import com.quaremex.crimeandpunishment.network.CrimeAndPunishmentModVariables;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Every 6000 ticks of level time, each player with more than 48000 guilt ticks gets one spawn
 * attempt.
 */
@Mod.EventBusSubscriber
public class HunterSpawnHandler {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		if (event.phase == TickEvent.Phase.END && !event.player.m_9236_().m_5776_()) {
			ServerPlayer player = (ServerPlayer) event.player;
			ServerLevel level = (ServerLevel) player.m_9236_();

			// Her 5 dakikada bir
			if (level.m_46467_() % 6000 == 0) {
				// The check only passes on the exact tick that is a multiple of 6000. A player who
				// qualifies just after that waits up to 6000 ticks, which is 5 minutes.
				player.getCapability(CrimeAndPunishmentModVariables.PLAYER_VARIABLES).ifPresent(cap -> {
					// Suç 40 dakikayı (48000 tick) geçtiyse Hunter gelir
					if (cap.guilt_ticks > 48000) {
						attemptSpawn(player, level);
					}
				});
			}
		}
	}

	public static void attemptSpawn(ServerPlayer player, ServerLevel level) {
		// 1. Yönü Belirle: oyuncunun arkasından, ±20 derece sapmayla
		float angle = player.f_20885_ + 180.0F + (level.f_46441_.m_188501_() * 40.0F - 20.0F);
		// The angle is the player's yaw plus 180, give or take 20 degrees; a yaw of 90 gives 250
		// to 290. It is turned into radians, and the point is placed 15 blocks out at (-sine, cosine)
		// of it, the side the player faces away from.
		double x = player.m_20185_() - Mth.m_14031_(angle * ((float) Math.PI / 180F)) * 15.0F;
		double z = player.m_20189_() + Mth.m_14089_(angle * ((float) Math.PI / 180F)) * 15.0F;
		// Only the height comes from the heightmap. x and z keep their fractional parts.
		BlockPos spawnPos = level.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
				BlockPos.m_274561_(x, 0, z));

		// If either check fails, the attempt is dropped, with no retry until the next 6000-tick
		// window.
		if (level.m_46859_(spawnPos) && level
				.m_45772_(CrimeAndPunishmentModEntities.THE_HUNTER.get().m_20585_(x, spawnPos.m_123342_(), z))) {
			TheHunterEntity hunter = CrimeAndPunishmentModEntities.THE_HUNTER.get().m_20615_(level);
			if (hunter != null) {
				// The hunter gets a random yaw from 0 to 360 and a pitch of 0.
				hunter.m_7678_(x, spawnPos.m_123342_(), z, level.f_46441_.m_188501_() * 360F, 0F);
				hunter.m_6710_(player); // İlk andan itibaren takip etmeye başla
				level.m_7967_(hunter);
			}
		}
	}
}
