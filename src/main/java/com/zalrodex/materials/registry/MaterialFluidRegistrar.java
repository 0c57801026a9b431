package com.zalrodex.materials.registry;

import com.zalrodex.materials.material.Material;
import com.zalrodex.materials.properties.MaterialProperties;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.fluids.FluidType;
import net.minecraftforge.registries.DeferredRegister;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Registers Forge {@link FluidType}s for every fluid material.
 *
 * ── Fluid IDs ─────────────────────────────────────────────────────
 *
 *   Molten metals (ingot materials with a melting point above 0):
 *                  fluid_id = "molten_" + material.name
 *   All other fluid materials use the material name directly.
 */
public final class MaterialFluidRegistrar {

    private static final Logger LOGGER = LogManager.getLogger("ZalrodexFluidRegistrar");

    private MaterialFluidRegistrar() {}

    /**
     * Register {@link FluidType}s for all materials that have a {@link MaterialProperties.Fluid}.
     */
    public static void register(
            DeferredRegister<FluidType> fluidTypeRegister,
            DeferredRegister<Fluid>     fluidRegister) {

        int count = 0;

        // Only fluid materials are queued. count ends as the number of FluidTypes queued, not
        // Fluids.
        for (Material material : MaterialRegistry.getAll()) {
            if (!material.isFluid()) continue;

            // fp is captured by the supplier, and the FluidType is built only when the registry
            // event fires.
            MaterialProperties.Fluid fp = material.getProperty(MaterialProperties.Fluid.class);
            // The same fluidId is used for lookups, so the registered name and fluidLocation
            // agree.
            String fid = fluidId(material);
            material.getColor();

            // FluidType
            fluidTypeRegister.register(fid, () -> new FluidType(fp.getFluidTypeProperties()));

            count++;
        }

        LOGGER.info("Queued {} fluid registrations.", count);
    }

    // ── ID helpers (shared across the whole fluid system) ─────────────────────

    /**
     * The registry ID for a material's fluid.
     * Pattern:  {@code molten_<material_name>}  for molten fluids.
     */
    public static String fluidId(Material material) {
        // A non-fluid material also gets its bare name here.
        if (material.isFluid()) {
            MaterialProperties.Fluid fp =
                material.getProperty(MaterialProperties.Fluid.class);
            // The molten prefix needs a melting point above 0 and an ingot material. An ingot
            // "iron" gives molten_iron. A melting point of 0 or below, or a non-ingot fluid, keeps
            // the bare name.
            if (fp.getMeltingPoint() > 0 && material.isIngot()) {
                return "molten_" + material.getName();
            }
        }
        // Non-molten fluid — use material name directly
        return material.getName();
    }

    /**
     * ResourceLocation for the material's fluid in the mod namespace.
     */
    public static ResourceLocation fluidLocation(Material material) {
        // For example, this gives zalrodex:molten_iron.
        return ResourceLocation.fromNamespaceAndPath("zalrodex", fluidId(material));
    }
}
