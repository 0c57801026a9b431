package com.zalrodex.blocks;

import com.zalrodex.Zalrodex;
import com.zalrodex.materials.registry.ZalrodexRegistry;
import com.zalrodex.materials.registry.MaterialRegistry;

import net.minecraft.client.color.block.BlockColor;
import net.minecraft.client.color.item.ItemColor;
import net.minecraft.world.item.Items;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Handles runtime coloring for all {@link MaterialBlock} instances.
 *
 * <p>Colors are queried from {@code material.getColor()} at render-time.</p>
 *
 * <h2>Adding a new material</h2>
 * <p>No changes required here. Blocks for every material in the registry are picked up
 * through ZalrodexRegistry in the same pass.</p>
 */
@Mod.EventBusSubscriber(modid = Zalrodex.MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class MaterialBlockColorHandler {

    private MaterialBlockColorHandler() {
    }

    @SubscribeEvent
    public static void onRegisterBlockColors(RegisterColorHandlersEvent.Block event) {
        // Only tint index 0 is colored. The generated models put tintindex 0 on every face, so the
        // whole cube takes the material color.
        BlockColor tint = (state, level, pos, tintIndex) -> {
            if (tintIndex == 0 && state.m_60734_() instanceof MaterialBlock materialBlock) {
                return materialBlock.getMaterial().getColor();
            }
            return 0xFFFFFFFF; // White (no tint) for other tint indices
        };

        // Register color handler for all MaterialBlocks in the registry
        for (var material : MaterialRegistry.getAll()) {
            // These suffixes must match those used for the creative tab and datagen. Blocks under
            // any other suffix are never tinted.
            for (String suffix : new String[]{"block", "casing"}) {
                var mb = ZalrodexRegistry.getBlock(material, suffix);
                if (mb != null) {
                    event.register(tint, mb);
                }
            }
        }
    }

    @SubscribeEvent
    public static void onRegisterItemColors(RegisterColorHandlersEvent.Item event) {
        ItemColor tint = (stack, tintIndex) -> {
            if (tintIndex != 0) {
                return 0xFFFFFFFF;
            }
            // Resolve the block this item represents via its registered id
            var itemKey = ForgeRegistries.ITEMS.getResourceKey(stack.m_41720_());
            // An item with no registry key gets no tint, instead of throwing.
            if (itemKey.isEmpty()) {
                return 0xFFFFFFFF;
            }
            var block = ForgeRegistries.BLOCKS.getValue(itemKey.get().m_135782_());
            if (block instanceof MaterialBlock mb) {
                return mb.getMaterial().getColor();
            }
            return 0xFFFFFFFF;
        };

        // Register item color handler for all block items in the registry
        for (var material : MaterialRegistry.getAll()) {
            for (String suffix : new String[]{"block", "casing"}) {
                var mb = ZalrodexRegistry.getBlock(material, suffix);
                if (mb != null) {
                    // A block with no registry key is skipped, because its item cannot be looked
                    // up.
                    ForgeRegistries.BLOCKS.getResourceKey(mb).ifPresent(key -> {
                        var item = ForgeRegistries.ITEMS.getValue(key.m_135782_());
                        // Skips null and the one item excluded here, so only block items found
                        // under the block's id get the tint.
                        if (item != null && item != Items.f_41852_) {
                            event.register(tint, item);
                        }
                    });
                }
            }
        }
    }
}
