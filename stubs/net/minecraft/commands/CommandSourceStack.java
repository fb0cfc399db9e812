// Stand-in for Minecraft 1.20.1.
package net.minecraft.commands;

import java.util.function.Supplier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class CommandSourceStack {
	private final Entity entity;
	private final ServerLevel level;
	private final int permission;
	private final boolean silent;

	public CommandSourceStack(Entity entity, ServerLevel level, int permission, boolean silent) {
		this.entity = entity;
		this.level = level;
		this.permission = permission;
		this.silent = silent;
	}

	public Entity getEntity() { return entity; }
	public CommandSourceStack m_81324_() { return new CommandSourceStack(entity, level, permission, true); }
	public CommandSourceStack m_81325_(int level) { return new CommandSourceStack(entity, this.level, level, silent); }
	public ServerPlayer m_81375_() throws CommandSyntaxException {
		if (entity instanceof ServerPlayer player) return player;
		throw new CommandSyntaxException("A player is required to run this command here");
	}
	public ServerLevel m_81372_() { return level; }
	public boolean m_6761_(int level) { return permission >= level; }
	/**
	 * allowLogging is ignored; Minecraft's sendSuccess then also informs operators and the log.
	 */
	public void m_288197_(Supplier<Component> message, boolean allowLogging) { if (!silent) tell(message.get().getString()); }
	public void sendFailure(Component message) { if (!silent) tell("error: " + message.getString()); }

	/**
	 * Only player sources receive output here.
	 */
	private void tell(String line) { ((Player) entity).show(line); }
}
