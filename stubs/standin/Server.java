// Stand-in for the Minecraft Forge server that loads the mod: players join by name, then each line of
// standard input is a player's command, Pokédex entry or look at the Pokédex.
package standin;

import com.Main;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.pixelmonmod.pixelmon.Pixelmon;
import com.pixelmonmod.pixelmon.api.events.PokedexEvent;
import com.pixelmonmod.pixelmon.api.pokedex.PokedexRegistrationStatus;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.species.Species;
import com.pixelmonmod.pixelmon.api.storage.PlayerPartyStorage;
import com.pixelmonmod.pixelmon.api.storage.StorageProxy;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.command.CommandSource;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.Util;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.event.server.FMLServerStartedEvent;
import net.minecraftforge.fml.event.server.FMLServerStartingEvent;
import net.minecraftforge.fml.event.server.FMLServerStoppedEvent;
import net.minecraftforge.fml.event.server.FMLServerStoppingEvent;

public class Server {
    private final EventBus forgeBus = new EventBus();
    private final CommandDispatcher<CommandSource> dispatcher = new CommandDispatcher<>();
    /**
     * Players are fixed at construction; a Minecraft server lets players join and leave while
     * running.
     */
    private final Map<String, ServerPlayerEntity> players = new LinkedHashMap<>();

    /** Players join with an offline-mode UUID and a party storage, then the mod is loaded and the server starts. */
    public Server(String... names) {
        for (String name : names) {
            UUID uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
            players.put(name, new ServerPlayerEntity(name, uuid));
            StorageProxy.addParty(uuid, new PlayerPartyStorage(name));
        }
        ModLoadingContext.get().setActiveContainer(Main.MOD_ID);
        new Main();
        ModLoadingContext.get().setActiveContainer(null);
        // Puts Main's static subscribers on the bus whatever its annotations; Forge finds
        // @Mod.EventBusSubscriber classes by scanning.
        forgeBus.register(Main.class);
        forgeBus.post(new FMLServerStartingEvent());
        forgeBus.post(new RegisterCommandsEvent(dispatcher));
        forgeBus.post(new FMLServerStartedEvent());
    }

    public ServerPlayerEntity getPlayer(String name) {
        return players.get(name);
    }

    /** Runs one line: "<player> /<command>", "<player> dex <number> <SEEN|CAUGHT>" or "<player> pokedex". */
    public void run(String line) {
        String[] words = line.trim().split(" +", 2);
        ServerPlayerEntity player = players.get(words[0]);
        String action = words.length > 1 ? words[1] : "";
        if (player == null) {
            System.out.println("No player named '" + words[0] + "' is online");
        } else if (action.startsWith("/")) {
            try {
                dispatcher.execute(action.substring(1), new CommandSource(player, players.values()));
            } catch (CommandSyntaxException e) {
                player.func_145747_a(new StringTextComponent(e.getMessage()), Util.field_240973_b_);
            }
        } else if (action.matches("dex \\d+ (SEEN|CAUGHT)")) {
            String[] entry = action.split(" ");
            int dex = Integer.parseInt(entry[1]);
            PokedexRegistrationStatus status = PokedexRegistrationStatus.valueOf(entry[2]);
            StorageProxy.getParty(player.func_110124_au()).playerPokedex.set(dex, status);
            Pixelmon.EVENT_BUS.post(new PokedexEvent.Post(player, new Pokemon(new Species(dex)), status));
        } else if (action.equals("pokedex")) {
            System.out.println(words[0] + "'s Pokedex: " + StorageProxy.getParty(player.func_110124_au()).playerPokedex.getSeenMap());
        } else {
            System.out.println("Unknown line: " + line);
        }
    }

    public void stop() {
        forgeBus.post(new FMLServerStoppingEvent());
        forgeBus.post(new FMLServerStoppedEvent());
    }

    public static void main(String[] args) throws IOException {
        Server server = new Server(args);
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = input.readLine(); line != null; line = input.readLine()) {
            server.run(line);
        }
        server.stop();
    }
}
