/*
 * Builds four fixed sample recipes once, when the class is first initialized, and exposes them as
 * an array that IEUJeiPlugin registers with JEI. They use three ways of making an IEURequirement:
 * the forTier shortcut, the Builder with each field set, and the strict factory taking tier,
 * waveform and quality.
 */
package com.zalrodex.energy.jei;

import com.zalrodex.energy.api.EnergyQuality;
import com.zalrodex.energy.api.IEURequirement;
import com.zalrodex.energy.api.VoltageTier;
import com.zalrodex.energy.api.Waveform;

import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;

/**
 * Test/sample IEU recipe data for JEI.
 */
public class IEURecipeTestData
{
    /**
     * Assigned once in the static block below; the order of this array is the order handed to
     * registerRecipes.
     */
    public static final IEURecipe[] TEST_RECIPES;

    /**
     * Processing times double from one sample to the next, 100, 200, 400 and 800 ticks, that is 5,
     * 10, 20 and 40 seconds. The MV builder's voltage range stops one volt below the HV tier
     * voltage, so it stays under the next tier.
     */
    static
    {
        // Simple test recipes showcasing different tiers and requirements
        TEST_RECIPES = new IEURecipe[]
        {
            // LV test recipe
            new IEURecipe(
                "lv_smelt",
                List.of(Ingredient.m_43929_(Items.f_151050_)),
                List.of(new ItemStack(Items.f_42416_)),
                IEURequirement.forTier(VoltageTier.LV),
                100,
                "LV Electric Furnace"
            ),

            // MV test recipe
            new IEURecipe(
                "mv_macerate",
                List.of(Ingredient.m_43929_(Items.f_41834_)),
                List.of(new ItemStack(Items.f_42416_, 2)),
                new IEURequirement.Builder()
                    .tier(VoltageTier.MV)
                    .voltageRange(VoltageTier.MV.getVoltage(), VoltageTier.HV.getVoltage() - 1)
                    .minAmperage(1)
                    .frequencyRange(50, 60)
                    .minQuality(EnergyQuality.REFINED_AC)
                    .minWaveformPurity(0.5)
                    .minStability(0.7)
                    .powerConsumption(128)
                    .heatTolerance(400)
                    .build(),
                200,
                "MV Macerator"
            ),

            // EV test recipe
            new IEURecipe(
                "ev_fabricate",
                List.of(Ingredient.m_43929_(Items.f_42415_)),
                List.of(new ItemStack(Items.f_42418_)),
                IEURequirement.strict(
                    VoltageTier.EV,
                    Waveform.SINE,
                    EnergyQuality.INDUSTRIAL
                ),
                400,
                "EV Precision Fabricator"
            ),

            // ZPM test recipe
            new IEURecipe(
                "zpm_quantum",
                List.of(Ingredient.m_43929_(Items.f_42418_)),
                List.of(new ItemStack(Items.f_42686_)),
                IEURequirement.strict(
                    VoltageTier.ZPM,
                    Waveform.QUANTUM_SINE,
                    EnergyQuality.QUANTUM
                ),
                800,
                "ZPM Quantum Assembler"
            ),
        };
    }
}
