// Stand-in for Pixelmon's party storage: a player's name and Pokédex, kept in memory.
package com.pixelmonmod.pixelmon.api.storage;

import com.pixelmonmod.pixelmon.api.pokedex.PlayerPokedex;

public class PlayerPartyStorage {
    public final PlayerPokedex playerPokedex = new PlayerPokedex();
    private final String playerName;

    public PlayerPartyStorage(String playerName) {
        this.playerName = playerName;
    }

    public String getPlayerName() {
        return playerName;
    }
}
