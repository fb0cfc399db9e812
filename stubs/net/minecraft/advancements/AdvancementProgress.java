// Stand-in for Minecraft 1.20.1.
package net.minecraft.advancements;

import java.util.*;

/** Done when every criterion is obtained. */
public class AdvancementProgress {
	private final Advancement advancement;
	private final Set<String> obtained = new LinkedHashSet<>();
	public AdvancementProgress(Advancement advancement) { this.advancement = advancement; }
	/**
	 * True with no criteria, where Minecraft's isDone gives false.
	 */
	public boolean m_8193_() { return obtained.containsAll(advancement.getCriteria()); }
	public Iterable<String> m_8219_() {
		List<String> remaining = new ArrayList<>(advancement.getCriteria());
		remaining.removeAll(obtained);
		return remaining;
	}
	public boolean grant(String criterion) { return advancement.getCriteria().contains(criterion) && obtained.add(criterion); }
}
