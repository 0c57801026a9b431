// Stand-in for Minecraft's Fluid: the type of the fluid registry's entries.
package net.minecraft.world.level.material;

public abstract class Fluid {
}
