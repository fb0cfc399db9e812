/*
 * JUnit tests that drive a simulated Game tick by tick to check the mod's village rules: iron
 * golems and piglins reacting to chains, a golem offering a flower to a nearby priest, monsters
 * kept off the priest, priest and cleric trades lowering guilt_ticks and raising karma_score, and
 * the priest spawn egg. Each test builds its own Game, places entities with add at an x and a z,
 * moves time with tick, and reads results from the player's shown lines, from advancements checked
 * with done, and from the per-player vars.
 */
package com.quaremex.crimeandpunishment;

import static com.quaremex.crimeandpunishment.Game.chains;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import com.quaremex.crimeandpunishment.init.CrimeAndPunishmentModItems;
import com.quaremex.crimeandpunishment.init.CrimeAndPunishmentModVillagerProfessions;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.piglin.Piglin;
import net.minecraft.world.entity.npc.*;
import net.minecraft.world.entity.raid.Raid;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.trading.MerchantOffer;

class VillageTest {
	/**
	 * Spawns a plain villager at the given x and z 0.5, then stores back villager data carrying
	 * THE_PRIEST profession through m_34375_; tests that need another z move it afterwards with
	 * setPos.
	 */
	private static Villager priest(Game game, double x) {
		Villager priest = game.add(EntityType.f_20492_.m_20615_(game.level()), x, 0.5);
		priest.m_34375_(priest.m_7141_().m_35565_(CrimeAndPunishmentModVillagerProfessions.THE_PRIEST.get()));
		return priest;
	}

	/**
	 * Counts each shown line holding the golem's message, repeats included, so a test can tell how
	 * many times it fired.
	 */
	private static long mercies(Game game) {
		return game.player.shown.stream().filter(line -> line.contains("The Iron Golem clearly doesn't like you")).count();
	}

	@Test
	void golemsAttackChainHoldersButSpareThemUnderBadOmenOrARaid() {
		Game game = new Game();
		IronGolem golem = game.add(EntityType.IRON_GOLEM.m_20615_(game.level()), 5.5, 0.5);
		// With nothing in the inventory the golem picks no target after one tick, so m_5448_ stays
		// null.
		game.tick(1);
		assertNull(golem.m_5448_());
		// Chains go only into inventory slot 0 here, not the hand; one tick later the golem
		// targets the player.
		game.player.m_150109_().m_6836_(0, new ItemStack(chains()));
		game.tick(1);
		assertSame(game.player, golem.m_5448_());
		// Giving the player f_19594_ for 2000 ticks clears the golem's target on the next tick and
		// grants the_common_enemy.
		game.player.m_7292_(new MobEffectInstance(MobEffects.f_19594_, 2000, 0));
		game.tick(1);
		assertNull(golem.m_5448_());
		assertTrue(game.done("crime_and_punishment:the_common_enemy"));
		// The message count is exactly 1 after these 600 ticks and 2 one tick later, so a change
		// to when the message repeats breaks these two checks.
		game.tick(600);
		assertEquals(1, mercies(game));
		game.tick(1);
		assertEquals(2, mercies(game));
		// Switching to a new player drops the effect given above, so only the raid can be what
		// spares the chain holder below.
		game.server.logout(game.player);
		game.player = game.server.login("Raider", 0);
		game.tick(1);
		game.player.m_150109_().m_6836_(0, new ItemStack(chains()));
		// Even with the target forced by m_6710_, a raid at (0, GROUND, 0) in the level's list
		// clears it within one tick.
		game.level().raids.add(new Raid(new BlockPos(0, Game.GROUND, 0)));
		golem.m_6710_(game.player);
		game.tick(1);
		assertNull(golem.m_5448_());
	}

