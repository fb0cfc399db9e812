// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;

public class BlockItem extends Item {
	private final Block block;

	public BlockItem(Block block, Item.Properties properties) {
		super(properties);
		this.block = block;
	}

	public Block getBlock() { return block; }

	/** Places the block against the clicked face when that spot is free. */
	@Override
	public InteractionResult m_6225_(UseOnContext context) {
		// Always places beside the clicked block, unlike Minecraft, which can replace a
		// replaceable clicked block such as grass.
		BlockPos pos = context.m_8083_().m_121945_(context.m_43719_());
		if (!context.m_43725_().m_46859_(pos)) return InteractionResult.FAIL;
		context.m_43725_().setBlock(pos, block.m_49966_());
		if (context.m_43723_() == null || !context.m_43723_().m_150110_().f_35937_) context.m_43722_().m_41774_(1);
		return InteractionResult.SUCCESS;
	}
}
