// Stand-in for Forge's ForgeRegistry: one registry's ids and values, found again by the registry's key.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public final class ForgeRegistry<V> implements IForgeRegistry<V> {
    private static final Map<ResourceLocation, ForgeRegistry<?>> BY_KEY = new HashMap<>();

    private final ResourceKey<Registry<V>> key;
    private final Supplier<V> defaultValue;
    private final Map<ResourceLocation, V> values = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> ids = new HashMap<>();

    private ForgeRegistry(ResourceKey<Registry<V>> key, Supplier<V> defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @SuppressWarnings("unchecked")
    public static <V> ForgeRegistry<V> of(ResourceKey<? extends Registry<V>> key, Supplier<V> defaultValue) {
        return (ForgeRegistry<V>) BY_KEY.computeIfAbsent(key.m_135782_(),
                k -> new ForgeRegistry<>((ResourceKey<Registry<V>>) key, defaultValue));
    }

    public static <V> ForgeRegistry<V> of(ResourceKey<? extends Registry<V>> key) { return of(key, () -> null); }

    /**
     * Registration is allowed at any time here, where Forge throws once a registry is locked; a
     * repeated id throws, as in Forge.
     */
    public void register(ResourceLocation id, V value) {
        if (values.putIfAbsent(id, value) != null) throw new IllegalStateException("Duplicate registration: " + id);
        ids.put(value, id);
    }

    public Map<ResourceLocation, V> getEntries() { return values; }

    @Override
    public ResourceKey<Registry<V>> getRegistryKey() { return key; }

    @Override
    public V getValue(ResourceLocation id) {
        V fallback = defaultValue.get();
        return values.getOrDefault(id, fallback);
    }

    @Override
    public ResourceLocation getKey(V value) { return ids.get(value); }

    @Override
    public Optional<ResourceKey<V>> getResourceKey(V value) {
        return Optional.ofNullable(ids.get(value)).map(id -> ResourceKey.create(key, id));
    }
}
