// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.core.HolderLookup;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.*;
import net.minecraft.world.flag.*;
import net.minecraft.world.level.ItemLike;

// Stand-in: the tab keeps its builder's settings; tab ordering (withTabsBefore) is not modelled.
public class CreativeModeTab {
	private final Builder settings;
	private List<ItemStack> displayItems = List.of();

	CreativeModeTab(Builder settings) { this.settings = settings; }
	public static Builder builder() { return new Builder(); }

	public Component getDisplayName() { return settings.displayName; }
	public ItemStack getIconItem() { return settings.iconGenerator.get(); }
	public void buildContents(ItemDisplayParameters parameters) {
		List<ItemStack> contents = new ArrayList<>();
		// Stacks are neither required to have a count of one nor filtered by enabled features in
		// this stub, unlike Minecraft, which rejects the first and skips disabled items; no
		// NeoForge contents event is fired either.
		settings.displayItemsGenerator.accept(parameters, (stack, visibility) -> {
			if (contents.stream().anyMatch(s -> ItemStack.isSameItemSameComponents(s, stack)))
				throw new IllegalStateException("Accidentally adding the same item stack twice to a Creative Mode Tab: " + settings.displayName);
			if (visibility != TabVisibility.SEARCH_TAB_ONLY) contents.add(stack);
		});
		displayItems = List.copyOf(contents);
	}
	public Collection<ItemStack> getDisplayItems() { return displayItems; }

	public record ItemDisplayParameters(FeatureFlagSet enabledFeatures, boolean hasPermissions, HolderLookup.Provider holders) {
		public ItemDisplayParameters(boolean hasPermissions, HolderLookup.Provider holders) { this(FeatureFlags.DEFAULT_FLAGS, hasPermissions, holders); }
	}

	public interface DisplayItemsGenerator { void accept(ItemDisplayParameters parameters, Output output); }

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

		public Builder title(Component title) { displayName = title; return this; }
		public Builder icon(Supplier<ItemStack> icon) { iconGenerator = icon; return this; }
		public Builder displayItems(DisplayItemsGenerator generator) { displayItemsGenerator = generator; return this; }
		@SafeVarargs public final Builder withTabsBefore(ResourceKey<CreativeModeTab>... tabs) { return this; }
		public CreativeModeTab build() { return new CreativeModeTab(this); }
	}
}