	@Test
	void aGolemOffersAFlowerToAPriestWithinThreeBlocks() {
		Game game = new Game();
		IronGolem golem = game.add(EntityType.IRON_GOLEM.m_20615_(game.level()), 0.5, 10.5);
		Villager priest = priest(game, 2.5);
		// Moves the priest to z 10.5, two blocks along x from the golem at (0.5, 10.5); after 20
		// ticks the golem's offer tick is running and the y the priest wants to look at matches
		// the golem's m_146892_ y.
		priest.setPos(2.5, Game.GROUND, 10.5);
		game.tick(20);
		assertTrue(golem.getOfferFlowerTick() > 0);
		assertEquals(golem.m_146892_().f_82480_, priest.m_21563_().getWanted().f_82480_);
		// At x 7.5 the priest is seven blocks away; after m_28885_(false) and 20 more ticks the
		// offer tick is back to 0.
		priest.setPos(7.5, Game.GROUND, 10.5);
		golem.m_28885_(false);
		game.tick(20);
		assertEquals(0, golem.getOfferFlowerTick());
	}

	@Test
	void listedMonstersCannotTargetThePriestAndBringItsAura() {
		Game game = new Game();
		Villager priest = priest(game, 3.5);
		Villager farmer = game.add(EntityType.f_20492_.m_20615_(game.level()), 4.5, 4.5);
		Monster monster = game.add(EntityType.f_20568_.m_20615_(game.level()), 6.5, 0.5);
		// m_6710_ is refused for the priest but kept for the villager at (4.5, 4.5), so the rule
		// applies to the priest alone.
		monster.m_6710_(priest);
		assertNull(monster.m_5448_());
		monster.m_6710_(farmer);
		assertSame(farmer, monster.m_5448_());
		// After 10 ticks the player must have one shown line reporting three f_123810_ particles.
		game.tick(10);
		assertTrue(game.player.shown.contains("particles: minecraft:f_123810_ x3"));
	}

	@Test
	void thePriestTradesOnFiveTiersAndItsIndulgencesEaseTheTraderOncePerTrade() {
		Game game = new Game();
		var trades = VillagerTrades.TRADES.get(CrimeAndPunishmentModVillagerProfessions.THE_PRIEST.get());
		// Tiers 1 to 4 each hold two listings and tier 5 holds one, giving [2, 2, 2, 2, 1].
		assertEquals(List.of(2, 2, 2, 2, 1), List.of(1, 2, 3, 4, 5).stream().map(tier -> trades.get(tier.intValue()).size()).toList());
		Villager priest = priest(game, 3.5);
		// A second player, Other, is logged in to show that karma goes only to the trading player:
		// Other stays at 0.
		ServerPlayer bystander = game.server.login("Other", 0);
		game.player.setPos(7.5, Game.GROUND, 0.5);
		priest.setTradingPlayer(game.player);
		game.vars().guilt_ticks = 5000;
		// Building the tier-1 offer and reading m_45370_ (count 1) leave guilt at 5000; only
		// m_45374_ changes it, from 5000 to 3000, plus 5 karma.
		MerchantOffer offer = trades.get(1).get(0).m_213663_(priest, RandomSource.create());
		assertEquals(1, offer.m_45370_().m_41613_());
		assertEquals(5000.0, game.vars().guilt_ticks);
		offer.m_45374_();
		assertEquals(3000.0, game.vars().guilt_ticks);
		assertEquals(5.0, game.vars().karma_score);
		assertEquals(0.0, Game.vars(bystander).karma_score);
		// Using the tier-5 offer takes guilt from 3000 to 0 and karma from 5 to 55, and shows the
		// blessing line on the action bar.
		trades.get(5).get(0).m_213663_(priest, RandomSource.create()).m_45374_();
		assertEquals(0.0, game.vars().guilt_ticks);
		assertEquals(55.0, game.vars().karma_score);
		assertTrue(game.player.shown.contains("action bar: The Priest blesses your offering..."));
	}

