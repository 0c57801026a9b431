package com.zalrodex.materials.registry;

import com.zalrodex.materials.material.Material;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;

import net.minecraft.resources.ResourceLocation;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Central store for all {@link Material} instances.
 *
 * Once frozen, no further materials can be registered.
 *
 * Usage:
 *   Material iron = MaterialRegistry.get("iron");
 *   Collection<Material> all = MaterialRegistry.getAll();
 */
public final class MaterialRegistry {

    private static final Logger LOGGER = LogManager.getLogger("ZalrodexMaterialRegistry");

    /**
     * These maps are insertion-ordered, so getAll() and every loop over it see materials in
     * registration order.
     */
    private static final Map<ResourceLocation, Material> BY_ID   = new LinkedHashMap<>();
    private static final Map<String, Material>           BY_NAME = new LinkedHashMap<>();

    private static boolean frozen = false;

    private MaterialRegistry() {}

    // ── Registration ─────────────────────────────────────────────────────────

    /**
     * Register a material. Throws if the registry is frozen or the id is already taken.
     */
    public static Material register(Material material) {
        // The frozen check runs first, so a duplicate registered after freezing reports frozen
        // instead.
        if (frozen) {
            throw new IllegalStateException(
                "Cannot register '" + material.getId() + "' — registry is frozen."
            );
        }
        // Uniqueness is checked by id only. A second material with the same name but another id
        // replaces the first in BY_NAME.
        if (BY_ID.containsKey(material.getId())) {
            throw new IllegalArgumentException(
                "Duplicate material: '" + material.getId() + "'"
            );
        }
        BY_ID.put(material.getId(), material);
        BY_NAME.put(material.getName(), material);
        return material;
    }

    // ── Lookup ────────────────────────────────────────────────────────────────

    /** Look up by full ResourceLocation, e.g. zalrodex:iron */
    public static Material get(ResourceLocation id) {
        return BY_ID.get(id);
    }

    /** Look up by bare material name, e.g. "iron" */
    public static Material get(String name) {
        // The query is lower-cased with Locale.ROOT, so only names stored in lower case can match.
        // A null name throws.
        return BY_NAME.get(name.toLowerCase(Locale.ROOT));
    }

    /** Get or throw if not found. */
    public static Material getOrThrow(String name) {
        Material m = get(name);
        // The message shows the name as passed, before lower-casing.
        if (m == null) throw new NoSuchElementException("Material '" + name + "' is not registered.");
        return m;
    }

    /** True if a material with this name exists. */
    public static boolean contains(String name) {
        return BY_NAME.containsKey(name.toLowerCase(Locale.ROOT));
    }

    // ── Bulk access ───────────────────────────────────────────────────────────

    /** Immutable view of all registered materials. */
    public static Collection<Material> getAll() {
        // This is a read-only view, not a copy, so it reflects later registrations.
        return Collections.unmodifiableCollection(BY_ID.values());
    }

    public static int size() {
        return BY_ID.size();
    }

    // ── Lifecycle ─────────────────────────────────────────────────────────────

    /**
     * Freeze the registry. After this point {@link #register} will throw.
     */
    public static void freeze() {
        // Repeat calls only warn. Nothing in this class sets frozen back to false.
        if (frozen) {
            LOGGER.warn("freeze() called more than once.");
            return;
        }
        LOGGER.info("Freezing material registry ({} materials)...", BY_ID.size());
        frozen = true;
        LOGGER.info("Done.");
    }

    public static boolean isFrozen() {
        return frozen;
    }
}
