// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.entity.ai.goal;

/** Pathing and movement are not rebuilt: goals only start and stop, and by default never run. */
public abstract class Goal {
	public boolean canUse() { return false; }
	public boolean canContinueToUse() { return canUse(); }
	public void m_8056_() {}
	public void m_8041_() {}
}
