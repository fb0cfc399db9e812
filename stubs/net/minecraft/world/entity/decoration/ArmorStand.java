// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.entity.decoration;

import net.minecraft.network.syncher.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;

public class ArmorStand extends LivingEntity {
	/** DATA_CLIENT_FLAGS */
	public static final EntityDataAccessor<Byte> f_31524_ = SynchedEntityData.m_135353_(ArmorStand.class, EntityDataSerializers.BYTE);

	public ArmorStand(Level level, double x, double y, double z) {
		super(EntityType.ARMOR_STAND, level);
		setPos(x, y, z);
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		f_19804_.m_135372_(f_31524_, (byte) 0);
	}
}
