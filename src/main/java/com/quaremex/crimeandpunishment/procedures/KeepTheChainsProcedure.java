/*
 * Keeps exactly one chains item on each living player while their guilt is positive, and records
 * advancement criteria tied to the chains. The server-side tick trims any surplus to one chain.
 * When guilt is positive and none are held, it puts one in the first empty main-inventory slot or,
 * with no room, applies darkness and slowness. Tossing the chain is cancelled while guilt lasts,
 * and dying while carrying one awards a criterion.
 */
package com.quaremex.crimeandpunishment.procedures;

import com.quaremex.crimeandpunishment.init.CrimeAndPunishmentModItems;
import com.quaremex.crimeandpunishment.network.CrimeAndPunishmentModVariables;

import net.minecraft.advancements.Advancement;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.item.ItemTossEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class KeepTheChainsProcedure {

	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// No side check is made here; enforceChainLogic returns early on the client and for dead
		// players.
		if (event.phase == TickEvent.Phase.END && event.player != null) {
			enforceChainLogic(event.player);
		}
	}

	@SubscribeEvent
	public static void onItemDropped(ItemTossEvent event) {
		Player player = event.getPlayer();
		ItemStack tossedItem = event.getEntity().m_32055_();
		Item chainItem = CrimeAndPunishmentModItems.CHAINS_OF_THE_HONORLESS.get();

		if (tossedItem.m_41720_() == chainItem) {
			// If the capability is absent, guilt is read from a freshly built PlayerVariables.
			double guilt = player.getCapability(CrimeAndPunishmentModVariables.PLAYER_VARIABLES)
					.orElse(new CrimeAndPunishmentModVariables.PlayerVariables()).guilt_ticks;

			// While guilt is positive the toss is cancelled, so the chain never reaches the world;
			// the tick logic puts a chain back once none remain.
			if (guilt > 0) {
				event.setCanceled(true);
				if (player instanceof ServerPlayer serverPlayer) {
					Advancement adv = serverPlayer.m_20194_().m_129889_()
							.m_136041_(new ResourceLocation("crime_and_punishment:cant"));
					if (adv != null) {
						serverPlayer.m_8960_().m_135988_(adv, "drop_failed");
					}
				}
				if (!player.m_9236_().m_5776_()) {
					// Mesaj aksiyon çubuğunda gösterilir
					player.m_5661_(
							Component.m_237113_("The chains are bound to my very soul... I cannot let go."), true);
				}
			}
		}
	}

	@SubscribeEvent
	public static void onPlayerDeath(LivingDeathEvent event) {
		// The criterion is granted only if a chain is in the inventory when the death event fires.
		if (event.getEntity() instanceof ServerPlayer player) {
			if (hasChains(player)) {
				Advancement adv = player.m_20194_().m_129889_()
						.m_136041_(new ResourceLocation("crime_and_punishment:beyond_the_grave"));
				if (adv != null) {
					player.m_8960_().m_135988_(adv, "death_with_chains");
				}
			}
		}
	}

	private static void enforceChainLogic(Player player) {
		if (player.m_9236_().m_5776_() || !player.m_6084_())
			return;

		Inventory inv = player.m_150109_();
		int totalCount = 0;
		Item chainItem = CrimeAndPunishmentModItems.CHAINS_OF_THE_HONORLESS.get();

		// 1. Fazla zincirlerin temizliği (en fazla bir tane kalır)
		for (int i = 0; i < inv.m_6643_(); i++) {
			ItemStack stack = inv.m_8020_(i);
			if (!stack.m_41619_() && stack.m_41720_() == chainItem) {
				totalCount += stack.m_41613_();
			}
		}

		// Surplus is shrunk from the lowest slots first: stacks of 3 in slot 2 and 2 in slot 10
		// give 5, so 4 go, emptying slot 2 and leaving one in slot 10.
		if (totalCount >= 2) {
			int toRemove = totalCount - 1;
			for (int i = 0; i < inv.m_6643_() && toRemove > 0; i++) {
				ItemStack stack = inv.m_8020_(i);
				if (!stack.m_41619_() && stack.m_41720_() == chainItem) {
					int stackSize = stack.m_41613_();
					int removeThisTime = Math.min(stackSize, toRemove);
					stack.m_41774_(removeThisTime);
					toRemove -= removeThisTime;
				}
			}
			// After trimming exactly one chain remains, so the refill check below is skipped.
			totalCount = 1;
		}

		// 2. Suç Kontrolü ve Geri Alma
		double guilt = player.getCapability(CrimeAndPunishmentModVariables.PLAYER_VARIABLES)
				.orElse(new CrimeAndPunishmentModVariables.PlayerVariables()).guilt_ticks;

		// The refill only runs while guilt is positive; once guilt is zero, or the -1 set after
		// redemption, a missing chain stays missing.
		if (guilt > 0 && totalCount == 0) {
			int targetSlot = -1;
			// Ana envanterde (0-35) boş slot ara
			for (int i = 0; i < 36; i++) {
				ItemStack stack = inv.m_8020_(i);
				if (stack.m_41619_()) {
					targetSlot = i;
					break;
				}
			}

			// With no free slot the effects last 60 ticks but are re-applied every tick, so they
			// persist until a slot is freed; the message only appears when game time is a multiple
			// of 40.
			if (targetSlot == -1) {
				// Karanlık ve yavaşlık efekti
				player.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 60, 0, false, false));
				player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 60, 2, false, false));
				// Aksiyon çubuğu mesajı (40 tickte bir)
				if (player.m_9236_().m_46467_() % 40 == 0) {
					player.m_5661_(Component.m_237113_("§cYOU CAN'T OUTSMART YOUR GUILT"), true);
				}
				return;
			}

			inv.m_6836_(targetSlot, new ItemStack(chainItem));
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
