package com.quaremex.crimeandpunishment.procedures;

import com.quaremex.crimeandpunishment.network.CrimeAndPunishmentModVariables;

import net.minecraft.world.entity.player.Player;

public class KarmaEngineHandler {

	/**
	 * Oyuncunun karma puanını günceller (-100 ile +100 arası sınırlı).
	 * @param player Etkilenen oyuncu
	 * @param amount Eklenecek veya çıkarılacak miktar
	 */
	public static void modifyKarma(Player player, double amount) {
		// Adds the amount and then clamps it. For example 90 + 25 = 115 is stored as 100. Without
		// the capability nothing changes.
		player.getCapability(CrimeAndPunishmentModVariables.PLAYER_VARIABLES).ifPresent(cap -> {
			// Puanı güncelle
			cap.karma_score += amount;

			// Sınırlandır: -100 (En Kötü) ile +100 (En İyi) arası
			cap.karma_score = Math.max(-100.0, Math.min(100.0, cap.karma_score));

			// Senkronizasyonu işaretle
			cap.markSyncDirty();
		});
	}

	/**
	 * Mevcut karma puanını okumak için.
	 */
	public static double getKarma(Player player) {
		// With no capability this returns 0.0, the same as a neutral score.
		return player.getCapability(CrimeAndPunishmentModVariables.PLAYER_VARIABLES).map(cap -> cap.karma_score).orElse(0.0);
	}
}
