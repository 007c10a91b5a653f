// Stand-in for Minecraft's EntityArgument: a player's name, or @a for all online players.
package net.minecraft.command.arguments;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.Collection;
import java.util.stream.Collectors;

import net.minecraft.command.CommandSource;
import net.minecraft.entity.player.ServerPlayerEntity;

public class EntityArgument implements ArgumentType<String> {

    /** The players argument type. */
    public static EntityArgument func_197094_d() {
        return new EntityArgument();
    }

    @Override
    public String parse(String word) {
        return word;
    }

    /** The online players that the parsed argument names. */
    public static Collection<ServerPlayerEntity> func_197090_e(CommandContext<CommandSource> context, String name) throws CommandSyntaxException {
        // Only an exact name or @a selects players here; Minecraft's selectors also take @p, @r,
        // @s and bracketed filters.
        String selector = context.getArgument(name, String.class);
        Collection<ServerPlayerEntity> players = context.getSource().getOnlinePlayers().stream()
                .filter(player -> selector.equals("@a") || selector.equals(player.func_200200_C_().getString()))
                .collect(Collectors.toList());
        if (players.isEmpty()) {
            throw new CommandSyntaxException("No player was found");
        }
        return players;
    }
}
