/*
 * Holds the mod's deferred block register under the crime_and_punishment namespace and adds a
 * single entry, the pulpit, created through PulpitBlock's constructor reference.
 */
package com.quaremex.crimeandpunishment.init;

import com.quaremex.crimeandpunishment.block.PulpitBlock;

import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class CrimeAndPunishmentModBlocks {
	public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCKS,
			"crime_and_punishment");
	/**
	 * PULPIT can only be resolved with get() once REGISTRY has been attached to the mod event bus.
	 */
	public static final RegistryObject<Block> PULPIT = REGISTRY.register("pulpit", PulpitBlock::new);
}
