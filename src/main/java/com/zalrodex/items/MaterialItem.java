/*
 * Builds an item's name and tooltip at runtime from its Material and MaterialShape instead of
 * translation keys. m_7626_ joins the material's localized name and the shape's display name.
 * m_7373_ adds a material line, a form line and, when the material has components, a formula line.
 */
package com.zalrodex.items;

import com.zalrodex.materials.material.Material;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/**
 * A generic item class representing a specific shape of a specific material.
 */
public class MaterialItem extends Item {

    private final Material material;
    private final MaterialShape shape;

    public MaterialItem(Material material, MaterialShape shape) {
        super(new Item.Properties());
        this.material = material;
        this.shape = shape;
    }

    public Material getMaterial() {
        return material;
    }

    public MaterialShape getShape() {
        return shape;
    }

    @Override
    public Component m_7626_(ItemStack stack) {
        // For example, a localized name "Iron" with shape PLATE gives "Iron Plate".
        return Component.m_237113_(material.getLocalizedName() + " " + shape.getDisplayName());
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237113_("§7Material: §f" + material.getLocalizedName()));
        tooltip.add(Component.m_237113_("§7Form: §f" + shape.getDisplayName()));
        if (!material.getComponents().isEmpty()) {
            StringBuilder sb = new StringBuilder("§7Formula: §f");
            // Each component appends its material name, followed by its amount only when that is
            // above 1; components (H, 2) and (O, 1) give "H2O".
            material.getComponents().forEach(ms ->
                    sb.append(ms.material.getName()).append(ms.amount > 1 ? ms.amount : ""));
            tooltip.add(Component.m_237113_(sb.toString()));
        }
    }
}
