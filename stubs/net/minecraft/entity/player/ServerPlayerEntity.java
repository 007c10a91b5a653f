// Stand-in for Minecraft's ServerPlayerEntity: an online player, whose chat is printed and kept.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.util.text.StringTextComponent;

public class ServerPlayerEntity {
    private final String name;
    private final UUID uuid;
    private final List<String> messages = new ArrayList<>();

    public ServerPlayerEntity(String name, UUID uuid) {
        this.name = name;
        this.uuid = uuid;
    }

    /** The UUID as a String. */
    public String func_189512_bd() {
        return uuid.toString();
    }

    /** The UUID. */
    public UUID func_110124_au() {
        return uuid;
    }

    /** The name. */
    public StringTextComponent func_200200_C_() {
        return new StringTextComponent(name);
    }

    /** Delivers a chat message to this player. */
    public void func_145747_a(StringTextComponent message, UUID sender) {
        messages.add(message.getString());
        System.out.println("[" + name + "] " + message.getString());
    }

    public List<String> getMessages() {
        return messages;
    }
}
