/*
 * Registers one recipe category with JEI and fills it with the static sample recipes; the TYPE
 * passed in registerRecipes is the one the category reports, which ties those recipes to its
 * layout.
 */
package com.zalrodex.energy.jei;

import java.util.List;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.resources.ResourceLocation;

/**
 * JEI plugin entry point — registers the IEU machine recipe category and its recipes.
 */
@JeiPlugin
public class IEUJeiPlugin implements IModPlugin
{
    /**
     * Identifies the plugin itself to JEI; it is separate from the category's RecipeType id.
     */
    @Override
    public ResourceLocation getPluginUid()
    {
        return ResourceLocation.fromNamespaceAndPath("zalrodex", "jei_plugin");
    }

    @Override
    public void registerCategories(IRecipeCategoryRegistration registration)
    {
        registration.addRecipeCategories(
            new IEURecipeCategory(registration.getJeiHelpers().getGuiHelper())
        );
    }

    @Override
    public void registerRecipes(IRecipeRegistration registration)
    {
        // Registers the built-in test recipes.
        registration.addRecipes(IEURecipeCategory.TYPE,
            List.of(IEURecipeTestData.TEST_RECIPES)
        );
    }
}