	@Test
	void theClericsIndulgenceHelpsOnlyTheGuilty() {
		Game game = new Game();
		// First tier-1 listing of the vanilla profession f_35589_, built against a villager the
		// test gives no profession.
		var listings = VillagerTrades.TRADES.get(VillagerProfession.f_35589_).get(1);
		Villager cleric = game.add(EntityType.f_20492_.m_20615_(game.level()), 2.5, 0.5);
		cleric.setTradingPlayer(game.player);
		// Used with zero guilt, the offer leaves karma at 0, so the bonus depends on having guilt.
		listings.get(0).m_213663_(cleric, RandomSource.create()).m_45374_();
		assertEquals(0.0, game.vars().karma_score);
		// With 1500 guilt ticks, reading m_45370_ changes nothing, while m_45374_ clears all 1500,
		// adds 5 karma and grants the_confession.
		game.vars().guilt_ticks = 1500;
		MerchantOffer offer = listings.get(0).m_213663_(cleric, RandomSource.create());
		offer.m_45370_();
		assertEquals(1500.0, game.vars().guilt_ticks);
		offer.m_45374_();
		assertEquals(0.0, game.vars().guilt_ticks);
		assertEquals(5.0, game.vars().karma_score);
		assertTrue(game.done("crime_and_punishment:the_confession"));
	}

	@Test
	void piglinsTakeAHeldChainThreeTimesThenTurnOnThePlayer() {
		Game game = new Game();
		Piglin piglin = game.add(EntityType.PIGLIN.m_20615_(game.level()), 3.5, 0.5);
		// Each of three rounds puts chains in the piglin's hand: after 89 ticks the player's
		// chain_trades_count still equals the rounds finished before, and the 90th tick empties
		// the hand.
		for (int trade = 1; trade <= 3; trade++) {
			piglin.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(chains()));
			game.tick(89);
			assertEquals(trade - 1, game.player.getPersistentData().m_128451_("chain_trades_count"));
			game.tick(1);
			assertTrue(piglin.m_21120_(InteractionHand.MAIN_HAND).m_41619_());
		}
		assertTrue(game.done("crime_and_punishment:the_sin_trade") && game.done("crime_and_punishment:the_sinner"));
		// A fourth chain makes the piglin target the player after one tick, remember the player's
		// UUID under f_26334_, and leave exactly one chains item entity within m_82400_(1) of its
		// m_20191_.
		piglin.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(chains()));
		game.tick(1);
		assertSame(game.player, piglin.m_5448_());
		assertEquals(game.player.m_20148_(), piglin.m_6274_().getMemory(MemoryModuleType.f_26334_).orElseThrow());
		assertEquals(1, game.level().m_6443_(ItemEntity.class, piglin.m_20191_().m_82400_(1),
				item -> item.m_32055_().m_41720_() == chains()).size());
	}

	@Test
	void theSpawnEggMakesANamedPriestAndIsSpentOutsideCreative() {
		Game game = new Game();
		// Two eggs are used on the top face of the block at (3, GROUND - 1, 3); the first villager
		// found within m_82400_(10) of the player must be a persistent priest named Priest of the
		// Honored, and one egg is used up.
		game.player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(CrimeAndPunishmentModItems.PRIEST_SPAWN_EGG.get(), 2));
		UseOnContext use = new UseOnContext(game.player, InteractionHand.MAIN_HAND, new BlockPos(3, Game.GROUND - 1, 3), Direction.UP);
		CrimeAndPunishmentModItems.PRIEST_SPAWN_EGG.get().m_6225_(use);
		Villager priest = game.level().m_6443_(Villager.class, game.player.m_20191_().m_82400_(10), v -> true).get(0);
		assertSame(CrimeAndPunishmentModVillagerProfessions.THE_PRIEST.get(), priest.m_7141_().m_35571_());
		assertEquals("Priest of the Honored", priest.getCustomName().getString());
		assertTrue(priest.isPersistenceRequired());
		assertEquals(1, game.player.m_21120_(InteractionHand.MAIN_HAND).m_41613_());
		// With f_35937_ set, a second use still adds a villager (2 found) but the stack stays at
		// 1.
		game.player.m_150110_().f_35937_ = true;
		CrimeAndPunishmentModItems.PRIEST_SPAWN_EGG.get().m_6225_(use);
		assertEquals(1, game.player.m_21120_(InteractionHand.MAIN_HAND).m_41613_());
		assertEquals(2, game.level().m_6443_(Villager.class, game.player.m_20191_().m_82400_(10), v -> true).size());
	}
}
