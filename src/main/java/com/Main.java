/*
 * Mod entry point: construction binds the common config spec and puts a PokedexListener on the
 * Pixelmon event bus, while static handlers on the Forge bus prepare the config/pokesync directory
 * at server start and add the psync and config commands when commands are registered. The
 * directory matters because both CSV managers create their files inside it, and createNewFile
 * throws when the parent directory is absent.
 */
package com;

import com.pixelmonmod.pixelmon.Pixelmon;
import com.ellatia.Psync;
import com.ellatia.config.config;
import com.ellatia.listener.PokedexListener;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.server.FMLServerStartedEvent;
import net.minecraftforge.fml.event.server.FMLServerStartingEvent;
import net.minecraftforge.fml.event.server.FMLServerStoppedEvent;
import net.minecraftforge.fml.event.server.FMLServerStoppingEvent;
import net.minecraftforge.server.command.ConfigCommand;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod("ellatia")
@Mod.EventBusSubscriber(modid = "ellatia")
public class Main
{
    public static final String MOD_ID = "ellatia";
    public static final Logger LOGGER = LogManager.getLogger("ellatia");

    /**
     * Set by the constructor and handed out by getInstance; it stays null until the mod object has
     * been built.
     */
    private static Main instance;

    public Main()
    {

        instance = this;

        // Registered while the mod is constructed, so Forge binds the config spec to this mod and loads it.
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, config.SPEC);

        // Registered once, as the mod is constructed once per process, however often a server starts in it.
        Pixelmon.EVENT_BUS.register(new PokedexListener());
    }

    @SubscribeEvent
    public static void onServerStarting(FMLServerStartingEvent event) {
        // The path is relative to the server's working directory; mkdirs also creates config when
        // absent, and an existing directory is left alone.
        if (!Files.isDirectory(Paths.get("config/pokesync"))) {
            File directory = new File("config/pokesync");
            directory.mkdirs();
        }

    }

    @SubscribeEvent
    public static void onServerStarted(FMLServerStartedEvent event) {

    }

    @SubscribeEvent
    public static void onCommandRegister(RegisterCommandsEvent event) {
        // Constructing Psync registers the whole psync tree on this dispatcher; the object itself
        // is not kept.
        new Psync(event.getDispatcher());
        ConfigCommand.register(event.getDispatcher());
    }

    @SubscribeEvent
    public static void onServerStopping(FMLServerStoppingEvent event) {

    }

    @SubscribeEvent
    public static void onServerStopped(FMLServerStoppedEvent event) {

    }

    public static Main getInstance() {
        return instance;
    }


    public static Logger getLogger() {
        return LOGGER;
    }


}
