package com.zalrodex;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * The mod's COMMON config. It holds no settings yet, since nothing reads any.
 */
public class Config {
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    static final ForgeConfigSpec SPEC = BUILDER.build();
}
