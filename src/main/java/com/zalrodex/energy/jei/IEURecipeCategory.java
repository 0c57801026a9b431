/*
 * Lays out one IEU recipe on a fixed blank canvas for JEI: setRecipe places item slots in a row at
 * the top, draw prints seven requirement lines below them, and getTooltipStrings returns a fuller
 * breakdown when the pointer is over that text area. All three read only the given IEURecipe and
 * its IEURequirement, so the category keeps no per-recipe state between calls. TYPE is the key
 * IEUJeiPlugin uses to attach recipes to this category.
 */
package com.zalrodex.energy.jei;

import com.zalrodex.energy.api.IEURequirement;
import com.zalrodex.energy.api.VoltageTier;

import java.util.ArrayList;
import java.util.List;

import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;

/**
 * JEI recipe category for IEU machines.
 * <p>
 * Displays a 176×130-pixel recipe layout showing:
 * - Input/output item slots
 * - IEU requirement details (voltage tier, waveform, quality, frequency, purity, stability)
 * - Power consumption
 * - Processing time and total energy
 *
 * @see IEURecipe
 */
public class IEURecipeCategory implements IRecipeCategory<IEURecipe>
{
    /**
     * Shared key between this category and the recipes added in IEUJeiPlugin; both sides use this
     * same instance.
     */
    public static final RecipeType<IEURecipe> TYPE =
        RecipeType.create("zalrodex", "ieu_machine", IEURecipe.class);

    // Layout constants
    private static final int WIDTH = 176;
    /**
     * Seven text lines from INFO_Y at LINE_H spacing sit at y 50 through 110, which fits inside
     * this height.
     */
    private static final int HEIGHT = 130;
    private static final int SLOT_SIZE = 18;

    // Slot positions
    private static final int INPUT_X = 8;
    private static final int INPUT_Y = 8;
    /**
     * Inputs step 20 pixels from x 8 (8, 28, 48, 68, 88), so five fit before this column; outputs
     * at 108, 128 and 148 keep three inside WIDTH.
     */
    private static final int OUTPUT_X = 108;
    private static final int OUTPUT_Y = 8;

    // Text positions
    private static final int INFO_Y = 50;
    private static final int LINE_H = 10;

    /**
     * Blank WIDTH by HEIGHT drawable; everything visible besides the slots comes from draw.
     */
    private final IDrawable background;
    private final IDrawable icon;

    public IEURecipeCategory(IGuiHelper guiHelper)
    {
        background = guiHelper.createBlankDrawable(WIDTH, HEIGHT);
        icon = guiHelper.createDrawableIngredient(VanillaTypes.ITEM_STACK,
            new ItemStack(Items.f_42153_));
    }

    @Override
    public RecipeType<IEURecipe> getRecipeType()
    {
        return TYPE;
    }

    @Override
    public Component getTitle()
    {
        return Component.m_237113_("IEU Machine");
    }

    @Override
    public IDrawable getBackground()
    {
        return background;
    }

