/*
 * Makes iron golems that were not built by a player react, on every living tick, to the nearest
 * player within 12 blocks who carries the chains item. If that player has neither the bad omen
 * effect nor a raid at their position, the golem targets them. Otherwise it drops them as a target
 * and handleMercyMessage runs. Creative and spectator players and players without chains are
 * ignored, and the golem's target stays as it was.
 */
package com.quaremex.crimeandpunishment.procedures;

import com.quaremex.crimeandpunishment.init.CrimeAndPunishmentModItems;

import net.minecraft.advancements.Advancement;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class IronGolemGuiltHandler {
	@SubscribeEvent
	public static void onLivingTick(LivingEvent.LivingTickEvent event) {
		if (event.getEntity() instanceof IronGolem golem && !golem.m_28876_()) {
			Level world = golem.m_9236_();

			Player player = world.m_45930_(golem, 12.0);
			if (player == null || player.m_7500_() || player.m_5833_())
				return;

			boolean hasChains = hasChains(player);
			boolean hasBadOmen = player.m_21023_(MobEffects.f_19594_);
			// Raids are only looked up on a server level, so on the client this is always false.
			boolean isRaidActive = world instanceof ServerLevel serverLevel
					&& serverLevel.m_8832_(player.m_20183_()) != null;

			if (hasChains) {
				// KONTROL: Kötü Alamet veya Baskın var mı?
				if (hasBadOmen || isRaidActive) {
					// Eğer zorla bir saldırı varsa Golem tetikte kalsın ama hedef OLMASIN
					if (golem.m_5448_() == player) {
						// Target and last attacker are cleared together, matching how both are set
						// in the branch below.
						golem.m_6710_(null);
						golem.m_6703_(null);
					}
					// Mesaj ve The Common Enemy tetikleyicisi
					handleMercyMessage(player);
				} else if (golem.m_5448_() != player) {
					// Yoksa (Bad Omen yoksa) golem haklı olarak saldırsın
					golem.m_6710_(player);
					golem.m_6703_(player);
				}
			}
		}
	}

	private static void handleMercyMessage(Player player) {
		String tag = "mercy_msg_cooldown";
		long currentTime = player.m_9236_().m_46467_();

		// 30 saniyede bir (600 tick) mesaj verelim ki spam olmasın ama atmosfer devam etsin
		if (!player.getPersistentData().m_128441_(tag) || player.getPersistentData().m_128454_(tag) < currentTime) {

			// İnsaf advancement'ını burada elle tetikle
			if (player instanceof ServerPlayer serverPlayer) {
				// Granting the criterion sits behind the same cooldown as the message, so it is
				// attempted no more often than the message is sent.
				Advancement adv = serverPlayer.f_8924_.m_129889_()
						.m_136041_(new ResourceLocation("crime_and_punishment:the_common_enemy"));

				if (adv != null) {
					// 'mercy_granted' isimli criterion'ı ateşle
					serverPlayer.m_8960_().m_135988_(adv, "mercy_granted");
				}
			}

			if (!player.m_9236_().m_5776_()) {
				player.m_5661_(Component.m_237113_(
						"§6The Iron Golem clearly doesn't like you... but it understands you are here to protect the village. It looks like it trusts you."),
						false);
			}

			// The deadline lives in the player's persistent data and is shared by every golem: a
			// message at time 1000 stores 1600, and the next comes at 1601 because the check is
			// strictly less than.
			player.getPersistentData().m_128356_(tag, currentTime + 600);
		}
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
