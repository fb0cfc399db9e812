package com.quaremex.crimeandpunishment.procedures;

import com.quaremex.crimeandpunishment.network.CrimeAndPunishmentModVariables;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * soundTimer is static, so it belongs to the client rather than to a player. It is parked at 600
 * whenever guilt is at or below 12000.
 */
@Mod.EventBusSubscriber(Dist.CLIENT)
public class GuiltSoundProcedure {
	// Bir sonraki sese kadar kalan süre (tick)
	private static int soundTimer = 1200;
	private static final Random random = new Random();

	@SubscribeEvent
	public static void onClientTick(TickEvent.ClientTickEvent event) {
		if (event.phase == TickEvent.Phase.END) {
			Minecraft mc = Minecraft.m_91087_();
			Player player = mc.f_91074_;

			// Nothing happens while no local player exists.
			if (player == null || mc.m_91104_())
				return;

			player.getCapability(CrimeAndPunishmentModVariables.PLAYER_VARIABLES).ifPresent(capability -> {
				double guilt = capability.guilt_ticks;

				// Suç 10 dakikayı (12000 tick) geçtiyse
				if (guilt > 12000) {
					if (soundTimer <= 0) {
						// After an event the timer restarts at 600 + nextInt(3001), which is 600
						// to 3600 ticks.
						processHorrorEvent(player, guilt);
						// Bir sonraki olay için 30-180 saniye bekle
						soundTimer = 600 + random.nextInt(3001);
					} else {
						// The countdown only runs while guilt stays above 12000. The first event
						// comes at least 600 ticks after guilt crosses that line.
						soundTimer--;
					}
				} else {
					// Suç yoksa veya çok azsa sayacı sıfırla (ama hemen çalmasın diye büyük bir sayıya çek)
					soundTimer = 600;
				}
			});
		}
	}

	/**
	 * Above 48000 about 15% of events are the heavy sting, and every other event is ambient.
	 */
	private static void processHorrorEvent(Player player, double guilt) {
		// 40 dakikadan (48000 tick) büyükse %15 ihtimalle ağır ses çalar
		if (guilt > 48000 && random.nextFloat() < 0.15f) {
			playHeavySting(player);
		} else {
			playAmbientHallucination(player);
		}
	}

	private static void playAmbientHallucination(Player player) {
		// 1. Rastgele seçilecek ortam sesleri
		SoundEvent[] ambientSounds = {
				SoundEvents.f_12503_, SoundEvents.f_11749_,
				SoundEvents.f_12638_, SoundEvents.f_11851_};

		SoundEvent sound = ambientSounds[random.nextInt(ambientSounds.length)];

		// 2. Mesafe: her eksende 5 — 8 blok arası yakın çevre
		double offsetX = (random.nextBoolean() ? 1 : -1) * (5.0 + random.nextInt(4));
		// nextInt(4) gives 0 to 3, so each axis is offset 5 to 8 blocks to either side, for
		// example +6 and -8. The sound is never within 5 blocks on either axis.
		double offsetZ = (random.nextBoolean() ? 1 : -1) * (5.0 + random.nextInt(4));

		// Volume is 0.4 and pitch is 0.5 to 0.8.
		player.m_9236_().m_7785_(
				player.m_20185_() + offsetX, player.m_20186_() + 1, player.m_20189_() + offsetZ,
				sound, SoundSource.AMBIENT,
				0.4f, // Düşük ses seviyesi
				0.5f + random.nextFloat() * 0.3f, // Düşük perde, daha "boğuk" ses
				false);
	}

	/**
	 * The sting plays one block up and one block toward negative Z at volume 1.2, with no random
	 * offset.
	 */
	private static void playHeavySting(Player player) {
		player.m_9236_().m_7785_(
				player.m_20185_(), player.m_20186_() + 1, player.m_20189_() - 1.0,
				SoundEvents.f_11837_,
				SoundSource.AMBIENT,
				1.2f, // Ses seviyesi yüksek olsun
				1.0f,
				false);

		player.getPersistentData().m_128405_("ghost_whisper_delay", 40);
	}
}
