// Stand-in for JEI.
package mezz.jei.library.load;

import java.util.*;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.gui.builder.*;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.helpers.*;
import mezz.jei.api.recipe.*;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.registration.*;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

// Stand-in for JEI's plugin loading: runs the plugins' registration hooks in JEI's order and keeps what they add.
public final class PluginLoader implements IRecipeCategoryRegistration, IRecipeRegistration, IRecipeCatalystRegistration, IJeiHelpers, IGuiHelper {
	public static final IFocusGroup NO_FOCUS = () -> true;
	private final Map<RecipeType<?>, IRecipeCategory<?>> categories = new LinkedHashMap<>();
	private final Map<RecipeType<?>, List<Object>> recipes = new LinkedHashMap<>();
	private final Map<RecipeType<?>, List<ItemStack>> catalysts = new LinkedHashMap<>();

	public PluginLoader(IModPlugin... plugins) {
		for (IModPlugin p : plugins) p.registerCategories(this);
		for (IModPlugin p : plugins) p.registerRecipes(this);
		for (IModPlugin p : plugins) p.registerRecipeCatalysts(this);
	}

	public Map<RecipeType<?>, IRecipeCategory<?>> getCategories() { return categories; }
	public List<Object> getRecipes(RecipeType<?> type) { return recipes.getOrDefault(type, List.of()); }
	public List<ItemStack> getCatalysts(RecipeType<?> type) { return catalysts.getOrDefault(type, List.of()); }

	@Override
	public void addRecipeCategories(IRecipeCategory<?>... added) {
		for (IRecipeCategory<?> c : added) {
			if (categories.putIfAbsent(c.getRecipeType(), c) != null) throw new IllegalArgumentException("Duplicate category " + c.getRecipeType().getUid());
		}
	}

	@Override public IJeiHelpers getJeiHelpers() { return this; }
	@Override public IGuiHelper getGuiHelper() { return this; }

	@Override
	public <T> void addRecipes(RecipeType<T> type, List<T> added) {
		if (!categories.containsKey(type)) throw new IllegalArgumentException("No category for " + type.getUid());
		recipes.computeIfAbsent(type, t -> new ArrayList<>()).addAll(added);
	}

	@Override
	public void addRecipeCatalysts(RecipeType<?> type, ItemLike... ingredients) {
		Arrays.stream(ingredients).map(ItemStack::new).forEach(catalysts.computeIfAbsent(type, t -> new ArrayList<>())::add);
	}

	@Override public IDrawable createDrawableItemLike(ItemLike item) { return new Drawable(16, 16, new ItemStack(item)); }
	@Override public IDrawable getRecipeArrow() { return new Drawable(22, 16, ItemStack.EMPTY); }

	@SuppressWarnings("unchecked")
	public <T> Layout layout(RecipeType<T> type, T recipe, GuiGraphics guiGraphics) {
		IRecipeCategory<T> category = (IRecipeCategory<T>) categories.get(type);
		Layout layout = new Layout(new ArrayList<>());
		category.setRecipe(layout, recipe, NO_FOCUS);
		category.draw(recipe, layout, guiGraphics, 0, 0);
		return layout;
	}

	public record Drawable(int getWidth, int getHeight, ItemStack item) implements IDrawable {
		@Override public void draw(GuiGraphics g, int x, int y) { g.renderFakeItem(item, x, y); }
	}

	public record Layout(List<SlotView> slots) implements IRecipeLayoutBuilder, IRecipeSlotsView {
		@Override public IRecipeSlotBuilder addInputSlot(int x, int y) { return add(RecipeIngredientRole.INPUT, x, y); }
		@Override public IRecipeSlotBuilder addOutputSlot(int x, int y) { return add(RecipeIngredientRole.OUTPUT, x, y); }

		private SlotView add(RecipeIngredientRole role, int x, int y) {
			SlotView slot = new SlotView(role, x, y, new ArrayList<>());
			slots.add(slot);
			return slot;
		}
	}

	public record SlotView(RecipeIngredientRole role, int x, int y, List<ItemStack> stacks) implements IRecipeSlotBuilder {
		@Override public IRecipeSlotBuilder addItemStacks(List<ItemStack> added) { stacks.addAll(added); return this; }
		@Override public IRecipeSlotBuilder addItemStack(ItemStack stack) { stacks.add(stack); return this; }
	}
}
