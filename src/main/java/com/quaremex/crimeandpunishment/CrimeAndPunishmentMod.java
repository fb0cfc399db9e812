/*
 * Entry point Forge builds when the mod loads; its constructor hooks each of the mod's six
 * deferred registers to the mod event bus, and a register left out here never gets its entries
 * created, so its RegistryObjects never resolve.
 */
package com.quaremex.crimeandpunishment;

import com.quaremex.crimeandpunishment.init.CrimeAndPunishmentModBlocks;
import com.quaremex.crimeandpunishment.init.CrimeAndPunishmentModEntities;
import com.quaremex.crimeandpunishment.init.CrimeAndPunishmentModItems;
import com.quaremex.crimeandpunishment.init.CrimeAndPunishmentModTabs;
import com.quaremex.crimeandpunishment.init.CrimeAndPunishmentModVillagerProfessions;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * The class Forge constructs for the mod. Every DeferredRegister is registered on the mod bus, so
 * the RegistryObjects resolve once the registry events have run.
 */
@Mod("crime_and_punishment")
public class CrimeAndPunishmentMod {
	public static final Logger LOGGER = LogManager.getLogger(CrimeAndPunishmentMod.class);

	public CrimeAndPunishmentMod() {
		// Registry events fire on the mod bus, not the game event bus, so that is where the
		// registers go.
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		CrimeAndPunishmentModBlocks.REGISTRY.register(bus);
		CrimeAndPunishmentModItems.REGISTRY.register(bus);
		CrimeAndPunishmentModEntities.REGISTRY.register(bus);
		CrimeAndPunishmentModTabs.REGISTRY.register(bus);
		// THE_PRIEST's job-site predicates refer to the PULPIT point of interest, so its register
		// is hooked up alongside the professions' register.
		CrimeAndPunishmentModVillagerProfessions.POI_TYPES.register(bus);
		CrimeAndPunishmentModVillagerProfessions.REGISTRY.register(bus);
	}
}
