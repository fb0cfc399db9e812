// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.entity;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.*;

import com.google.gson.*;

import net.minecraft.core.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.piglin.Piglin;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.registries.ForgeRegistries;

public class EntityType<T extends Entity> {
	private static final Map<TagKey<?>, Set<String>> TAGS = new HashMap<>();

	/** the villager */
	public static final EntityType<Villager> f_20492_ = vanilla("villager", Villager::new, MobCategory.MISC, 0.6f, 1.95f);
	public static final EntityType<Player> PLAYER = vanilla("player", null, MobCategory.MISC, 0.6f, 1.8f);
	/**
	 * In this stub, create gives null for armor stands and items, unlike Minecraft, which builds
	 * them with their own constructors.
	 */
	public static final EntityType<ArmorStand> ARMOR_STAND = vanilla("armor_stand", null, MobCategory.MISC, 0.5f, 1.975f);
	public static final EntityType<ItemEntity> ITEM = vanilla("item", null, MobCategory.MISC, 0.25f, 0.25f);
	public static final EntityType<IronGolem> IRON_GOLEM = vanilla("iron_golem", IronGolem::new, MobCategory.MISC, 1.4f, 2.7f);
	public static final EntityType<Piglin> PIGLIN = vanilla("piglin", Piglin::new, MobCategory.MONSTER, 0.6f, 1.95f);
	/** The six monster types the priest is kept from, known here only by their fields. */
	public static final EntityType<Monster> f_20568_ = monster("f_20568_");
	public static final EntityType<Monster> f_20459_ = monster("f_20459_");
	public static final EntityType<Monster> f_20491_ = monster("f_20491_");
	public static final EntityType<Monster> f_20518_ = monster("f_20518_");
	public static final EntityType<Monster> f_20551_ = monster("f_20551_");
	public static final EntityType<Monster> f_20453_ = monster("f_20453_");
	private final EntityFactory<T> factory;
	private final MobCategory category;
	private final float width, height;

	public EntityType(EntityFactory<T> factory, MobCategory category, float width, float height) {
		this.factory = factory;
		this.category = category;
		this.width = width;
		this.height = height;
	}

	private static <T extends Entity> EntityType<T> vanilla(String name, EntityFactory<T> factory, MobCategory category, float width, float height) {
		EntityType<T> type = new EntityType<>(factory, category, width, height);
		((MappedRegistry<EntityType<?>>) ForgeRegistries.ENTITY_TYPES).register(new ResourceLocation("minecraft", name), type);
		return type;
	}

	/**
	 * Here each id is minecraft: plus the field name, and create gives a bare Monster subclass,
	 * not the game's own id and class.
	 */
	private static EntityType<Monster> monster(String name) {
		return vanilla(name, (type, level) -> new Monster(type, level) {}, MobCategory.MONSTER, 0.6f, 1.95f);
	}

	public float getHeight() { return height; }
	public ResourceLocation getId() { return ForgeRegistries.ENTITY_TYPES.getKey(this); }
	public MobCategory m_20674_() { return category; }
	/** getAABB: the box of an entity of this type standing at the point */
	public AABB m_20585_(double x, double y, double z) {
		return new AABB(x - width / 2, y, z - width / 2, x + width / 2, y + height, z + width / 2);
	}
	public T m_20615_(Level level) { return factory == null ? null : factory.m_20721_(this, level); }

	/** spawn: on the block's centre, one block up when asked and the block is solid; named after the stack.
	 * Declared as Entity, the erasure of T, which is what callers link against. */
	public Entity m_20592_(ServerLevel level, ItemStack stack, Player player, BlockPos pos, MobSpawnType reason, boolean offsetY, boolean offsetYMore) {
		// Unlike Minecraft, this stub uses yaw 0 instead of a random one, lifts by exactly 0 or 1
		// instead of by the block's collision shape, lifts on offsetYMore alone, and skips
		// finalizeSpawn and the stack's entity tag.
		T entity = m_20615_(level);
		if (entity == null) return null;
		boolean up = offsetY && !level.m_46859_(pos) || offsetYMore;
		entity.m_7678_(pos.getX() + 0.5, pos.m_123342_() + (up ? 1 : 0), pos.getZ() + 0.5, 0, 0);
		if (stack != null && stack.hasCustomHoverName()) entity.m_6593_(stack.m_41786_());
		level.m_7967_(entity);
		return entity;
	}

	/** is: whether this type is listed in the tag, read from data/<namespace>/tags/entity_types/<path>.json */
	public boolean m_204039_(TagKey<EntityType<?>> tag) { return tagValues(tag).contains(String.valueOf(getId())); }

	/**
	 * Reads one class-path file and takes each value as a plain id, without following #tag
	 * references as Minecraft does.
	 */
	private static synchronized Set<String> tagValues(TagKey<?> tag) {
		Set<String> values = TAGS.get(tag);
		if (values != null) return values;
		values = new HashSet<>();
		String path = "data/" + tag.location().getNamespace() + "/tags/entity_types/" + tag.location().getPath() + ".json";
		try (InputStream in = EntityType.class.getClassLoader().getResourceAsStream(path)) {
			if (in != null) {
				for (JsonElement value : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("values")) {
					values.add(new ResourceLocation(value.getAsString()).toString());
				}
			}
		} catch (java.io.IOException e) {
			throw new IllegalStateException("Cannot read " + path, e);
		}
		TAGS.put(tag, values);
		return values;
	}

	@FunctionalInterface
	public interface EntityFactory<T extends Entity> {
		T m_20721_(EntityType<T> type, Level level);
	}

	public static class Builder<T extends Entity> {
		private final EntityFactory<T> factory;
		private final MobCategory category;
		private float width = 0.6f, height = 1.8f;

		private Builder(EntityFactory<T> factory, MobCategory category) {
			this.factory = factory;
			this.category = category;
		}

		public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory, category); }
		public Builder<T> m_20699_(float width, float height) {
			this.width = width;
			this.height = height;
			return this;
		}
		public EntityType<T> m_20712_(String id) { return new EntityType<>(factory, category, width, height); }
	}
}
