// Stand-in for JEI.
package mezz.jei.library.load;

import java.util.*;
import mezz.jei.api.*;
import mezz.jei.api.gui.builder.*;
import mezz.jei.api.gui.drawable.*;
import mezz.jei.api.helpers.*;
import mezz.jei.api.recipe.*;
import mezz.jei.api.recipe.category.*;
import mezz.jei.api.registration.*;
import net.minecraft.client.gui.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

// Stand-in for JEI's plugin loading: runs the plugins' registration hooks in JEI's order and keeps what they add.
public final class PluginLoader implements IRecipeCategoryRegistration, IRecipeRegistration, IRecipeCatalystRegistration, IJeiHelpers, IGuiHelper {
	private final Map<RecipeType<?>, IRecipeCategory<?>> categories = new LinkedHashMap<>();
	private final Map<RecipeType<?>, List<Object>> recipes = new HashMap<>();
	private final Map<RecipeType<?>, List<ItemStack>> catalysts = new HashMap<>();

	/**
	 * Only these three hooks run, each plugin in turn; JEI also calls plugins' other registration
	 * hooks and runtime callbacks, which never run here.
	 */
	public PluginLoader(IModPlugin... plugins) {
		for (IModPlugin p : plugins) p.registerCategories(this);
		for (IModPlugin p : plugins) p.registerRecipes(this);
		for (IModPlugin p : plugins) p.registerRecipeCatalysts(this);
	}

	public Map<RecipeType<?>, IRecipeCategory<?>> getCategories() { return categories; }
	public List<Object> getRecipes(RecipeType<?> type) { return recipes.getOrDefault(type, List.of()); }
	public List<ItemStack> getCatalysts(RecipeType<?> type) { return catalysts.getOrDefault(type, List.of()); }

	@Override public void addRecipeCategories(IRecipeCategory<?>... added) { for (IRecipeCategory<?> c : added) categories.put(c.getRecipeType(), c); }
	@Override public IJeiHelpers getJeiHelpers() { return this; }
	@Override public IGuiHelper getGuiHelper() { return this; }
	@Override public <T> void addRecipes(RecipeType<T> type, List<T> added) { recipes.computeIfAbsent(type, t -> new ArrayList<>()).addAll(added); }
	@Override public void addRecipeCatalysts(RecipeType<?> type, ItemLike... items) { for (ItemLike i : items) catalysts.computeIfAbsent(type, t -> new ArrayList<>()).add(new ItemStack(i)); }
	/**
	 * The item is ignored, so every icon is a blank 16x16 box rather than the item.
	 */
	@Override public IDrawable createDrawableItemLike(ItemLike item) { return new Drawable(16, 16); }
	@Override public IDrawable getRecipeArrow() { return new Drawable(22, 16); }

	// Stand-in: lays a recipe out in its category, as JEI's recipe screen does; the slots hold the stacks it shows.
	@SuppressWarnings("unchecked")
	public <T> Layout layout(RecipeType<T> type, T recipe) {
		Layout layout = new Layout(new ArrayList<>());
		((IRecipeCategory<T>) categories.get(type)).setRecipe(layout, recipe, () -> true);
		return layout;
	}

	// Nothing is drawn.
	public record Drawable(int getWidth, int getHeight) implements IDrawable {
		@Override public void draw(GuiGraphics g, int x, int y) {}
	}

	public record Layout(List<SlotView> slots) implements IRecipeLayoutBuilder {
		@Override public IRecipeSlotBuilder addInputSlot(int x, int y) { return add(new SlotView(RecipeIngredientRole.INPUT, x, y, new ArrayList<>())); }
		@Override public IRecipeSlotBuilder addOutputSlot(int x, int y) { return add(new SlotView(RecipeIngredientRole.OUTPUT, x, y, new ArrayList<>())); }
		private SlotView add(SlotView slot) { slots.add(slot); return slot; }
	}

	public record SlotView(RecipeIngredientRole role, int x, int y, List<ItemStack> stacks) implements IRecipeSlotBuilder {
		@Override public IRecipeSlotBuilder addItemStacks(List<ItemStack> added) { stacks.addAll(added); return this; }
		@Override public IRecipeSlotBuilder addItemStack(ItemStack stack) { stacks.add(stack); return this; }
	}
}
