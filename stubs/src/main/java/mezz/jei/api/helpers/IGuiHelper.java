// Stand-in for JEI.
package mezz.jei.api.helpers;

import mezz.jei.api.gui.drawable.*;
import net.minecraft.world.level.*;

public interface IGuiHelper {
	IDrawable createDrawableItemLike(ItemLike item);

	IDrawable getRecipeArrow();
}
