// Stand-in for Pixelmon's PlayerPokedex: a player's dex numbers and their status.
package com.pixelmonmod.pixelmon.api.pokedex;

import java.util.Map;
import java.util.TreeMap;

public class PlayerPokedex {
    private final Map<Integer, PokedexRegistrationStatus> seenMap = new TreeMap<>();

    public Map<Integer, PokedexRegistrationStatus> getSeenMap() {
        return seenMap;
    }

    public void set(int dex, PokedexRegistrationStatus status) {
        seenMap.put(dex, status);
    }

    /** Pixelmon sends the Pokédex to the player's client here; the stand-in has no client. */
    public void update() {
    }
}
