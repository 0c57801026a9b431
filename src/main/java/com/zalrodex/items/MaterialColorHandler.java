/*
 * Registers one shared tint callback, on the client and the mod bus, for every MaterialItem that
 * the registry yields. The callback colours tint layer 0 with the item's material colour and layer
 * 1 white, and it returns -1 for any other layer.
 */
package com.zalrodex.items;

import com.zalrodex.materials.material.Material;
import com.zalrodex.materials.registry.ZalrodexRegistry;
import com.zalrodex.materials.registry.MaterialRegistry;

import net.minecraft.client.color.item.ItemColor;
import net.minecraft.world.item.Item;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "zalrodex", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class MaterialColorHandler {

    private MaterialColorHandler() {
    }

    @SubscribeEvent
    public static void onRegisterItemColors(RegisterColorHandlersEvent.Item event) {
        // Tint index meanings:
        // 0: Primary material color (base)
        // 1: Greyscale detail
        ItemColor tintHandler = (stack, tintIndex) -> {
            Item item = stack.m_41720_();
            // Returns opaque white on every layer for any item that is not a MaterialItem.
            if (!(item instanceof MaterialItem mi)) return 0xFFFFFFFF; // White for non-MaterialItems
            if (tintIndex == 0) return mi.getMaterial().getColor();
            if (tintIndex == 1) return 0xFFFFFFFF; // Keep detail overlays white by default
            return -1;
        };
        // Register for all known material items
        for (Material material : MaterialRegistry.getAll()) {
            for (MaterialShape shape : MaterialShape.values()) {
                MaterialItem item = ZalrodexRegistry.getItem(material, shape);
                if (item != null) {
                    event.register(tintHandler, item);
                }
            }
        }
    }
}
