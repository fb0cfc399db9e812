// Stand-in for Mojang's Brigadier.
package com.mojang.brigadier;

import java.util.*;

import com.mojang.brigadier.builder.*;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.LiteralCommandNode;

/** Runs a line word by word down the tree: literals first, then arguments, each only where its requirement holds. */
public class CommandDispatcher<S> {
	private final LiteralArgumentBuilder<S> root = LiteralArgumentBuilder.literal("");

	public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
		root.then(command);
		return new LiteralCommandNode<>(command);
	}

	public int execute(String input, S source) throws CommandSyntaxException {
		ArgumentBuilder<S, ?> node = root;
		Map<String, Object> arguments = new HashMap<>();
		// Words come from splitting on spaces, so quoted or greedy arguments that Brigadier's
		// StringReader parses are not supported here.
		for (String word : input.isBlank() ? new String[0] : input.trim().split(" ")) {
			ArgumentBuilder<S, ?> next = null;
			for (ArgumentBuilder<S, ?> child : node.getArguments())
				if (child.getRequirement().test(source) && child instanceof LiteralArgumentBuilder<?> l && l.getLiteral().equals(word)) next = child;
			for (ArgumentBuilder<S, ?> child : node.getArguments())
				if (next == null && child.getRequirement().test(source) && child instanceof RequiredArgumentBuilder<?, ?> r) {
					arguments.put(r.getName(), r.getType().parse(word));
					next = child;
				}
			if (next == null) throw new CommandSyntaxException("Unknown or incomplete command: " + input);
			node = next;
		}
		if (node == root || node.getCommand() == null) throw new CommandSyntaxException("Unknown or incomplete command: " + input);
		return node.getCommand().run(new CommandContext<>(source, arguments));
	}
}
