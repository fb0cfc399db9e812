// Stand-in for Forge 47.
package net.minecraftforge.registries;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Block;

public class ForgeRegistries {
	/** Every registry the mod can add to, in the order the loader fills them. */
	public static final Map<ResourceKey<?>, MappedRegistry<?>> ALL = new LinkedHashMap<>();
	/**
	 * Only the registries in ALL can be filled here; Forge posts a RegisterEvent for every
	 * registry.
	 */
	public static final IForgeRegistry<Block> BLOCKS = add(Registries.BLOCK);
	public static final IForgeRegistry<Item> ITEMS = add(Registries.ITEM);
	public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = add(Registries.f_256939_);
	public static final IForgeRegistry<PoiType> POI_TYPES = add(Registries.POINT_OF_INTEREST_TYPE);
	public static final IForgeRegistry<VillagerProfession> VILLAGER_PROFESSIONS = add(Registries.VILLAGER_PROFESSION);

	static {
		ALL.put(Registries.f_279569_, new MappedRegistry<CreativeModeTab>(Registries.f_279569_));
	}

	private static <V> ForgeRegistry<V> add(ResourceKey<Registry<V>> key) {
		ForgeRegistry<V> registry = new ForgeRegistry<>(key);
		ALL.put(key, registry);
		return registry;
	}
}
