// Stand-in for Forge's FluidType: a registered kind of fluid built from its properties.
package net.minecraftforge.fluids;

public class FluidType {
    public FluidType(Properties properties) {
    }

    /** Density, temperature and the like; the mod sets none. */
    public static final class Properties {
        private Properties() {}

        public static Properties create() { return new Properties(); }
    }
}
