// Stand-in for Forge's ForgeConfigSpec: a config built from its Builder; it holds no settings here, as the mod defines none.
package net.minecraftforge.common;

public final class ForgeConfigSpec {
    private ForgeConfigSpec() {}

    public static final class Builder {
        public ForgeConfigSpec build() { return new ForgeConfigSpec(); }
    }
}
