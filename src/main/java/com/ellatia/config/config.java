/*
 * Builds a Forge config spec with one section holding an integer defaulting to 3 and a string list
 * defaulting to empty, exposing both values and the built SPEC as static constants.
 */
package com.ellatia.config;

import java.util.ArrayList;

import net.minecraftforge.common.ForgeConfigSpec;

public final class config {

    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final ForgeConfigSpec SPEC;

    public static final ForgeConfigSpec.ConfigValue<Integer> example_integer;
    public static final ForgeConfigSpec.ConfigValue<ArrayList<String>> groups;

    static {
        BUILDER.push("CONFIG for Tutorial Mod!");

        example_integer = BUILDER
                .comment("This is an Integer. Default value is 3.")
                .define("Example Intger", 3);
        groups = BUILDER.define("test", new ArrayList<String>());

        // The section is closed before build, so the spec covers both values defined above.
        BUILDER.pop();
        SPEC = BUILDER.build();
    }
}
