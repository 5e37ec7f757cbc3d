// Stand-in for JEI.
package mezz.jei.api.gui.builder;

import java.util.List;

import net.minecraft.world.item.ItemStack;

public interface IRecipeSlotBuilder {
	IRecipeSlotBuilder addItemStacks(List<ItemStack> stacks);

	IRecipeSlotBuilder addItemStack(ItemStack stack);
}
