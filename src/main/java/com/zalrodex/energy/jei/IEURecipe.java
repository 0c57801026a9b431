package com.zalrodex.energy.jei;

import com.zalrodex.energy.api.IEURequirement;

import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

/**
 * Represents an IEU machine recipe for JEI display.
 * <p>
 * A recipe consists of item inputs, item outputs,
 * and an {@link IEURequirement} defining the energy parameters needed
 * to run the recipe.
 *
 * @see IEURecipeCategory
 */
public class IEURecipe
{
    private final String id;
    private final List<Ingredient> inputs;
    private final List<ItemStack> outputs;
    private final IEURequirement requirement;
    private final int processingTicks;
    private final String machineName;

    /**
     * @param id               recipe identifier
     * @param inputs           item inputs
     * @param outputs          item outputs
     * @param requirement      IEU energy requirements
     * @param processingTicks  duration in game ticks (20 ticks = 1 second)
     * @param machineName      display name of the machine type
     */
    public IEURecipe(String id, List<Ingredient> inputs, List<ItemStack> outputs,
                     IEURequirement requirement, int processingTicks, String machineName)
    {
        this.id = id;
        // The lists are stored as passed, not copied, so a caller who changes them later also
        // changes this recipe.
        this.inputs = inputs;
        this.outputs = outputs;
        this.requirement = requirement;
        this.processingTicks = processingTicks;
        this.machineName = machineName;
    }

    public String getId() { return id; }
    public List<Ingredient> getInputs() { return inputs; }
    public List<ItemStack> getOutputs() { return outputs; }
    public IEURequirement getRequirement() { return requirement; }
    public int getProcessingTicks() { return processingTicks; }
    public String getMachineName() { return machineName; }

    /**
     * @return processing time in seconds
     */
    public double getProcessingSeconds()
    {
        // Uses 20 ticks per second, so 100 ticks gives 5.0.
        return processingTicks / 20.0;
    }

    /**
     * @return total energy consumed (in IEU) for one cycle
     */
    public long getTotalEnergy()
    {
        // Per-tick consumption times duration. For example, 128 IEU/t over 200 ticks gives 25,600
        // IEU.
        return requirement.getPowerConsumption() * processingTicks;
    }
}
