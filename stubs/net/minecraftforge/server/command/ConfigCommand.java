// Stand-in for Forge's /config command: tells the player each registered config's values and defaults.
package net.minecraftforge.server.command;

import com.mojang.brigadier.CommandDispatcher;

import java.util.Map;

import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.util.Util;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;

public class ConfigCommand {
    public static void register(CommandDispatcher<CommandSource> dispatcher) {
        // Prints only defaults, never loaded values; Forge's /config instead offers showfile,
        // which links a mod's config file.
        dispatcher.register(Commands.func_197057_a("config").executes(c -> {
            for (Map.Entry<ModConfig.Type, ForgeConfigSpec> config : ModLoadingContext.get().getConfigs().entrySet()) {
                for (ForgeConfigSpec.ConfigValue<?> value : config.getValue().getValues()) {
                    c.getSource().func_197035_h().func_145747_a(new StringTextComponent(config.getKey() + ": "
                            + String.join(".", value.getPath()) + " = " + value.getDefault()), Util.field_240973_b_);
                }
            }
            return 1;
        }));
    }
}
