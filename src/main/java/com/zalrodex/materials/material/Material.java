/*
 * Describes one material as a set of read-only data: identity, display name, color, tier, behavior
 * flags, component stacks and a map of property objects keyed by property class. Instances come
 * only from the nested Builder. Callers chain property and flag methods, then build() checks one
 * consistency rule and passes the builder's collections to the private constructor. Other code
 * then queries the material by property class. getProperty is strict and throws when the property
 * is absent, while findProperty and hasProperty are lenient.
 */
package com.zalrodex.materials.material;

import com.zalrodex.materials.flags.MaterialFlag;
import com.zalrodex.materials.properties.IMaterialProperty;
import com.zalrodex.materials.properties.MaterialProperties;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fluids.FluidType;

/**
 * Core class representing a material in Zalrodex.
 * Uses a property system to define what the material can do (is it a metal? ore? fluid? gas?).
 */
public class Material {

    /**
     * Always in the zalrodex namespace, with the builder's lower-cased name as the path, so
     * builders named "Bronze" and "bronze" yield equal ids.
     */
    private final ResourceLocation id;
    private final String localizedName;
    private final int color; // ARGB integer color
    private final int tier;

    /**
     * Keyed by the exact class each property was stored under, so lookups must pass that same
     * concrete class; asking with IMaterialProperty or a superclass finds nothing.
     */
    private final Map<Class<? extends IMaterialProperty>, IMaterialProperty> properties;
    private final Set<MaterialFlag> flags;
    private final List<MaterialStack> components;

    private Material(Builder builder) {
        this.id = ResourceLocation.fromNamespaceAndPath("zalrodex", builder.name);
        // Without an explicit name, one is derived from the lower-cased path: "stainless_steel"
        // becomes "Stainless steel", since only the first character is upper-cased and underscores
        // become spaces.
        this.localizedName = builder.localizedName != null ? builder.localizedName : capitalize(builder.name);
        this.color = builder.color;
        this.tier = builder.tier;

        // Read-only views, so callers of getFlags, getComponents and the property lookups cannot
        // add or remove entries.
        this.properties = Collections.unmodifiableMap(builder.properties);
        this.flags = Collections.unmodifiableSet(builder.flags);
        this.components = Collections.unmodifiableList(builder.components);
    }

    // ============ PROPERTY ACCESS ============

    public <T extends IMaterialProperty> boolean hasProperty(Class<T> propertyClass) {
        return properties.containsKey(propertyClass);
    }

    /**
     * Strict lookup for code that requires the property: a missing one throws
     * IllegalStateException naming the material and class rather than returning null. The
     * unchecked cast holds because the builder stores each property under its own class.
     */
    public <T extends IMaterialProperty> T getProperty(Class<T> propertyClass) {
        IMaterialProperty prop = properties.get(propertyClass);
        if (prop == null) {
            throw new IllegalStateException(
                "Material '" + id + "' does not have property: " + propertyClass.getSimpleName());
        }
        return (T) prop;
    }

    /**
     * Lenient counterpart of getProperty, giving an empty Optional when the property is absent.
     */
    public <T extends IMaterialProperty> Optional<T> findProperty(Class<T> propertyClass) {
        return Optional.ofNullable((T) properties.get(propertyClass));
    }

    public boolean hasFlag(MaterialFlag flag) {
        return flags.contains(flag);
    }


    /**
     * Checks go by property presence only; since ingot() and gem() also add Dust, any ingot or gem
     * material also reports isDust() as true.
     */
    public boolean isIngot()  { return hasProperty(MaterialProperties.Ingot.class);  }
    public boolean isGem()    { return hasProperty(MaterialProperties.Gem.class);    }
    public boolean isDust()   { return hasProperty(MaterialProperties.Dust.class);   }
    public boolean isFluid()  { return hasProperty(MaterialProperties.Fluid.class);  }
    public boolean isPlasma() { return hasProperty(MaterialProperties.Plasma.class); }


    public ResourceLocation getId() {
        return id;
    }

    public String getName() {
        return id.m_135815_();
    }

    public String getLocalizedName() {
        return localizedName;
    }

    public int getColor() {
        return color;
    }

    public int getTier() {
        return tier;
    }

    public List<MaterialStack> getComponents() {
        return components;
    }

    public Set<MaterialFlag> getFlags() {
        return flags;
    }

    @Override
    public String toString() {
        return id.toString();
    }

    private static String capitalize(String s) {
        if (s == null || s.isEmpty()) return s;
        return Character.toUpperCase(s.charAt(0)) + s.substring(1).replace('_', ' ');
    }

    // ============ BUILDER ============

    public static class Builder {
        private final String name;
        private String localizedName;
        /**
         * Defaults to opaque white and tier 0 when color() or tier() is never called.
         */
        private int color = 0xFFFFFFFF;
        private int tier = 0;

