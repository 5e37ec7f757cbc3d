// Stand-in for JEI.
package mezz.jei.api.gui.ingredient;

// The laid-out slots of a recipe as handed to IRecipeCategory.draw; nothing in this stand-in reads them back.
public interface IRecipeSlotsView {}
