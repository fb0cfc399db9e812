// Stand-in for Forge 47.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;

public class LivingChangeTargetEvent extends LivingEvent {
	private LivingEntity newTarget;

	/**
	 * Takes no original target or target type, unlike Forge's.
	 */
	public LivingChangeTargetEvent(LivingEntity entity, LivingEntity newTarget) {
		super(entity);
		this.newTarget = newTarget;
	}

	public LivingEntity getNewTarget() { return newTarget; }
	public void setNewTarget(LivingEntity newTarget) { this.newTarget = newTarget; }
}
