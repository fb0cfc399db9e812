/*
 * Block item that adds nothing to BlockItem and passes both arguments straight through.
 */
package com.quaremex.crimeandpunishment.item;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class PulpitItem extends BlockItem {
	public PulpitItem(Block block, Item.Properties properties) {
		super(block, properties);
	}
}
