// Stand-in for Minecraft's MapColor: the colours the mod's blocks show on maps.
package net.minecraft.world.level.material;

public final class MapColor {
    public static final MapColor f_283906_ = new MapColor();
    public static final MapColor f_283784_ = new MapColor();
    public static final MapColor f_283743_ = new MapColor();

    private MapColor() {}
}