    @Override
    public IDrawable getIcon()
    {
        return icon;
    }

    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, IEURecipe recipe, IFocusGroup focuses)
    {
        // Input slots
        int x = INPUT_X;
        for (Ingredient input : recipe.getInputs())
        {
            builder.addSlot(RecipeIngredientRole.INPUT, x, INPUT_Y)
                .addIngredients(input);
            // Advance by one slot width plus a 2-pixel gap, i.e. 20 pixels per item.
            x += SLOT_SIZE + 2;
        }

        // Output slots
        x = OUTPUT_X;
        for (ItemStack output : recipe.getOutputs())
        {
            builder.addSlot(RecipeIngredientRole.OUTPUT, x, OUTPUT_Y)
                .addItemStack(output);
            x += SLOT_SIZE + 2;
        }
    }

    @Override
    public void draw(IEURecipe recipe, IRecipeSlotsView slots, GuiGraphics graphics, double mouseX, double mouseY)
    {
        IEURequirement req = recipe.getRequirement();
        Font font = Minecraft.m_91087_().f_91062_;

        int y = INFO_Y;
        // One dark gray color for every line, drawn without shadow.
        int color = 0x404040;

        // Tier line
        String tierLabel = tierPrefix(req.getTier()) + "Tier: " + req.getTier().getDisplayName()
            + " (" + req.getMinVoltage() + "-" + req.getMaxVoltage() + "V)";
        // The tier line starts with the tierPrefix group tag, then the display name and the
        // min-max voltage range.
        graphics.m_280056_(font, tierLabel, 8, y, color, false);
        y += LINE_H;

        // Waveform line
        String wfLabel = "Waveform: " + (req.getRequiredWaveform() != null
            ? req.getRequiredWaveform().getDisplayName() : "Any");
        // A null required waveform is printed as Any.
        graphics.m_280056_(font, wfLabel, 8, y, color, false);
        y += LINE_H;

        // Quality line
        String qLabel = "Quality: " + req.getMinQuality().getDisplayName();
        graphics.m_280056_(font, qLabel, 8, y, color, false);
        y += LINE_H;

        // Frequency line
        String fLabel = "Freq: " + req.getMinFrequency() + "-" + req.getMaxFrequency() + " Hz";
        graphics.m_280056_(font, fLabel, 8, y, color, false);
        y += LINE_H;

        // Purity/Stability line
        String wsLabel = String.format("Purity: %.0f%%  Stability: %.0f%%",
            req.getMinWaveformPurity() * 100, req.getMinStability() * 100);
        // Fractions print as whole percents: purity 0.5 and stability 0.7 read "50%" and "70%".
        graphics.m_280056_(font, wsLabel, 8, y, color, false);
        y += LINE_H;

        // Power line
        String pwrLabel = "Power: " + req.getPowerConsumption() + " IEU/t";
        graphics.m_280056_(font, pwrLabel, 8, y, color, false);
        y += LINE_H;

        // Time line
        String timeLabel = String.format("Time: %.1fs  Total: %d IEU",
            recipe.getProcessingSeconds(), recipe.getTotalEnergy());
        // Total comes from getTotalEnergy, power per tick times ticks: the MV sample's 128 IEU/t
        // over 200 ticks shows "Time: 10.0s  Total: 25600 IEU".
        graphics.m_280056_(font, timeLabel, 8, y, color, false);
    }

    @Override
    public List<Component> getTooltipStrings(IEURecipe recipe, IRecipeSlotsView slots,
                                              double mouseX, double mouseY)
    {
        // Show full requirement breakdown on hover
        if (mouseY < INFO_Y) return List.of();

        // Pointer positions above INFO_Y return an empty list, so only the text area from y 50
        // down shows this breakdown.
        IEURequirement req = recipe.getRequirement();
        List<Component> tooltip = new ArrayList<>();

        tooltip.add(Component.m_237113_("IEU Power Requirements"));
        tooltip.add(Component.m_237113_("Tier: " + req.getTier().getDisplayName()));
        tooltip.add(Component.m_237113_("Voltage: " + req.getMinVoltage() + "-" + req.getMaxVoltage() + " V"));
        tooltip.add(Component.m_237113_("Min Amperage: " + req.getMinAmperage() + " A"));
        tooltip.add(Component.m_237113_("Freq: " + req.getMinFrequency() + "-" + req.getMaxFrequency() + " Hz"));

        // Unlike draw, which prints Any, the waveform line is omitted entirely when none is
        // required.
        if (req.getRequiredWaveform() != null)
        {
            tooltip.add(Component.m_237113_("Waveform: " + req.getRequiredWaveform().getDisplayName()
                + " - " + req.getRequiredWaveform().getDescription()));
        }

        tooltip.add(Component.m_237113_("Quality: " + req.getMinQuality().getDisplayName()
            + " - " + req.getMinQuality().getDescription()));
        tooltip.add(Component.m_237113_(String.format("Purity: %.0f%%", req.getMinWaveformPurity() * 100)));
        tooltip.add(Component.m_237113_(String.format("Stability: %.0f%%", req.getMinStability() * 100)));
        tooltip.add(Component.m_237113_("Heat Tolerance: " + req.getHeatTolerance() + " mK/t"));

        return tooltip;
    }

    /**
     * Groups tiers by pairs of ordinals: 0 to 3 get no tag, 4 and 5 get "[MV] ", 6 and 7 get "[HV]
     * ", and higher ordinals use the tier's own display name; e.g. ordinal 9 gives index 4 and
     * falls to the default.
     */
    private String tierPrefix(VoltageTier tier)
    {
        // Simple tier grouping indicator
        int idx = tier.ordinal() / 2;
        return switch (idx)
        {
            case 0 -> "";
            case 1 -> "";
            case 2 -> "[MV] ";
            case 3 -> "[HV] ";
            default -> "[" + tier.getDisplayName() + "] ";
        };
    }
}
