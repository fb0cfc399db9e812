// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BlockState {
	private final Block block;
	public BlockState(Block block) { this.block = block; }
	public Block getBlock() { return block; }
	public boolean isAir() { return block == Blocks.AIR; }
	/** getCollisionShape: every block but air is a full cube here. */
	public VoxelShape m_60812_(BlockGetter level, BlockPos pos) { return isAir() ? VoxelShape.empty() : VoxelShape.block(); }
}
