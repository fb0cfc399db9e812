// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.level.Level;

public abstract class Monster extends PathfinderMob implements Enemy {
	protected Monster(EntityType<? extends Monster> type, Level level) { super(type, level); }

	/** createMonsterAttributes: each attribute at its default value */
	public static AttributeSupplier.Builder m_33035_() {
		// Follow range is 32 here, where Minecraft's mob default is 16.
		return AttributeSupplier.builder()
				.m_22268_(Attributes.f_22276_, Attributes.f_22276_.getDefaultValue())
				.m_22268_(Attributes.f_22277_, Attributes.f_22277_.getDefaultValue())
				.m_22268_(Attributes.f_22279_, Attributes.f_22279_.getDefaultValue())
				.m_22268_(Attributes.f_22281_, Attributes.f_22281_.getDefaultValue());
	}
}
