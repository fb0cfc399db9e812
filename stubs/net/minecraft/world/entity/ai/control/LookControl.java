// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.*;
import net.minecraft.world.phys.Vec3;

public class LookControl {
	private final Mob mob;
	private Vec3 wanted;
	public LookControl(Mob mob) { this.mob = mob; }

	/** setLookAt: looks at the entity's eyes */
	public void m_24960_(Entity entity, float deltaYaw, float deltaPitch) { wanted = entity.m_146892_(); }
	public Vec3 getWanted() { return wanted; }
}
