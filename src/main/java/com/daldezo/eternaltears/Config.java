package com.daldezo.eternaltears;

import net.neoforged.neoforge.common.ModConfigSpec;

// The mod's common config (registered in EternalTearsMod); the mods list opens it through NeoForge's ConfigurationScreen
public class Config {
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    /**
     * Any define call on BUILDER has to come before this build.
     */
    public static final ModConfigSpec SPEC = BUILDER.build();
}
