// Stand-in for Minecraft's CommandSource: who ran a command, on a server with these online players.
package net.minecraft.command;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.Collection;

import net.minecraft.entity.player.ServerPlayerEntity;

public class CommandSource {
    private final ServerPlayerEntity player;
    private final Collection<ServerPlayerEntity> onlinePlayers;

    public CommandSource(ServerPlayerEntity player, Collection<ServerPlayerEntity> onlinePlayers) {
        this.player = player;
        this.onlinePlayers = onlinePlayers;
    }

    /** The player that ran the command. */
    public ServerPlayerEntity func_197035_h() throws CommandSyntaxException {
        if (player == null) {
            throw new CommandSyntaxException("A player is required to run this command here");
        }
        return player;
    }

    public Collection<ServerPlayerEntity> getOnlinePlayers() {
        return onlinePlayers;
    }
}
