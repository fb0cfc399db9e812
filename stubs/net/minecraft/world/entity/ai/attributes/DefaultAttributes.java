// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;

import net.minecraft.world.entity.EntityType;

/** Attributes per entity type, as EntityAttributeCreationEvent puts them; other types get the five defaults. */
public class DefaultAttributes {
	private static final Map<EntityType<?>, AttributeSupplier> SUPPLIERS = new HashMap<>();
	private static final AttributeSupplier DEFAULT = AttributeSupplier.builder()
			.m_22268_(Attributes.f_22276_, Attributes.f_22276_.getDefaultValue())
			.m_22268_(Attributes.f_22277_, Attributes.f_22277_.getDefaultValue())
			.m_22268_(Attributes.f_22278_, Attributes.f_22278_.getDefaultValue())
			.m_22268_(Attributes.f_22279_, Attributes.f_22279_.getDefaultValue())
			.m_22268_(Attributes.f_22281_, Attributes.f_22281_.getDefaultValue()).m_22265_();

	public static void put(EntityType<?> type, AttributeSupplier supplier) { SUPPLIERS.put(type, supplier); }
	public static AttributeSupplier getSupplier(EntityType<?> type) { return SUPPLIERS.getOrDefault(type, DEFAULT); }
}
