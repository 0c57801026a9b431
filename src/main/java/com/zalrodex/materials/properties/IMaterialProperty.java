package com.zalrodex.materials.properties;

import com.zalrodex.materials.material.Material;

/**
 * Base marker for all material properties.
 * A Material instance holds a map of its properties by class. Subsystems query individual property types.
 */
public interface IMaterialProperty {
    /** Hook to validate or complete this property for its material. Default is a no-op. */
    default void verifyProperty(Material thisMaterial) {}
}
