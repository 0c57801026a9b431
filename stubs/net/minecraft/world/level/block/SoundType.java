// Stand-in for Minecraft's SoundType: the metal sounds the mod's blocks use.
package net.minecraft.world.level.block;

public final class SoundType {
    public static final SoundType f_56743_ = new SoundType();
}
