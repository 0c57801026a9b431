// Stand-in for JEI itself: loads a plugin, keeps its categories and recipes, and shows a recipe (its slots, its drawing, into an image).
package mezz.jei.library;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.builder.IRecipeSlotBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.helpers.IJeiHelpers;
import mezz.jei.api.ingredients.IIngredientType;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

public final class JeiHost implements IRecipeCategoryRegistration, IRecipeRegistration, IJeiHelpers, IGuiHelper {
    public final List<IRecipeCategory<?>> categories = new ArrayList<>();
    private final Map<RecipeType<?>, List<Object>> recipes = new LinkedHashMap<>();

    /**
     * load calls only registerCategories and then registerRecipes, unlike JEI, which calls many
     * more plugin hooks.
     */
    public void load(IModPlugin plugin) {
        plugin.registerCategories(this);
        plugin.registerRecipes(this);
    }

    @Override
    public void addRecipeCategories(IRecipeCategory<?>... added) { categories.addAll(Arrays.asList(added)); }

    @Override
    public IJeiHelpers getJeiHelpers() { return this; }

    @Override
    public IGuiHelper getGuiHelper() { return this; }

    @Override
    public <T> void addRecipes(RecipeType<T> type, List<T> added) {
        recipes.computeIfAbsent(type, t -> new ArrayList<>()).addAll(added);
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> getRecipes(RecipeType<T> type) { return (List<T>) recipes.getOrDefault(type, List.of()); }

    /** A drawable of a size; an ingredient's shows a placeholder square. */
    public record Drawable(int getWidth, int getHeight, Object ingredient) implements IDrawable {
        @Override
        public void draw(GuiGraphics graphics, int x, int y) {
            // An ingredient drawable paints a grey square where JEI would render the ingredient
            // itself, and a blank one paints nothing.
            if (ingredient != null) graphics.m_280509_(x, y, x + getWidth, y + getHeight, 0xFF8B8B8B);
        }
    }

    @Override
    public IDrawable createBlankDrawable(int width, int height) { return new Drawable(width, height, null); }

    @Override
    public <V> IDrawable createDrawableIngredient(IIngredientType<V> type, V ingredient) {
        return new Drawable(16, 16, ingredient);
    }

    public record Slot(RecipeIngredientRole role, int x, int y, List<ItemStack> items) implements IRecipeSlotBuilder {
        @Override
        public IRecipeSlotBuilder addIngredients(Ingredient ingredient) {
            items.addAll(Arrays.asList(ingredient.getItems()));
            return this;
        }

        @Override
        public IRecipeSlotBuilder addItemStack(ItemStack stack) {
            items.add(stack);
            return this;
        }
    }

    /** The slots the category lays out for a recipe. */
    public <T> List<Slot> layout(IRecipeCategory<T> category, T recipe) {
        List<Slot> slots = new ArrayList<>();
        IRecipeLayoutBuilder builder = (role, x, y) -> {
            Slot slot = new Slot(role, x, y, new ArrayList<>());
            slots.add(slot);
            return slot;
        };
        // Passes null focuses, whereas JEI always passes a focus group, possibly an empty one.
        category.setRecipe(builder, recipe, null);
        return slots;
    }

    /** The recipe as JEI draws it: its background, then the category's drawing. */
    public <T> GuiGraphics draw(IRecipeCategory<T> category, T recipe, double mouseX, double mouseY) {
        IDrawable background = category.getBackground();
        GuiGraphics graphics = new GuiGraphics(background.getWidth(), background.getHeight());
        background.draw(graphics, 0, 0);
        // The slots view handed to draw is null, whereas JEI gives the recipe's laid-out slots.
        category.draw(recipe, null, graphics, mouseX, mouseY);
        return graphics;
    }
}
