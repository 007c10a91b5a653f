// Stand-in for Forge's ModLoadingContext: records the configs a mod registers while it is constructed.
package net.minecraftforge.fml;

import java.util.EnumMap;
import java.util.Map;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();
    private final Map<ModConfig.Type, ForgeConfigSpec> configs = new EnumMap<>(ModConfig.Type.class);
    private String activeContainer;

    public static ModLoadingContext get() {
        return INSTANCE;
    }

    /** The host sets the mod it is constructing, and null after. */
    public void setActiveContainer(String modId) {
        activeContainer = modId;
    }

    /** A config registered while no mod is constructed binds to no mod and is never loaded. */
    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        if (activeContainer != null) {
            configs.put(type, spec);
        }
    }

    public Map<ModConfig.Type, ForgeConfigSpec> getConfigs() {
        return configs;
    }
}
