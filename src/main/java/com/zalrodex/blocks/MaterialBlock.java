/*
 * A block tied to one material and one of three types; the type decides the texture base its model
 * uses. Every instance gets the same map color, strength and sound, so materials differ only by
 * name and tint. The nested block item names itself from the material's localized name plus a type
 * suffix and adds a material line to its tooltip.
 */
package com.zalrodex.blocks;

import com.zalrodex.materials.material.Material;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;

import org.jetbrains.annotations.Nullable;

/**
 * A block for a material.
 *
 * Types:
 *   METAL           – compressed metal block
 *   GEM             – compressed gem block
 *   MACHINE_CASING  – machine casing
 *
 * Tinted at runtime via BlockColor (see MaterialBlockColorHandler).
 */
public class MaterialBlock extends Block {

    public enum BlockType {
        METAL,
        GEM,
        MACHINE_CASING
    }

    private final Material material;
    private final BlockType blockType;

    public MaterialBlock(Material material, BlockType blockType) {
        // Properties don't depend on the material or the type, so changing them here changes every
        // material block.
        super(BlockBehaviour.Properties.m_284310_()
                // Neutral metal map color shared by all materials.
                .m_284180_(MapColor.f_283906_)
                .m_60999_()
                .m_60913_(5.0F, 6.0F)
                .m_60918_(SoundType.f_56743_)
        );
        this.material = material;
        this.blockType = blockType;
    }

    public Material getMaterial() {
        return material;
    }

    public BlockType getBlockType() {
        return blockType;
    }

    /** Returns the texture base name for this block type. */
    public String getTextureName() {
        // The texture name is the only visual difference between types, and datagen resolves it
        // under block/. Because this is a switch expression over the enum, a new BlockType
        // constant won't compile until it is handled here and in the item name switch.
        return switch (blockType) {
            case METAL -> "block_metal";
            case GEM -> "block_gem";
            case MACHINE_CASING -> "block_machine_casing";
        };
    }

    // ── Block item with tooltip ──────────────────────────────────────────────

    public static class BlockItemImpl extends BlockItem {
        private final MaterialBlock materialBlock;

        public BlockItemImpl(MaterialBlock block) {
            super(block, new Item.Properties());
            this.materialBlock = block;
        }

        @Override
        public Component m_7626_(ItemStack stack) {
            // METAL and GEM both end in " Block", so only casings are told apart by name; a
            // material whose localized name is Iron gives "Iron Block" or "Iron Casing".
            String suffix = switch (materialBlock.getBlockType()) {
                case METAL -> " Block";
                case GEM -> " Block";
                case MACHINE_CASING -> " Casing";
            };
            return Component.m_237113_(materialBlock.getMaterial().getLocalizedName() + suffix);
        }

        @Override
        public void m_7373_(ItemStack stack, @Nullable Level level,
                            List<Component> tooltip, TooltipFlag flag) {
            // Added regardless of flag or level, so the line appears in every tooltip of the item.
            tooltip.add(Component.m_237113_("§7Material: §f" + materialBlock.getMaterial().getLocalizedName()));
        }
    }
}
