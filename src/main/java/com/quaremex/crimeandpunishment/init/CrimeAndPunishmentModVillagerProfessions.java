/*
 * Registers a point-of-interest type and a villager profession that claims it as its work place;
 * the profession refers to the type only by key, and that key is looked up when its predicates
 * run.
 */
package com.quaremex.crimeandpunishment.init;

import com.google.common.collect.ImmutableSet;

import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The priest and its job site: the "pulpit" point of interest covers every state of the pulpit
 * block.
 */
public class CrimeAndPunishmentModVillagerProfessions {
	public static final DeferredRegister<PoiType> POI_TYPES = DeferredRegister.create(ForgeRegistries.POI_TYPES,
			"crime_and_punishment");
	public static final DeferredRegister<VillagerProfession> REGISTRY = DeferredRegister
			.create(ForgeRegistries.VILLAGER_PROFESSIONS, "crime_and_punishment");
	/**
	 * One ticket and a valid range of 1, so a single villager can hold a given pulpit.
	 */
	public static final RegistryObject<PoiType> PULPIT = POI_TYPES.register("pulpit",
			() -> new PoiType(ImmutableSet.copyOf(CrimeAndPunishmentModBlocks.PULPIT.get().m_49965_().m_61056_()), 1, 1));
	/**
	 * Both predicates, the one for taking a job site and the one for keeping it, accept only a
	 * holder with PULPIT's key; there are no requested items and no secondary POI blocks, and the
	 * work sound is null.
	 */
	public static final RegistryObject<VillagerProfession> THE_PRIEST = REGISTRY.register("the_priest",
			() -> new VillagerProfession("the_priest", poi -> poi.m_203565_(PULPIT.getKey()),
					poi -> poi.m_203565_(PULPIT.getKey()), ImmutableSet.of(), ImmutableSet.of(), null));
}
