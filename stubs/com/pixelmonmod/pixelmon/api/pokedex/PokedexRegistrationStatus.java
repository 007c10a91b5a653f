// Stand-in for Pixelmon's PokedexRegistrationStatus.
package com.pixelmonmod.pixelmon.api.pokedex;

public enum PokedexRegistrationStatus {
    SEEN, CAUGHT
}
