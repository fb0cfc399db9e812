/*
 * Spawn egg that, when used on a block on the server, spawns a vanilla villager type at a position
 * worked out from the click. It then switches that villager to the priest profession, names it and
 * sets two further flags. The egg shrinks by one only when the spawn yields a Villager and the
 * player's ability flag checked at the end is false.
 */
package com.quaremex.crimeandpunishment.item;

import com.quaremex.crimeandpunishment.init.CrimeAndPunishmentModVillagerProfessions;

import java.util.Objects;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.ForgeSpawnEggItem;

public class PriestSpawnEggItem extends ForgeSpawnEggItem {
	public PriestSpawnEggItem(Item.Properties properties) {
		// The supplier hands ForgeSpawnEggItem the entity type to spawn, followed by the egg's two
		// colors.
		super(() -> EntityType.f_20492_, 0x5E3A21, 0xFFD700, properties);
	}

	@Override
	public InteractionResult m_6225_(UseOnContext context) {
		Level world = context.m_43725_();

		// On a non-server level the call returns SUCCESS without spawning anything or touching the
		// stack.
		if (!(world instanceof ServerLevel serverLevel)) {
			return InteractionResult.SUCCESS;
		} else {
			ItemStack itemstack = context.m_43722_();
			BlockPos blockpos = context.m_8083_();
			Direction direction = context.m_43719_();
			BlockState blockstate = world.m_8055_(blockpos);

			BlockPos spawnPos;
			// spawnPos is either the clicked position or one derived from it and the clicked
			// face, depending on the clicked block's state.
			if (blockstate.m_60812_(world, blockpos).m_83281_()) {
				spawnPos = blockpos;
			} else {
				// Otherwise the mob goes into the block next to the clicked one, across the
				// clicked face.
				spawnPos = blockpos.m_121945_(direction);
			}

			// The last flag is true only when the spawn position moved off the clicked block and
			// the clicked face is UP. The result is used only if it is a Villager.
			if (EntityType.f_20492_.m_20592_(serverLevel, itemstack, context.m_43723_(), spawnPos,
					MobSpawnType.SPAWN_EGG, true,
					!Objects.equals(blockpos, spawnPos) && direction == Direction.UP) instanceof Villager villagerEntity) {
				villagerEntity.m_34375_(villagerEntity.m_7141_().m_35565_(CrimeAndPunishmentModVillagerProfessions.THE_PRIEST.get()));
				villagerEntity.m_6593_(Component.m_237113_("Priest of the Honored").m_130940_(ChatFormatting.AQUA));
				villagerEntity.m_20340_(true);
				villagerEntity.m_21530_();
				//Prevent creative mode from draining stack
				if (!context.m_43723_().m_150110_().f_35937_)
					itemstack.m_41774_(1);
			}

			// CONSUME is returned on the server whether or not a villager came out of the spawn.
			return InteractionResult.CONSUME;
		}
	}
}