        /**
         * Insertion-ordered, so properties, flags and components keep the order of the builder
         * calls; a repeated flag is stored once, and a repeated property replaces the earlier one.
         */
        private final Map<Class<? extends IMaterialProperty>, IMaterialProperty> properties = new LinkedHashMap<>();
        private final Set<MaterialFlag> flags = new LinkedHashSet<>();
        private final List<MaterialStack> components = new ArrayList<>();

        public Builder(String name) {
            // Rejects null, empty and whitespace-only names, then lower-cases with Locale.ROOT so
            // the id path does not depend on the system locale.
            if (name == null || name.isBlank()) {
                throw new IllegalArgumentException("Material name cannot be blank");
            }
            this.name = name.toLowerCase(Locale.ROOT);
        }

        public Builder name(String localizedName) {
            this.localizedName = localizedName;
            return this;
        }

        /**
         * A zero alpha byte is read as plain RGB and made opaque: 0x00B87333 becomes 0xFFB87333,
         * while 0x80FF0000 keeps its alpha.
         */
        public Builder color(int color) {
            // Ensure opaque if only RGB is provided
            this.color = (color & 0xFF000000) == 0 ? (0xFF000000 | color) : color;
            return this;
        }

        public Builder tier(int tier) {
            this.tier = tier;
            return this;
        }


        public Builder dust() { return dust(0); }

        /**
         * Replaces any Dust added earlier, including one created implicitly by ingot() or gem().
         */
        public Builder dust(int harvestLevel) {
            properties.put(MaterialProperties.Dust.class, new MaterialProperties.Dust(harvestLevel));
            return this;
        }

        public Builder ingot() { return ingot(0); }

        /**
         * Adds Dust only when none exists, so dust(1) followed by ingot(2) keeps harvest level 1;
         * the level feeds only that implicit Dust, and the Ingot itself stores none.
         */
        public Builder ingot(int harvestLevel) {
            if (!properties.containsKey(MaterialProperties.Dust.class)) dust(harvestLevel);
            properties.put(MaterialProperties.Ingot.class, new MaterialProperties.Ingot());
            return this;
        }

        public Builder gem() {
            if (!properties.containsKey(MaterialProperties.Dust.class)) dust();
            properties.put(MaterialProperties.Gem.class, new MaterialProperties.Gem());
            return this;
        }

        /**
         * Melting point 0 counts as unset, and build() rejects it when ingot() was also called, so
         * metals need a positive value from fluid(meltingPoint).
         */
        public Builder fluid() { return fluid(0, FluidType.Properties.create()); }

        public Builder fluid(int meltingPoint) {
            return fluid(meltingPoint, FluidType.Properties.create());
        }

        public Builder fluid(int meltingPoint, FluidType.Properties fluidTypeProps) {
            properties.put(MaterialProperties.Fluid.class,
                new MaterialProperties.Fluid(meltingPoint, fluidTypeProps));
            return this;
        }

        public Builder plasma() {
            properties.put(MaterialProperties.Plasma.class, new MaterialProperties.Plasma());
            return this;
        }


        public Builder ore() { return ore(1, 1); }

        public Builder ore(int oreMultiplier, int byProductMultiplier) {
            properties.put(MaterialProperties.Ore.class,
                new MaterialProperties.Ore(oreMultiplier, byProductMultiplier));
            return this;
        }


        public Builder tool(float speed, float attackDamage, int durability, int harvestLevel) {
            properties.put(MaterialProperties.Tool.class,
                new MaterialProperties.Tool(speed, attackDamage, durability, harvestLevel));
            return this;
        }


        public Builder wire(int voltage, int amperage, int lossPerBlock) {
            properties.put(MaterialProperties.Wire.class,
                new MaterialProperties.Wire(voltage, amperage, lossPerBlock));
            return this;
        }


        public Builder flags(MaterialFlag... newFlags) {
            flags.addAll(Arrays.asList(newFlags));
            return this;
        }


        /**
         * Reads args as Material, Integer pairs: components(copper, 3, tin, 1) adds copper×3 then
         * tin×1. An odd count throws before anything is added; a wrong type throws
         * ClassCastException, and MaterialStack rejects a null material or non-positive amount,
         * after any earlier pairs were already added.
         */
        public Builder components(Object... args) {
            if (args.length % 2 != 0) {
                throw new IllegalArgumentException(
                        "components() requires alternating Material, Integer pairs");
            }
            for (int i = 0; i < args.length; i += 2) {
                components.add(new MaterialStack((Material) args[i], (Integer) args[i + 1]));
            }
            return this;
        }

        public Material build() {
            // Checked at build time, so the order of ingot() and fluid() calls does not matter; a
            // fluid without an ingot may keep melting point 0.
            if (properties.containsKey(MaterialProperties.Ingot.class) && properties.containsKey(MaterialProperties.Fluid.class)) {
                var fp = (MaterialProperties.Fluid) properties.get(MaterialProperties.Fluid.class);
                if (fp.getMeltingPoint() == 0) {
                    throw new IllegalStateException("Material '" + name + "': ingot+fluid requires a melting point > 0.");
                }
            }
            return new Material(this);
        }
    }
}
