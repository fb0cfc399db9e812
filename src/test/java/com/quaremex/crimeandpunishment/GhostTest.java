/*
 * Tests the guilt ghosts. spawnGhost's armour stand is tagged and invisible, stands 8 blocks from
 * the player on the side the player faces away from, rests on the ground of its own column and
 * wears a head item owned by the player. The server removes a ghost after its time, when it is
 * looked at or when it is approached. A timer in the player's persistent data stays at 0 with
 * exactly 24000 guilt and counts with 30000.
 */
package com.quaremex.crimeandpunishment;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import com.quaremex.crimeandpunishment.procedures.GhostEntityManager;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.Heightmap;

class GhostTest {
	private static ArmorStand ghost(Game game, double x, double z) {
		ArmorStand ghost = game.add(new ArmorStand(game.level(), x, Game.GROUND, z), x, z);
		// Tagged like a spawned ghost, so the removal rules apply to it.
		ghost.m_20049_("guilt_ghost");
		return ghost;
	}

	@Test
	void aGhostAppearsEightBlocksBehindOnTheGroundOfItsOwnColumn() {
		Game game = new Game();
		// Every even column of x stands one block higher, so a column read one off has another height.
		for (int x = -20; x <= 20; x += 2)
			for (int z = -20; z <= 20; z++)
				game.level().setBlock(new BlockPos(x, Game.GROUND, z), Blocks.STONE.m_49966_());
		// The fractional x puts the player near a column edge, so reading the ground one column
		// off would give a different height.
		game.player.setPos(-4.3, Game.GROUND, -0.5);
		for (int i = 0; i < 20; i++)
			GhostEntityManager.spawnGhost(game.player, game.level());
		for (ArmorStand ghost : game.level().m_6443_(ArmorStand.class, game.player.m_20191_().m_82400_(30), e -> true)) {
			assertTrue(ghost.m_19880_().contains("guilt_ghost") && ghost.isInvisible());
			assertEquals(8.0, Math.hypot(ghost.m_20185_() + 4.3, ghost.m_20189_() + 0.5), 1e-6);
			// Relative to the player's z of -0.5, this is more than 6.5 blocks back out of 8,
			// within about 36 degrees of straight behind.
			assertTrue(ghost.m_20189_() < -7, "behind a player facing +Z");
			// Floored, so a ghost at x -3.5 reads column -4.
			int ground = game.level().m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) Math.floor(ghost.m_20185_()), (int) Math.floor(ghost.m_20189_()));
			assertEquals(ground, ghost.m_20186_(), "at x " + ghost.m_20185_());
			assertSame(Items.f_42680_, ghost.getItemBySlot(EquipmentSlot.HEAD).m_41720_());
			assertEquals("Dev", ghost.getItemBySlot(EquipmentSlot.HEAD).getTag().getString("SkullOwner"));
		}
	}

	@Test
	void aGhostGoesAfterItsTimeAGazeOrWhenApproached() {
		Game game = new Game();
		ArmorStand lingering = ghost(game, 0.5, -8.5);
		// After 200 ticks the lingering ghost is still there; the 201st tick removes it.
		game.tick(200);
		assertFalse(lingering.isRemoved());
		game.tick(1);
		assertTrue(lingering.isRemoved());
		ArmorStand watched = ghost(game, 0.5, 10.5);
		// This one, being looked at, survives 14 ticks and goes on the 15th.
		game.tick(14);
		assertFalse(watched.isRemoved());
		game.tick(1);
		assertTrue(watched.isRemoved());
		ArmorStand near = ghost(game, 3.5, 0.5);
		game.tick(1);
		assertTrue(near.isRemoved());
	}

	@Test
	void theGhostRollComesEveryTwelveHundredTicksOverTwentyFourThousandGuilt() {
		Game game = new Game();
		game.vars().guilt_ticks = 24000;
		// Exactly 24000 is not over the threshold, so five ticks leave the timer at 0.
		game.tick(5);
		assertEquals(0, game.player.getPersistentData().m_128451_("ghost_spawn_timer"));
		game.vars().guilt_ticks = 30000;
		// At 30000 the timer climbs one per tick to 1199, and the 1200th tick resets it to 0.
		game.tick(1199);
		assertEquals(1199, game.player.getPersistentData().m_128451_("ghost_spawn_timer"));
		game.tick(1);
		assertEquals(0, game.player.getPersistentData().m_128451_("ghost_spawn_timer"));
	}
}
