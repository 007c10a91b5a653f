// Stand-in for Minecraft's Commands: the builders of command nodes over a CommandSource.
package net.minecraft.command;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;

public class Commands {
    /** A literal node. */
    public static LiteralArgumentBuilder<CommandSource> func_197057_a(String literal) {
        return new LiteralArgumentBuilder<>(literal);
    }

    /** A required argument node. */
    public static <T> RequiredArgumentBuilder<CommandSource, T> func_197056_a(String name, ArgumentType<T> type) {
        return new RequiredArgumentBuilder<>(name, type);
    }
}
