// Stand-in for Forge's FMLServerStartedEvent, posted by the server.
package net.minecraftforge.fml.event.server;

import net.minecraftforge.eventbus.api.Event;

public class FMLServerStartedEvent extends Event {
}
