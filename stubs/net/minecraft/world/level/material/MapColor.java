// Stand-in for Minecraft's MapColor: the colours the mod's blocks show on maps.
package net.minecraft.world.level.material;

public final class MapColor {
    public static final MapColor f_283906_ = new MapColor(0xA7A7A7);
    public static final MapColor f_283784_ = new MapColor(0x707070);
    public static final MapColor f_283743_ = new MapColor(0x999999);

    public final int col;

    private MapColor(int col) { this.col = col; }
}
