package com.ellatia.listener;

import com.pixelmonmod.pixelmon.api.events.PokedexEvent;
import com.pixelmonmod.pixelmon.api.pokedex.PlayerPokedex;
import com.pixelmonmod.pixelmon.api.pokedex.PokedexRegistrationStatus;
import com.pixelmonmod.pixelmon.api.storage.StorageProxy;
import com.ellatia.Group;
import com.ellatia.PokedexGroupManager;

import java.util.UUID;

import net.minecraftforge.eventbus.api.SubscribeEvent;

public class PokedexListener {

    @SubscribeEvent
    public void onPokedexUpdate(PokedexEvent.Post event) {
        int dex = event.getPokemon().getSpecies().getDex();
        // The string form of the player's id is looked up, and each group's members are parsed
        // back with UUID.fromString. A new manager each event, as its groups pile up across reads.
        for (Group group : new PokedexGroupManager().findUsersGroups(event.getPlayer().func_189512_bd())) {
            for (String member : group.getGroupMembers()) {
                PlayerPokedex pokedex = StorageProxy.getParty(UUID.fromString(member)).playerPokedex;
                // Every member of every group gets the same dex number and status, including the
                // player who caught it, unless that member has already caught the species.
                if (pokedex.getSeenMap().get(dex) != PokedexRegistrationStatus.CAUGHT) {
                    pokedex.set(dex, event.getNewStatus());
                }
                // The update runs after each member's set, so the change reaches that member's
                // pokedex.
                pokedex.update();
            }
        }
    }
}
