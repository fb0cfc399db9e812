/*
 * Declares the mod's four items on one deferred register; each supplier runs only when Forge fires
 * the item registry event, so every item is built lazily and read through its RegistryObject
 * afterwards.
 */
package com.quaremex.crimeandpunishment.init;

import com.quaremex.crimeandpunishment.item.PriestSpawnEggItem;
import com.quaremex.crimeandpunishment.item.PulpitItem;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Items under the "crime_and_punishment" namespace. PULPIT needs the block, which is registered
 * before any item.
 */
public class CrimeAndPunishmentModItems {
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS,
			"crime_and_punishment");
	public static final RegistryObject<Item> CHAINS_OF_THE_HONORLESS = REGISTRY.register("chains_of_the_honorless",
			() -> new Item(new Item.Properties()));
	public static final RegistryObject<Item> SHIELD_OF_THE_HONORED = REGISTRY.register("shield_of_the_honored",
			() -> new Item(new Item.Properties().m_41487_(1)));
	/**
	 * The pulpit block is looked up inside the supplier rather than at class load, because its
	 * RegistryObject resolves only once blocks are registered.
	 */
	public static final RegistryObject<Item> PULPIT = REGISTRY.register("pulpit",
			() -> new PulpitItem(CrimeAndPunishmentModBlocks.PULPIT.get(), new Item.Properties()));
	public static final RegistryObject<Item> PRIEST_SPAWN_EGG = REGISTRY.register("priest_spawn_egg",
			() -> new PriestSpawnEggItem(new Item.Properties()));
}
