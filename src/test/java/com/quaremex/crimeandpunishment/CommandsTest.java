/*
 * Runs the mod's crimeandpunishment command through Game.run and compares the exact colour-coded
 * text each subcommand prints. Reading guilt works at any permission level, while changes and
 * summoning need level two. Parser range errors come back as error lines, and the phase prediction
 * is checked against the guilt, karma and difficulty set beforehand.
 */
package com.quaremex.crimeandpunishment;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import com.quaremex.crimeandpunishment.entity.TheHunterEntity;

import net.minecraft.world.Difficulty;

class CommandsTest {
	@Test
	void guiltIsShownSetAndCleared() {
		Game game = new Game();
		assertEquals("§aGuilt set to: §f30000", game.run("crimeandpunishment guilt set 30000"));
		// This query has a leading slash and the others don't; both forms work.
		assertEquals("§dCurrent Guilt Ticks: §f30000", game.run("/crimeandpunishment guilt"));
		assertEquals("§eAll guilt has been cleared.", game.run("crimeandpunishment guilt clear"));
		assertEquals(0.0, game.vars().guilt_ticks);
		assertTrue(game.run("crimeandpunishment guilt set -1").contains("must not be less than 0"));
	}

	@Test
	void karmaIsSetWithinMinusToPlusHundred() {
		Game game = new Game();
		assertEquals("§bKarma set to: §f-100", game.run("crimeandpunishment karma set -100"));
		// 101 is one past the karma ceiling; the stored -100 stays, as the next query shows.
		assertEquals("error: Integer must not be more than 100, found 101", game.run("crimeandpunishment karma set 101"));
		assertEquals("§6Current Karma Score: §f-100", game.run("crimeandpunishment karma"));
		game.run("crimeandpunishment karma clear");
		assertEquals(0.0, game.vars().karma_score);
	}

	@Test
	void changesNeedPermissionLevelTwoButReadingDoesNot() {
		Game game = new Game();
		game.player = game.server.login("Guest", 0);
		// For a level-0 player the change branches are not offered at all, so the parser reports
		// an unknown or incomplete command rather than a permission message.
		assertTrue(game.run("crimeandpunishment guilt set 5").startsWith("error: Unknown or incomplete command"));
		assertTrue(game.run("crimeandpunishment karma clear").startsWith("error:"));
		assertTrue(game.run("crimeandpunishment summonhunter").startsWith("error:"));
		assertEquals("§dCurrent Guilt Ticks: §f0", game.run("crimeandpunishment guilt"));
	}

	@Test
	void checktimeCountsDownToTheNextSpawnCheck() {
		Game game = new Game();
		game.level().setGameTime(13500);
		// 13500 is 1500 past the last multiple of 6000, so 6000 - 1500 = 4500 ticks remain.
		assertEquals("§7Next spawn check in: §f4500 ticks", game.run("crimeandpunishment checktime"));
	}

	@Test
	void checkphaseAddsGuiltBadKarmaAndDifficulty() {
		Game game = new Game();
		game.level().setDifficulty(Difficulty.HARD);
		game.vars().guilt_ticks = 48000;
		game.vars().karma_score = -50;
		// 2 from guilt, 2 from karma, 3 * 0.75 * 0.5 regional and 3 difficulty: 8.125
		assertEquals("§5Predicted Hunter Phase: §f2 §7(Score: 8.13)", game.run("crimeandpunishment checkphase"));
		game.vars().karma_score = 50;
		// Positive karma drops the karma term: 8.125 - 2 = 6.125, printed as 6.13, and the phase
		// is still 2.
		assertEquals("§5Predicted Hunter Phase: §f2 §7(Score: 6.13)", game.run("crimeandpunishment checkphase"));
		game.level().setDifficulty(Difficulty.PEACEFUL);
		game.vars().guilt_ticks = 0;
		assertEquals("§5Predicted Hunter Phase: §f0 §7(Score: 0.00)", game.run("crimeandpunishment checkphase"));
	}

	@Test
	void summonhunterSendsAHunterAfterThePlayer() {
		Game game = new Game();
		assertEquals("§cThe Hunter has been summoned nearby.", game.run("crimeandpunishment summonhunter"));
		// The summoned hunter is searched for in a box around the player and must be targeting
		// that same player object.
		TheHunterEntity hunter = game.level().m_6443_(TheHunterEntity.class, game.player.m_20191_().m_82400_(20), e -> true).get(0);
		assertSame(game.player, hunter.m_5448_());
	}
}
