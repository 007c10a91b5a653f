// Stand-in for Pixelmon's PokedexEvent: posted when a player registers a Pokémon in the Pokédex.
package com.pixelmonmod.pixelmon.api.events;

import com.pixelmonmod.pixelmon.api.pokedex.PokedexRegistrationStatus;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraftforge.eventbus.api.Event;

public class PokedexEvent {
    /** Posted after the entry is set in the player's own Pokédex. */
    public static class Post extends Event {
        private final ServerPlayerEntity player;
        private final Pokemon pokemon;
        private final PokedexRegistrationStatus newStatus;

        public Post(ServerPlayerEntity player, Pokemon pokemon, PokedexRegistrationStatus newStatus) {
            this.player = player;
            this.pokemon = pokemon;
            this.newStatus = newStatus;
        }

        public ServerPlayerEntity getPlayer() {
            return player;
        }

        public Pokemon getPokemon() {
            return pokemon;
        }

        public PokedexRegistrationStatus getNewStatus() {
            return newStatus;
        }
    }
}
