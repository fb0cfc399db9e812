// Stand-in for Minecraft 1.20.1.
package net.minecraft.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.*;
import com.mojang.brigadier.builder.*;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class Commands {
	private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

	/** The vanilla command the mod runs: stopsound <targets> <source>. */
	public Commands() {
		// Only this two-argument form exists; Minecraft's stopsound also takes targets alone, or a
		// sound id after the source.
		dispatcher.register(m_82127_("stopsound").requires(s -> s.m_6761_(2))
				.then(m_82129_("targets", StringArgumentType.word())
						.then(m_82129_("source", StringArgumentType.word()).executes(Commands::stopSound))));
	}

	/** @a is every player, @s the source, anything else a player's name. */
	private static int stopSound(CommandContext<CommandSourceStack> context) {
		String source = StringArgumentType.getString(context, "source");
		String targets = StringArgumentType.getString(context, "targets");
		int count = 0;
		for (ServerPlayer player : context.getSource().m_81372_().getServer().getPlayers()) {
			// Only @a, @s and exact names match; Minecraft's selectors are not parsed.
			if (targets.equals("@a") || targets.equals("@s") && player == context.getSource().getEntity() || targets.equals(player.m_36316_().getName())) {
				player.stopSound(source);
				count++;
			}
		}
		return count;
	}

	public static LiteralArgumentBuilder<CommandSourceStack> m_82127_(String name) { return LiteralArgumentBuilder.literal(name); }
	public static <T> RequiredArgumentBuilder<CommandSourceStack, T> m_82129_(String name, ArgumentType<T> type) { return RequiredArgumentBuilder.argument(name, type); }
	public CommandDispatcher<CommandSourceStack> getDispatcher() { return dispatcher; }

	/** performPrefixedCommand: runs the line (leading / optional); failures go back to the source */
	public int m_230957_(CommandSourceStack source, String command) {
		try {
			return dispatcher.execute(command.startsWith("/") ? command.substring(1) : command, source);
		} catch (CommandSyntaxException e) {
			source.sendFailure(Component.m_237113_(e.getMessage()));
		}
		return 0;
	}
}
