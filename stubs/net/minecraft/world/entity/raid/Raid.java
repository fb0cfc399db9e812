// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.entity.raid;

import net.minecraft.core.BlockPos;

public record Raid(BlockPos center) {
}
