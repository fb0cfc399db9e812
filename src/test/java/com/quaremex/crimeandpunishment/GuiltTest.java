/*
 * Covers the guilt cycle: killing a villager, a tame animal or an innocent baby sets guilt to
 * 72000 ticks, takes 15 karma and hands over chains. Guilt then counts down by one per server
 * tick, and redemption comes at zero. While the player is guilty the chains stay at exactly one
 * and can't be tossed, sleep is refused and effects are applied, and above 12000 the client hears
 * sounds. The last two tests follow the values through sync, relog, death and respawn, and follow
 * the ledger given on first login.
 */
package com.quaremex.crimeandpunishment;

import static com.quaremex.crimeandpunishment.Game.chains;
import static com.quaremex.crimeandpunishment.Game.count;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.item.ItemTossEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.event.entity.player.PlayerSleepInBedEvent;

class GuiltTest {
	@Test
	void killingAVillagerIsASin() {
		Game game = new Game();
		// A second, level-0 player commits the sin; vars() and count() now read this player.
		game.player = game.server.login("Other", 0);
		// The killer is named through the damage source; the villager stands 3 blocks away.
		game.add(EntityType.f_20492_.m_20615_(game.level()), 3, 0).die(new DamageSource(game.player));
		assertEquals(72000.0, game.vars().guilt_ticks);
		assertEquals(-15.0, game.vars().karma_score);
		assertEquals(1, count(game.player, chains()));
		assertTrue(game.player.m_21023_(MobEffects.f_216964_) && game.player.m_21023_(MobEffects.f_19604_));
		assertTrue(game.done("minecraft:villager"));
		// What the player is sent is recorded in shown as prefixed lines, here a music stop and an
		// action-bar line.
		assertTrue(game.player.shown.containsAll(List.of("stop sound: music", "action bar: §7Did I.. really..?")));
	}

	@Test
	void tameAnimalsAndInnocentBabiesAreSinsButWildAnimalsAndHostileBabiesAreNot() {
		Game game = new Game();
		// A bare tamable creature; untamed, it counts as wild and the kill adds nothing.
		TamableAnimal wolf = new TamableAnimal(EntityType.Builder.<TamableAnimal>m_20704_(null, MobCategory.CREATURE).m_20712_("wolf"), game.level()) {};
		assertGuilt(game, wolf, 0);
		wolf.setTame(true);
		assertGuilt(game, wolf, 72000);
		Monster zombie = new Monster(EntityType.f_20568_, game.level()) {};
		zombie.setBaby(true);
		// A baby monster is not innocent, so it adds no guilt; the baby creature below is
		// innocent.
		assertGuilt(game, zombie, 0);
		PathfinderMob calf = new PathfinderMob(EntityType.Builder.<PathfinderMob>m_20704_(null, MobCategory.CREATURE).m_20712_("cow"), game.level()) {};
		calf.setBaby(true);
		assertGuilt(game, calf, 72000);
		// The chains from the first sin are still held, so none is added.
		assertEquals(1, count(game.player, chains()));
		assertTrue(game.player.shown.contains("action bar: §cPlease... I Don't wanna do this anymore..."));
	}

	private static void assertGuilt(Game game, LivingEntity victim, double guilt) {
		// Guilt is zeroed before each kill so the assertion sees only what that kill set, not an
		// earlier 72000.
		game.vars().guilt_ticks = 0;
		game.add(victim, 2, 2).die(new DamageSource(game.player));
		assertEquals(guilt, game.vars().guilt_ticks);
	}

	@Test
	void guiltCountsDownAndHeroOfTheVillageLiftsIt() {
		Game game = new Game();
		game.vars().guilt_ticks = 100;
		game.tick(1);
		// One tick takes 100 down to 99.
		assertEquals(99.0, game.vars().guilt_ticks);
		// With this effect on, the next tick clears guilt to 0 and raises karma from 0 to 25.
		game.player.m_7292_(new MobEffectInstance(MobEffects.f_19595_, 100, 0));
		game.tick(1);
		assertEquals(0.0, game.vars().guilt_ticks);
		assertEquals(25.0, game.vars().karma_score);
	}

