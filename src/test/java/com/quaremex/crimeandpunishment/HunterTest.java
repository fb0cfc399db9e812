/*
 * Tests the hunter. A hunter spawns 15 blocks behind a guilty player when game time reaches a
 * multiple of 6000, and it targets that player. Its phase, from 0 to 3, follows guilt, karma and
 * difficulty and sets two attribute values. In phase 3 it teleports to a target over 20 blocks
 * away. It targets a player above 24000 guilt, but not on peaceful.
 */
package com.quaremex.crimeandpunishment;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import com.quaremex.crimeandpunishment.entity.TheHunterEntity;
import com.quaremex.crimeandpunishment.init.CrimeAndPunishmentModEntities;

import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.ai.attributes.Attributes;

class HunterTest {
	private static TheHunterEntity hunter(Game game, double x) {
		return game.add(CrimeAndPunishmentModEntities.THE_HUNTER.get().m_20615_(game.level()), x, 0.5);
	}

	private static List<TheHunterEntity> hunters(Game game) {
		return game.level().m_6443_(TheHunterEntity.class, game.player.m_20191_().m_82400_(30), e -> true);
	}

	@Test
	void aHunterComesFromBehindEverySixThousandTicks() {
		Game game = new Game();
		game.vars().guilt_ticks = 60000;
		game.player.m_146922_(90);
		// Body and head are both turned to yaw 90.
		game.player.m_5616_(90);
		// From 5998 the first tick reaches 5999 with no hunter, and the second reaches 6000 and
		// spawns one.
		game.level().setGameTime(5998);
		game.tick(1);
		assertEquals(List.of(), hunters(game));
		game.tick(1);
		TheHunterEntity hunter = hunters(game).get(0);
		// Facing yaw 90 is facing -X, so behind is +X.
		assertTrue(hunter.m_20185_() - game.player.m_20185_() > 14 * Math.cos(Math.toRadians(20)));
		// Exactly 15 blocks away horizontally, within 0.01.
		assertEquals(15.0, Math.hypot(hunter.m_20185_() - game.player.m_20185_(), hunter.m_20189_() - game.player.m_20189_()), 0.01);
		assertSame(game.player, hunter.m_5448_());
		game.vars().guilt_ticks = 48000;
		game.level().setGameTime(11999);
		// The check at 12000, now with 48000 guilt, leaves the count at one.
		game.tick(1);
		assertEquals(1, hunters(game).size());
	}

	@Test
	void thePhaseFollowsGuiltKarmaAndDifficultyAndSetsOneModifierEach() {
		Game game = new Game();
		game.level().setDifficulty(Difficulty.HARD);
		TheHunterEntity hunter = hunter(game, 5);
		hunter.m_6710_(game.player);
		game.vars().guilt_ticks = 72100;
		game.vars().karma_score = -100;
		// The 40 ticks between changes give the hunter time to take up the new phase.
		game.tick(40);
		assertEquals(3, hunter.getPhase());
		assertEquals(0.43, hunter.m_21051_(Attributes.f_22279_).getValue(), 1e-9);
		assertEquals(12.0, hunter.m_21051_(Attributes.f_22281_).getValue(), 1e-9);
		game.vars().karma_score = 0;
		game.tick(40);
		assertEquals(2, hunter.getPhase());
		// The values are replaced, not added to: phase 2 gives 0.38 and 10 after phase 3 gave 0.43
		// and 12.
		assertEquals(0.38, hunter.m_21051_(Attributes.f_22279_).getValue(), 1e-9);
		assertEquals(10.0, hunter.m_21051_(Attributes.f_22281_).getValue(), 1e-9);
		game.vars().guilt_ticks = 0;
		game.level().setDifficulty(Difficulty.EASY);
		game.tick(40);
		assertEquals(0, hunter.getPhase());
		assertEquals(0.28, hunter.m_21051_(Attributes.f_22279_).getValue(), 1e-9);
	}

	@Test
	void aPhaseThreeHunterTeleportsToATargetBeyondTwentyBlocks() {
		Game game = new Game();
		game.level().setDifficulty(Difficulty.HARD);
		game.vars().guilt_ticks = 72100;
		game.vars().karma_score = -100;
		TheHunterEntity near = hunter(game, 19.5);
		TheHunterEntity far = hunter(game, 30.5);
		near.m_6710_(game.player);
		far.m_6710_(game.player);
		// Only the hunter beyond 20 blocks jumps to within 3 of the player; the one at 19 stays
		// put.
		game.tick(40);
		assertEquals(3, far.getPhase());
		assertTrue(far.m_20270_(game.player) < 3);
		assertEquals(19.0, near.m_20270_(game.player), 1e-6);
	}

	@Test
	void huntersTargetOnlyPlayersOverTwentyFourThousandGuiltAndNotOnPeaceful() {
		Game game = new Game();
		TheHunterEntity hunter = hunter(game, 5);
		game.vars().guilt_ticks = 24001;
		game.tick(1);
		assertNull(hunter.m_5448_());
		game.vars().guilt_ticks = 30000;
		game.tick(1);
		assertSame(game.player, hunter.m_5448_());
		// A held target puts the hunter into charging; clearing the target ends charging on the
		// next tick.
		assertTrue(hunter.isCharging());
		hunter.m_6710_(null);
		game.tick(1);
		assertFalse(hunter.isCharging());
		game.level().setDifficulty(Difficulty.PEACEFUL);
		hunter.m_6710_(null);
		// On peaceful a cleared target is not taken back, even with guilt over 24000.
		game.tick(1);
		assertNull(hunter.m_5448_());
	}
}
