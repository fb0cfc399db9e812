/*
 * Registers the mod's the_hunter entity type in a deferred register. A handler on the mod event
 * bus then pairs that type with the attribute set that TheHunterEntity.createAttributes builds.
 */
package com.quaremex.crimeandpunishment.init;

import com.quaremex.crimeandpunishment.entity.TheHunterEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class CrimeAndPunishmentModEntities {
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES,
			"crime_and_punishment");
	/**
	 * The supplier builds the type from TheHunterEntity's constructor in the MONSTER category,
	 * with 0.6 by 1.8 as its dimensions and the same id as the registry entry.
	 */
	public static final RegistryObject<EntityType<TheHunterEntity>> THE_HUNTER = REGISTRY.register("the_hunter",
			() -> EntityType.Builder.<TheHunterEntity>m_20704_(TheHunterEntity::new, MobCategory.MONSTER)
					.m_20699_(0.6f, 1.8f).m_20712_("the_hunter"));

	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event) {
		// THE_HUNTER.get() needs the entity registration to have run before this event arrives.
		event.put(THE_HUNTER.get(), TheHunterEntity.createAttributes().m_22265_());
	}

}
