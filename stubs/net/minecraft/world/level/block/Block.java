// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.level.block;

import com.google.common.collect.ImmutableList;

import net.minecraft.world.level.block.state.*;

public class Block extends BlockBehaviour {
	private final StateDefinition<Block, BlockState> stateDefinition;

	public Block(BlockBehaviour.Properties properties) {
		super(properties);
		// One state only; Minecraft builds one per property combination.
		stateDefinition = new StateDefinition<>(ImmutableList.of(new BlockState(this)));
	}

	public final BlockState m_49966_() { return stateDefinition.m_61056_().get(0); }
	public StateDefinition<Block, BlockState> m_49965_() { return stateDefinition; }
}
