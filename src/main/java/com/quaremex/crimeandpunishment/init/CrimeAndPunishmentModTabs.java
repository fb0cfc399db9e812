/*
 * Adds two mod items to vanilla creative tabs by handling the tab-contents event on the mod bus.
 * Each event's tab key is compared by identity in one if-else chain, so at most one branch adds
 * items per event.
 */
package com.quaremex.crimeandpunishment.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class CrimeAndPunishmentModTabs {
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.f_279569_,
			"crime_and_punishment");

	@SubscribeEvent
	public static void buildTabContentsVanilla(BuildCreativeModeTabContentsEvent tabData) {
		// Across the four branches the chains land in three tabs and the shield in two. A tab key
		// matching no branch gets nothing.
		if (tabData.getTabKey() == CreativeModeTabs.f_256731_) {
			tabData.m_246326_(CrimeAndPunishmentModItems.CHAINS_OF_THE_HONORLESS.get());
		} else if (tabData.getTabKey() == CreativeModeTabs.f_256869_) {
			tabData.m_246326_(CrimeAndPunishmentModItems.CHAINS_OF_THE_HONORLESS.get());
			tabData.m_246326_(CrimeAndPunishmentModItems.SHIELD_OF_THE_HONORED.get());
		} else if (tabData.getTabKey() == CreativeModeTabs.f_256837_) {
			// This branch adds CHAINS_OF_THE_HONORLESS only when the event reports permissions,
			// and it never adds SHIELD_OF_THE_HONORED.
			if (tabData.hasPermissions())
				tabData.m_246326_(CrimeAndPunishmentModItems.CHAINS_OF_THE_HONORLESS.get());
		} else if (tabData.getTabKey() == CreativeModeTabs.f_256797_) {
			tabData.m_246326_(CrimeAndPunishmentModItems.SHIELD_OF_THE_HONORED.get());
		}
	}
}
