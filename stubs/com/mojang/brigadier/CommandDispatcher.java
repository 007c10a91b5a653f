// Stand-in for Brigadier's CommandDispatcher: holds the registered command trees and runs input through them.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher<S> {
    private final LiteralArgumentBuilder<S> root = new LiteralArgumentBuilder<>("");

    public void register(LiteralArgumentBuilder<S> command) {
        root.then(command);
    }

    /** Walks the tree word by word and runs the command of the node where the input ends. */
    public int execute(String input, S source) throws CommandSyntaxException {
        Map<String, Object> arguments = new HashMap<>();
        ArgumentBuilder<S, ?> node = root;
        for (String word : input.trim().split(" +")) {
            ArgumentBuilder<S, ?> next = null;
            for (ArgumentBuilder<S, ?> child : node.getChildren()) {
                // First accepting child wins; Brigadier instead prefers a matching literal over
                // argument siblings.
                if (child.accepts(word, arguments)) {
                    next = child;
                    break;
                }
            }
            if (next == null) {
                throw new CommandSyntaxException("Unknown command: '" + word + "' in '" + input + "'");
            }
            node = next;
        }
        if (node.getCommand() == null) {
            throw new CommandSyntaxException("Incomplete command: '" + input + "'");
        }
        return node.getCommand().run(new CommandContext<>(source, arguments));
    }
}
