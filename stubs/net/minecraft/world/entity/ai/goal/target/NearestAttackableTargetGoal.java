// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.entity.ai.goal.target;

import java.util.Comparator;
import java.util.function.Predicate;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;

/** Targets the nearest living entity of the class, within the follow range, that the condition accepts. */
public class NearestAttackableTargetGoal<T extends LivingEntity> extends Goal {
	private final Mob mob;
	private final Class<T> targetType;
	private final Predicate<LivingEntity> condition;
	private LivingEntity found;

	/**
	 * Here mustSee is ignored and the search runs on every call, unlike Minecraft, which checks
	 * sight and searches at random intervals.
	 */
	public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee, Predicate<LivingEntity> condition) {
		this.mob = mob;
		this.targetType = targetType;
		this.condition = condition;
	}

	@Override
	public boolean canUse() {
		double range = mob.m_21051_(Attributes.f_22277_).getValue();
		found = mob.m_9236_().m_6443_(targetType, mob.m_20191_().m_82400_(range),
				e -> e != mob && e.m_6084_() && !e.m_5833_() && mob.m_20270_(e) <= range && condition.test(e))
				.stream().min(Comparator.comparingDouble(mob::m_20280_)).orElse(null);
		return found != null;
	}

	@Override
	public boolean canContinueToUse() {
		LivingEntity target = mob.m_5448_();
		return target != null && target.m_6084_();
	}

	@Override
	public void m_8056_() { mob.m_6710_(found); }
}
