package com.quaremex.crimeandpunishment.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * A plain block; its block states are the job site of THE_PRIEST.
 */
public class PulpitBlock extends Block {
	public PulpitBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_60978_(2.5f));
	}
}
