/*
 * Two data providers run from the mod's data generation hook, and both walk every registered
 * material. Items looks up each material/shape pair, skips pairs with no item, and writes an
 * item/generated model. Fine wire and hot ingot get two texture layers; every other shape gets one
 * layer from its texture base. Blocks handles each material's block and casing, writing a
 * full-cube model whose faces all use tint index 0, a blockstate that sends every state to it, and
 * a block item model. Tint index 0 is the index the color handler answers with the material color.
 */
package com.zalrodex.datagen;

import com.zalrodex.Zalrodex;
import com.zalrodex.blocks.MaterialBlock;
import com.zalrodex.items.MaterialItem;
import com.zalrodex.items.MaterialShape;
import com.zalrodex.materials.material.Material;
import com.zalrodex.materials.registry.ZalrodexRegistry;
import com.zalrodex.materials.registry.MaterialRegistry;

import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.model.generators.BlockModelBuilder;
import net.minecraftforge.client.model.generators.BlockStateProvider;
import net.minecraftforge.client.model.generators.ConfiguredModel;
import net.minecraftforge.client.model.generators.ItemModelProvider;
import net.minecraftforge.common.data.ExistingFileHelper;

/**
 * Data-generates item models for all generated material items and tinted block models/blockstates
 * for all generated material blocks.
 * <p>
 * Textures are resolved from:
 *   item/material_shapes/&lt;shape texture base&gt;
 *   item/material_shapes/wire_fine + wire_fine_overlay (two layers)
 *   item/material_shapes/ingot_hot + ingot_hot_overlay (two layers)
 *   block/block_metal
 *   block/block_gem
 *   block/block_machine_casing
 */
public class MaterialModelProvider {

    // ── Item model provider ──────────────────────────────────────────────────

    public static class Items extends ItemModelProvider {

        public Items(PackOutput output, ExistingFileHelper existingFileHelper) {
            super(output, Zalrodex.MODID, existingFileHelper);
        }

        @Override
        protected void registerModels() {
            for (Material mat : MaterialRegistry.getAll()) {
                for (MaterialShape shape : MaterialShape.values()) {
                    MaterialItem item = ZalrodexRegistry.getItem(mat, shape);
                    if (item == null) continue;

                    // Item models are found by the item's registry name, so this id has to match
                    // it; a material named iron and a shape named plate give iron_plate.
                    String itemId = mat.getName() + "_" + shape.getName();
                    String texPath = "item/material_shapes/" + shape.getTextureBase();

                    // Fine wire and hot ingot take fixed texture paths instead of texPath, which
                    // gives the item two layers, layer0 and layer1.
                    if (shape == MaterialShape.FINE_WIRE) {
                        // Two-layer: fine wire base + overlay
                        withExistingParent(itemId, "item/generated")
                                .texture("layer0", ResourceLocation.fromNamespaceAndPath(Zalrodex.MODID,
                                        "item/material_shapes/wire_fine"))
                                .texture("layer1", ResourceLocation.fromNamespaceAndPath(Zalrodex.MODID,
                                        "item/material_shapes/wire_fine_overlay"))
                                .renderType("cutout");
                    } else if (shape == MaterialShape.INGOT_HOT) {
                        // Two-layer: hot ingot base + overlay
                        withExistingParent(itemId, "item/generated")
                                .texture("layer0", ResourceLocation.fromNamespaceAndPath(Zalrodex.MODID,
                                        "item/material_shapes/ingot_hot"))
                                .texture("layer1", ResourceLocation.fromNamespaceAndPath(Zalrodex.MODID,
                                        "item/material_shapes/ingot_hot_overlay"))
                                .renderType("cutout");
                    } else {
                        // All other shapes get a single layer from their texture base under
                        // item/material_shapes/; every branch sets the cutout render type.
                        withExistingParent(itemId, "item/generated")
                                .texture("layer0", ResourceLocation.fromNamespaceAndPath(Zalrodex.MODID, texPath))
                                .renderType("cutout");
                    }
                }
            }
        }
    }

    // ── Block model provider ─────────────────────────────────────────────────

    public static class Blocks extends BlockStateProvider {

        public Blocks(PackOutput output, ExistingFileHelper exFileHelper) {
            super(output, Zalrodex.MODID, exFileHelper);
        }

        @Override
        protected void registerStatesAndModels() {
            // Both suffixes are tried for every material, and registerBlockIfPresent skips those
            // the registry never created.
            for (Material mat : MaterialRegistry.getAll()) {
                // Solid block variant
                registerBlockIfPresent(mat, "block");
                // Machine casing variant
                registerBlockIfPresent(mat, "casing");
            }
        }

        private void registerBlockIfPresent(Material mat, String suffix) {
            // Built from material name, underscore and suffix, e.g. iron_block or iron_casing; the
            // block model is written under this name.
            String regName = mat.getName() + "_" + suffix;
            MaterialBlock mb =
                    ZalrodexRegistry.getBlock(mat, suffix);
            if (mb == null) return;

            // All materials with the same block type share this one texture; only the tint from
            // tint index 0 tells them apart in game.
            ResourceLocation modelTex = ResourceLocation.fromNamespaceAndPath(Zalrodex.MODID,
                    "block/" + mb.getTextureName());

            // Model based on minecraft:block/block; tinted in-game via BlockColor
            BlockModelBuilder model = models().getBuilder(regName)
                    .parent(models().getExistingFile(
                            ResourceLocation.fromNamespaceAndPath(
                                    "minecraft", "block/block")))
                    .texture("all", modelTex)
                    .texture("particle", modelTex);

            // Single cube element with tintindex 0 on all faces
            model.element()
                    .from(0, 0, 0).to(16, 16, 16)
                    .allFaces((dir, face) -> face.texture("#all").cullface(dir).tintindex(0))
                    .end();

            // Every block state points at the same model with no rotation, so no block state
            // property changes the look.
            getVariantBuilder(mb)
                    .forAllStates(state -> ConfiguredModel.builder()
                            .modelFile(model)
                            .build());

            // The block item's model uses the block model as its parent, so the item renders as
            // the same cube, and the color handler registers an item tint for it.
            simpleBlockItem(mb, model);
        }
    }
}
