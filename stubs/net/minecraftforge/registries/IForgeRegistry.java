// Stand-in for Forge's IForgeRegistry: a map between ids and values.
package net.minecraftforge.registries;

import java.util.Optional;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface IForgeRegistry<V> {
    ResourceKey<Registry<V>> getRegistryKey();

    /** The value under the id, or the registry's default (for items, air) when there is none. */
    V getValue(ResourceLocation id);

    ResourceLocation getKey(V value);

    Optional<ResourceKey<V>> getResourceKey(V value);
}