	@Test
	void redemptionAtZeroTakesTheChainsOnlyFromThoseWhoHoldThem() {
		Game game = new Game();
		game.vars().guilt_ticks = 1;
		game.player.m_150109_().m_6836_(5, new ItemStack(chains()));
		// Two ticks from guilt 1 leave -1: the count passes 0, where redemption takes the chains,
		// and keeps going.
		game.tick(2);
		assertEquals(-1.0, game.vars().guilt_ticks);
		assertEquals(0, count(game.player, chains()));
		assertTrue(game.player.shown.contains("chat: §aThe weight is lifted... the souls are at peace."));
		assertTrue(game.done("crime_and_punishment:guilt"));
		assertEquals(5, game.player.experienceLevel);
		// A second player reaching zero without chains gets neither the 5 levels nor the
		// advancement.
		game.player = game.server.login("Other", 0);
		game.vars().guilt_ticks = 1;
		game.tick(2);
		assertEquals(0, game.player.experienceLevel);
		assertFalse(game.done("crime_and_punishment:guilt"));
	}

	@Test
	void chainsAreKeptAtExactlyOneWhileGuilty() {
		Game game = new Game();
		game.vars().guilt_ticks = 1000;
		game.player.m_150109_().m_6836_(3, new ItemStack(chains(), 2));
		game.player.m_150109_().m_6836_(7, new ItemStack(chains(), 3));
		game.tick(1);
		// Five chains over two stacks are cut to one within a single tick.
		assertEquals(1, count(game.player, chains()));
		game.player.m_150109_().m_6836_(7, ItemStack.EMPTY);
		game.tick(1);
		// With slot 7 cleared, the next tick still leaves exactly one, so the count is held at one
		// either way.
		assertEquals(1, count(game.player, chains()));
	}

	@Test
	void aFullInventoryIsPunishedInsteadOfGettingChains() {
		Game game = new Game();
		game.vars().guilt_ticks = 1000;
		// All 36 slots hold another item, leaving no room for chains.
		for (int slot = 0; slot < 36; slot++)
			game.player.m_150109_().m_6836_(slot, new ItemStack(Items.f_42616_));
		// The punishment is seen on the tick taken from game time 39.
		game.level().setGameTime(39);
		game.tick(1);
		assertEquals(0, count(game.player, chains()));
		assertTrue(game.player.m_21023_(MobEffects.f_216964_));
		assertEquals(2, game.player.getEffect(MobEffects.f_19597_).getAmplifier());
		assertTrue(game.player.shown.contains("action bar: §cYOU CAN'T OUTSMART YOUR GUILT"));
	}

	@Test
	void tossingTheChainsAndDyingWithThemAreRecorded() {
		Game game = new Game();
		game.vars().guilt_ticks = 1000;
		// post returns true only when the toss is cancelled, so the chains stay in the inventory.
		assertTrue(MinecraftForge.EVENT_BUS.post(new ItemTossEvent(new ItemEntity(game.level(), 0, Game.GROUND, 0, new ItemStack(chains())), game.player)));
		assertTrue(game.player.shown.contains("action bar: The chains are bound to my very soul... I cannot let go."));
		assertTrue(game.done("crime_and_punishment:cant"));
		game.tick(1);
		game.player.die(new DamageSource(null));
		assertTrue(game.done("crime_and_punishment:beyond_the_grave"));
	}

