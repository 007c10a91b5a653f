// Stand-in for Pixelmon's Species: its dex number.
package com.pixelmonmod.pixelmon.api.pokemon.species;

public class Species {
    private final int dex;

    public Species(int dex) {
        this.dex = dex;
    }

    public int getDex() {
        return dex;
    }
}
