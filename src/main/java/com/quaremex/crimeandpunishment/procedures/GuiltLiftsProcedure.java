/*
 * Counts down each player's guilt_ticks by one per server-side player tick and ends the punishment
 * once it runs out. When the checked effect is present, execute zeroes guilt at once and adds 25
 * karma through KarmaEngineHandler. On the tick that finds guilt at zero, it sets guilt to -1 and
 * calls performRedemption if hasChains finds a chain; that removes the chains, completes the guilt
 * advancement and grants five levels.
 */
package com.quaremex.crimeandpunishment.procedures;

import com.quaremex.crimeandpunishment.init.CrimeAndPunishmentModItems;
import com.quaremex.crimeandpunishment.network.CrimeAndPunishmentModVariables;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class GuiltLiftsProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		if (event.phase == TickEvent.Phase.END && !event.player.m_9236_().m_5776_())
			execute(event.player);
	}

	public static void execute(Entity entity) {
		if (!(entity instanceof Player player))
			return;

		player.getCapability(CrimeAndPunishmentModVariables.PLAYER_VARIABLES).ifPresent(capability -> {
			double currentGuilt = capability.guilt_ticks;

			// Eğer suç varsa
			if (currentGuilt > 0) {
				// 1. Kontrol: Oyuncuda Köy Kahramanı efekti var mı?
				if (player.m_21023_(MobEffects.f_19595_)) {
					// Zeroing rather than going negative sends the next tick into the zero branch,
					// so this shortcut still ends in redemption.
					capability.guilt_ticks = 0.0;
					KarmaEngineHandler.modifyKarma(player, 25.0);
				} else {
					// Normal süre sayımı
					capability.guilt_ticks = capability.guilt_ticks - 1.0;
				}
				capability.markSyncDirty();
			}
			// 2. Kontrol: Suçun bittiği an
			else if (currentGuilt == 0) {
				// -1 marks guilt as settled because negative values match neither branch: guilt 2
				// goes to 1, then 0, then -1 with redemption on that third tick, and later ticks
				// change nothing.
				capability.guilt_ticks = -1.0;
				capability.markSyncDirty();

				// 3. Kontrol: Zincirler hâlâ envanterde mi?
				if (hasChains(player)) {
					performRedemption(player);
				}
			}

		});
	}

	private static void performRedemption(Player player) {
		// 1. Oyuncuya mesaj gönder
		player.m_5661_(Component.m_237113_("§aThe weight is lifted... the souls are at peace."), false);

		// 2. Zincirleri yok et
		// Oyuncunun envanterinde bulunan zincirleri bul ve sil
		Item chainItem = CrimeAndPunishmentModItems.CHAINS_OF_THE_HONORLESS.get();
		// With -1 as the limit every matching stack is removed, crafting grid included; guilt is
		// now -1, so the chain-keeping tick will not put one back.
		player.m_150109_().m_36022_(itemStack -> itemStack.m_41720_() == chainItem, -1,
				player.f_36095_.m_39730_());
		// 3. Advancement'ın kalan kriterlerini tamamla
		if (player instanceof ServerPlayer serverPlayer) {
			Advancement adv = serverPlayer.f_8924_.m_129889_()
					.m_136041_(ResourceLocation.m_135820_("crime_and_punishment:guilt"));
			if (adv != null) {
				AdvancementProgress progress = serverPlayer.m_8960_().m_135996_(adv);
				// Only criteria still open are awarded, so the advancement completes however many
				// were granted before.
				if (!progress.m_8193_()) {
					for (String criteria : progress.m_8219_()) {
						serverPlayer.m_8960_().m_135988_(adv, criteria);
					}
				}
			}
		}

		player.m_6749_(5);
	}

	private static boolean hasChains(Player player) {
		Item chainItem = CrimeAndPunishmentModItems.CHAINS_OF_THE_HONORLESS.get();
		for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
			ItemStack stack = player.m_150109_().m_8020_(i);
			if (!stack.m_41619_() && stack.m_41720_() == chainItem)
				return true;
		}
		return false;
	}

}