	@Test
	void guiltDeniesSleepAndSlowsThePlayer() {
		Game game = new Game();
		PlayerSleepInBedEvent innocent = new PlayerSleepInBedEvent(game.player);
		MinecraftForge.EVENT_BUS.post(innocent);
		// Without guilt the event is left alone, and no result status is set.
		assertNull(innocent.getResultStatus());
		game.vars().guilt_ticks = 100;
		// Put to sleep first, so the check below shows the handler waking the player.
		game.player.setSleeping(true);
		PlayerSleepInBedEvent guilty = new PlayerSleepInBedEvent(game.player);
		MinecraftForge.EVENT_BUS.post(guilty);
		assertEquals(Player.BedSleepingProblem.OTHER_PROBLEM, guilty.getResultStatus());
		assertFalse(game.player.m_5803_());
		assertTrue(game.done("crime_and_punishment:the_restless_soul"));
		assertTrue(game.player.shown.contains("action bar: I can't sleep.. they're haunting me.. I am so sorry.."));
		game.tick(1);
		assertTrue(game.player.m_21023_(MobEffects.f_19597_) && game.player.m_21023_(MobEffects.f_19599_));
	}

	@Test
	void theClientHearsTheGuiltAboveTwelveThousandAfterItsTimer() {
		Game game = new Game();
		game.tick(1);
		game.vars().guilt_ticks = 30000;
		Player client = Minecraft.m_91087_().f_91074_;
		// Above 12000 guilt the client hears nothing for 600 ticks and hears a sound on the 601st.
		game.tick(600);
		assertFalse(client.shown.stream().anyMatch(line -> line.startsWith("sound:")));
		game.tick(1);
		assertTrue(client.shown.stream().anyMatch(line -> line.startsWith("sound:")));
	}

	@Test
	void guiltKarmaAndTheLedgerFlagAreSavedKeptOnDeathAndSentToTheClient() {
		Game game = new Game();
		game.run("crimeandpunishment guilt set 30000");
		game.run("crimeandpunishment karma set -40");
		// The commands mark the values dirty; after one tick the client copy holds 30000 or 29999,
		// depending on whether the countdown ran before the send.
		game.tick(1);
		var client = Game.vars(Minecraft.m_91087_().f_91074_);
		assertTrue(client.guilt_ticks >= 29999 && client.karma_score == -40);
		game.server.logout(game.player);
		game.player = game.server.login("Dev", 4);
		// Relogging reads the saved values: 29999, since one tick counted down before logout.
		assertEquals(29999.0, game.vars().guilt_ticks);
		assertEquals(-40.0, game.vars().karma_score);
		// The flag was saved as true, so the returning player gets no second book.
		assertTrue(game.vars().gave_starter_book);
		assertEquals(0, count(game.player, Items.f_42614_));
		game.player.die(new DamageSource(null));
		ServerPlayer respawned = game.server.respawn(game.player);
		assertEquals(29999.0, Game.vars(respawned).guilt_ticks);
		assertEquals(-40.0, Game.vars(respawned).karma_score);
	}

	@Test
	void theLedgerIsGivenOnceReturnedOnDeathAndExplained() {
		Game game = new Game();
		// The first login put the ledger in slot 0 under its styled name.
		ItemStack ledger = game.player.m_150109_().m_8020_(0);
		assertEquals("§6Sinner's Ledger", ledger.m_41786_().getString());
		game.player.die(new DamageSource(null));
		ServerPlayer respawned = game.server.respawn(game.player);
		assertEquals(1, count(respawned, Items.f_42614_));
		// With keepInventory on, a kept book must not be joined by a second one.
		game.level().m_46469_().keepInventory = true;
		respawned.die(new DamageSource(null));
		assertEquals(1, count(game.server.respawn(respawned), Items.f_42614_));
		List<Component> tooltip = new ArrayList<>();
		// The tooltip event for the ledger appends a blank line and then three lore lines.
		MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(ledger, respawned, tooltip));
		assertEquals(List.of(" ", "Some debts cannot be paid in gold...", "This ledger follows you even into the abyss.",
				"Your story is written in ink that never dries."), tooltip.stream().map(Component::getString).toList());
	}
}
