/*
 * Shared test harness: the mod is loaded once, when Game is first used, and each Game starts its
 * own server with an operator logged in. Tests act as the player through run, move time with tick,
 * place entities with add and read state with vars, count and done. Reassigning player switches
 * all of these to another login.
 */
package com.quaremex.crimeandpunishment;

import com.quaremex.crimeandpunishment.init.CrimeAndPunishmentModItems;
import com.quaremex.crimeandpunishment.network.CrimeAndPunishmentModVariables;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import standin.ModLoading;

/** The mod loaded as the loader joins it, on a started server with one operator logged in. */
class Game {
	static {
		ModLoading.load();
	}

	static final int GROUND = MinecraftServer.GROUND_HEIGHT;
	final MinecraftServer server = new MinecraftServer();
	/**
	 * Not final, so tests can log in a second player; every helper reads the current value.
	 */
	ServerPlayer player;

	Game() {
		server.start();
		// Level 4, high enough for the commands' level-two branches.
		player = server.login("Dev", 4);
	}

	static CrimeAndPunishmentModVariables.PlayerVariables vars(Player player) {
		return player.getCapability(CrimeAndPunishmentModVariables.PLAYER_VARIABLES).orElse(null);
	}

	CrimeAndPunishmentModVariables.PlayerVariables vars() {
		return vars(player);
	}

	ServerLevel level() {
		return server.overworld();
	}

	void tick(int times) {
		for (int i = 0; i < times; i++)
			server.tick();
	}

	/** Runs the line as the player's command and returns what came back. */
	String run(String command) {
		// Lines shown before the command are skipped, so only this command's lines are returned,
		// joined with newlines.
		int from = player.shown.size();
		server.m_129892_().m_230957_(player.m_20203_(), command);
		return String.join("\n", player.shown.subList(from, player.shown.size()));
	}

	<T extends Entity> T add(T entity, double x, double z) {
		entity.setPos(x, GROUND, z);
		level().m_7967_(entity);
		return entity;
	}

	static Item chains() {
		return CrimeAndPunishmentModItems.CHAINS_OF_THE_HONORLESS.get();
	}

	static int count(Player player, Item item) {
		int count = 0;
		// Adds up stack sizes over every slot, so stacks of 2 and 3 count as 5.
		for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
			ItemStack stack = player.m_150109_().m_8020_(i);
			if (stack.m_41720_() == item)
				count += stack.m_41613_();
		}
		return count;
	}

	boolean done(String advancement) {
		return player.m_8960_().m_135996_(server.m_129889_().m_136041_(new ResourceLocation(advancement))).m_8193_();
	}
}
