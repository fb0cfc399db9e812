// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.entity.ai.goal;

import java.util.*;

public class GoalSelector {
	private final Map<Goal, Integer> goals = new LinkedHashMap<>();
	private final Map<Goal, Boolean> running = new LinkedHashMap<>();

	public void m_25352_(int priority, Goal goal) {
		goals.put(goal, priority);
		running.put(goal, false);
	}

	/** Stops the running goals that can no longer go on, then starts those that can be used. */
	public void tick() {
		for (Goal goal : goals.keySet()) {
			boolean on = running.get(goal);
			if (on && !goal.canContinueToUse()) {
				running.put(goal, false);
				goal.m_8041_();
			} else if (!on && goal.canUse()) {
				running.put(goal, true);
				goal.m_8056_();
			}
		}
	}
}
