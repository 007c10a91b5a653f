// Stand-in for Pixelmon's Pokemon: its species.
package com.pixelmonmod.pixelmon.api.pokemon;

import com.pixelmonmod.pixelmon.api.pokemon.species.Species;

/**
 * Holds only a species, unlike Pixelmon's Pokemon, which carries its full data.
 */
public class Pokemon {
    private final Species species;

    public Pokemon(Species species) {
        this.species = species;
    }

    public Species getSpecies() {
        return species;
    }
}
