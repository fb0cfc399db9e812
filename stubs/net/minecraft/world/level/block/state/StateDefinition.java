// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.level.block.state;

import com.google.common.collect.ImmutableList;

/**
 * Takes a ready list of states, unlike Minecraft, which builds every combination from the block's
 * properties.
 */
public class StateDefinition<O, S> {
	private final ImmutableList<S> states;
	public StateDefinition(ImmutableList<S> states) { this.states = states; }
	public ImmutableList<S> m_61056_() { return states; }
}
