package com.zalrodex.materials.flags;

/**
 * Boolean flags for material behavior. These drive automatic recipe generation,
 * unification, and world generation.
 */
public enum MaterialFlag {
    // ============ GENERATION FLAGS ============

    GENERATE_DUST,
    /**
     * Each material keeps its flags in a set, so adding a flag twice has no effect. Reordering
     * these constants changes their ordinal values, so anything relying on ordinals would see
     * different flags.
     */
    GENERATE_SMALL_DUST,
    GENERATE_TINY_DUST,
    GENERATE_HOT_INGOT,
    GENERATE_PLATE,
    GENERATE_DOUBLE_PLATE,
    GENERATE_DENSE_PLATE,
    GENERATE_FOIL,
    GENERATE_ROD,
    GENERATE_LONG_ROD,
    GENERATE_FINE_WIRE,
    GENERATE_BOLT_SCREW,
    GENERATE_SCREW,
    GENERATE_RING,
    GENERATE_SPRING,
    GENERATE_SPRING_SMALL,
    GENERATE_GEAR,
    GENERATE_LENS,
    GENERATE_ROTOR,
    GENERATE_CRUSHED_ORE,
    GENERATE_PURIFIED_ORE,
    GENERATE_ORE_DUST,
    GENERATE_TOOL_HEADS,

    // ============ BEHAVIOR FLAGS ============

    FLAMMABLE,
    EXPLOSIVE,
    RADIOACTIVE,
    NO_WORKING,         // Cannot be mechanically worked
    NO_UNIFICATION,     // Skip automatic recipe unification

    // ============ SPECIAL FLAGS ============

    BLAST_FURNACE_CALCITE_DOUBLE,
    IS_ALLOY,           // Alloy made from its components
    EMISSIVE            // Glows in the dark
}
