/*
 * Lists every item form a material can take, each with a lowercase id, an English display name, an
 * optional MaterialFlag and a texture base name. MaterialColorHandler goes through all values to
 * find each material's items, and MaterialItem shows getDisplayName in its name and tooltip. In
 * every constant the texture base is the same string as the id.
 */
package com.zalrodex.items;

import com.zalrodex.materials.flags.MaterialFlag;

/**
 * Defines all possible item shapes a material can have.
 */
public enum MaterialShape {
    DUST("dust", "Dust", MaterialFlag.GENERATE_DUST, "dust"),
    SMALL_DUST("small_dust", "Small Dust", MaterialFlag.GENERATE_SMALL_DUST, "small_dust"),
    TINY_DUST("tiny_dust", "Tiny Dust", MaterialFlag.GENERATE_TINY_DUST, "tiny_dust"),
    INGOT("ingot", "Ingot", null, "ingot"),
    INGOT_HOT("ingot_hot", "Hot Ingot", MaterialFlag.GENERATE_HOT_INGOT, "ingot_hot"),
    NUGGET("nugget", "Nugget", null, "nugget"),
    GEM("gem", "Gem", null, "gem"),
    PLATE("plate", "Plate", MaterialFlag.GENERATE_PLATE, "plate"),
    DOUBLE_PLATE("double_plate", "Double Plate", MaterialFlag.GENERATE_DOUBLE_PLATE, "double_plate"),
    DENSE_PLATE("dense_plate", "Dense Plate", MaterialFlag.GENERATE_DENSE_PLATE, "dense_plate"),
    FOIL("foil", "Foil", MaterialFlag.GENERATE_FOIL, "foil"),
    ROD("rod", "Rod", MaterialFlag.GENERATE_ROD, "rod"),
    LONG_ROD("long_rod", "Long Rod", MaterialFlag.GENERATE_LONG_ROD, "long_rod"),
    /**
     * The id "wire_fine" reverses the word order of the constant name FINE_WIRE.
     */
    FINE_WIRE("wire_fine", "Fine Wire", MaterialFlag.GENERATE_FINE_WIRE, "wire_fine"),
    /**
     * BOLT uses GENERATE_BOLT_SCREW while SCREW has its own GENERATE_SCREW, so the two forms
     * depend on different flags.
     */
    BOLT("bolt", "Bolt", MaterialFlag.GENERATE_BOLT_SCREW, "bolt"),
    SCREW("screw", "Screw", MaterialFlag.GENERATE_SCREW, "screw"),
    RING("ring", "Ring", MaterialFlag.GENERATE_RING, "ring"),
    SPRING("spring", "Spring", MaterialFlag.GENERATE_SPRING, "spring"),
    SPRING_SMALL("spring_small", "Small Spring", MaterialFlag.GENERATE_SPRING_SMALL, "spring_small"),
    GEAR("gear", "Gear", MaterialFlag.GENERATE_GEAR, "gear"),
    ROTOR("rotor", "Rotor", MaterialFlag.GENERATE_ROTOR, "rotor"),
    LENS("lens", "Lens", MaterialFlag.GENERATE_LENS, "lens"),
    CRUSHED_ORE("crushed_ore", "Crushed Ore", MaterialFlag.GENERATE_CRUSHED_ORE, "crushed_ore");

    private final String name;
    private final String displayName;
    private final MaterialFlag flag;
    private final String textureBase; // base name for texture lookup

    MaterialShape(String name, String displayName, MaterialFlag flag, String textureBase) {
        this.name = name;
        this.displayName = displayName;
        this.flag = flag;
        this.textureBase = textureBase;
    }

    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return displayName;
    }

    /**
     * Returns null for INGOT, NUGGET and GEM, so callers must handle a missing flag.
     */
    public MaterialFlag getFlag() {
        return flag;
    }

    /**
     * Returns the same string as getName for every constant.
     */
    public String getTextureBase() {
        return textureBase;
    }
}
