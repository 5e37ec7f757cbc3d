// Stand-in for JEI.
package mezz.jei.api.helpers;

import mezz.jei.api.gui.drawable.IDrawable;

import net.minecraft.world.level.ItemLike;

public interface IGuiHelper {
	IDrawable createDrawableItemLike(ItemLike item);

	IDrawable getRecipeArrow();
}
