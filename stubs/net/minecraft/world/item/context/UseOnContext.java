// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.item.context;

import net.minecraft.core.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class UseOnContext {
	private final Player player;
	private final InteractionHand hand;
	private final BlockPos clickedPos;
	private final Direction face;

	public UseOnContext(Player player, InteractionHand hand, BlockPos clickedPos, Direction face) {
		this.player = player;
		this.hand = hand;
		this.clickedPos = clickedPos;
		this.face = face;
	}

	/**
	 * Needs a player to reach the level, unlike Minecraft, which stores the level and allows no
	 * player.
	 */
	public Level m_43725_() { return player.m_9236_(); }
	public ItemStack m_43722_() { return player.m_21120_(hand); }
	public BlockPos m_8083_() { return clickedPos; }
	public Direction m_43719_() { return face; }
	public Player m_43723_() { return player; }
}
