// Stand-in for JEI's IRecipeSlotsView: the slots of a shown recipe; the mod reads nothing of it.
package mezz.jei.api.gui.ingredient;

public interface IRecipeSlotsView {
}
