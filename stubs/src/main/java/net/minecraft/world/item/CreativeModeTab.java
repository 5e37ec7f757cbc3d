// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.Supplier;
import javax.annotation.Nullable;
import net.minecraft.core.HolderLookup;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.*;
import net.minecraft.world.flag.*;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
	private final Component displayName;
	private final Supplier<ItemStack> iconGenerator;
	private final DisplayItemsGenerator displayItemsGenerator;
	private final List<ResourceLocation> tabsBefore;
	@Nullable private ItemStack iconItemStack;
	private List<ItemStack> displayItems = List.of();

	CreativeModeTab(Builder b) {
		this.displayName = b.displayName;
		this.iconGenerator = b.iconGenerator;
		this.displayItemsGenerator = b.displayItemsGenerator;
		this.tabsBefore = List.copyOf(b.tabsBefore);
	}
	public static Builder builder() { return new Builder(); }

	public Component getDisplayName() { return displayName; }
	public ItemStack getIconItem() {
		if (iconItemStack == null) iconItemStack = iconGenerator.get();
		return iconItemStack;
	}
	public List<ResourceLocation> getTabsBefore() { return tabsBefore; }
	public void buildContents(ItemDisplayParameters parameters) {
		List<ItemStack> contents = new ArrayList<>();
		displayItemsGenerator.accept(parameters, (stack, visibility) -> {
			if (stack.getCount() != 1) throw new IllegalArgumentException("Stack size must be exactly 1");
			if (visibility == TabVisibility.SEARCH_TAB_ONLY) return;
			if (contents.stream().anyMatch(s -> ItemStack.isSameItemSameComponents(s, stack)))
				throw new IllegalStateException("Accidentally adding the same item stack twice " + stack + " to a Creative Mode Tab: " + displayName);
			contents.add(stack);
		});
		displayItems = Collections.unmodifiableList(contents);
	}
	public Collection<ItemStack> getDisplayItems() { return displayItems; }

	public record ItemDisplayParameters(FeatureFlagSet enabledFeatures, boolean hasPermissions, HolderLookup.Provider holders) {
		// Stand-in: the vanilla feature set (the only one there is here).
		public ItemDisplayParameters(boolean hasPermissions, HolderLookup.Provider holders) { this(FeatureFlags.DEFAULT_FLAGS, hasPermissions, holders); }
	}

	@FunctionalInterface
	public interface DisplayItemsGenerator {
		void accept(ItemDisplayParameters parameters, Output output);
	}

	@FunctionalInterface
	public interface Output {
		void accept(ItemStack stack, TabVisibility visibility);
		default void accept(ItemStack stack) { accept(stack, TabVisibility.PARENT_AND_SEARCH_TABS); }
		default void accept(ItemLike item) { accept(new ItemStack(item)); }
	}

	public enum TabVisibility { PARENT_AND_SEARCH_TABS, PARENT_TAB_ONLY, SEARCH_TAB_ONLY }

	public static class Builder {
		private Component displayName = Component.empty();
		private Supplier<ItemStack> iconGenerator = () -> ItemStack.EMPTY;
		private DisplayItemsGenerator displayItemsGenerator = (parameters, output) -> { };
		private final List<ResourceLocation> tabsBefore = new ArrayList<>();

		public Builder title(Component title) { displayName = title; return this; }
		public Builder icon(Supplier<ItemStack> icon) { iconGenerator = icon; return this; }
		public Builder displayItems(DisplayItemsGenerator generator) { displayItemsGenerator = generator; return this; }
		@SafeVarargs public final Builder withTabsBefore(ResourceKey<CreativeModeTab>... tabs) { for (ResourceKey<CreativeModeTab> t : tabs) tabsBefore.add(t.location()); return this; }
		public CreativeModeTab build() { return new CreativeModeTab(this); }
	}
}
