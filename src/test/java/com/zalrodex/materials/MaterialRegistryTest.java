/*
 * Checks the shared registry after the built-in materials load. It covers lookup by name and by
 * id, a missing name answered with null or with an exception, duplicate registration, and the
 * freeze that locks registration. The registry stays frozen after this method returns, and later
 * test classes in the same JVM see that state.
 */
package com.zalrodex.materials;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalrodex.materials.material.Material;
import com.zalrodex.materials.registry.GTMaterials;
import com.zalrodex.materials.registry.MaterialRegistry;

import java.util.NoSuchElementException;

import net.minecraft.resources.ResourceLocation;

import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;

/**
 * MaterialRegistry is one static registry for the test JVM. This class runs first
 * (junit-platform.properties orders classes by {@link Order}): it registers only the built-in
 * materials, whose loading later only finds them there, and freezes after them, as the mod does.
 */
@Order(1)
class MaterialRegistryTest {
    @Test
    void lookupsDuplicatesAndTheFreeze() {
        GTMaterials.init();
        int size = MaterialRegistry.size();
        // Name lookups here ignore case (IRON, Stainless_Steel), and the zalrodex:steel id finds
        // the same STEEL object.
        assertSame(GTMaterials.IRON, MaterialRegistry.get("IRON"));
        assertSame(GTMaterials.STEEL, MaterialRegistry.get(new ResourceLocation("zalrodex", "steel")));
        assertTrue(MaterialRegistry.contains("Stainless_Steel"));
        // A missing name gives null from get but NoSuchElementException from getOrThrow, whose
        // message quotes the name as it was passed.
        assertNull(MaterialRegistry.get("unobtainium"));
        NoSuchElementException missing = assertThrows(NoSuchElementException.class, () -> MaterialRegistry.getOrThrow("Unobtainium"));
        assertTrue(missing.getMessage().contains("'Unobtainium'"));
        // getAll keeps an order that starts with HYDROGEN and is read-only, so clear throws.
        assertEquals(GTMaterials.HYDROGEN, MaterialRegistry.getAll().iterator().next());
        assertThrows(UnsupportedOperationException.class, () -> MaterialRegistry.getAll().clear());

        assertFalse(MaterialRegistry.isFrozen());
        // Before the freeze, a second iron is refused with IllegalArgumentException and the size
        // stays the same.
        assertThrows(IllegalArgumentException.class, () -> MaterialRegistry.register(new Material.Builder("iron").build()));
        assertEquals(size, MaterialRegistry.size());
        MaterialRegistry.freeze();
        assertTrue(MaterialRegistry.isFrozen());
        // Once frozen, the same duplicate gets IllegalStateException instead, so the frozen check
        // runs before the duplicate check. A second freeze is allowed and changes nothing.
        IllegalStateException frozen = assertThrows(IllegalStateException.class,
                () -> MaterialRegistry.register(new Material.Builder("iron").build()));
        assertTrue(frozen.getMessage().contains("frozen"));
        MaterialRegistry.freeze();
        assertEquals(size, MaterialRegistry.size());
        assertFalse(MaterialRegistry.contains("unobtainium"));
    }
}
