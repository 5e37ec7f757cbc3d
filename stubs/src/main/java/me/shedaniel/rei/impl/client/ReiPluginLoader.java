// Stand-in for REI.
package me.shedaniel.rei.impl.client;

import java.util.*;

import me.shedaniel.rei.api.client.plugins.REIClientPlugin;
import me.shedaniel.rei.api.client.registry.category.CategoryRegistry;
import me.shedaniel.rei.api.client.registry.display.*;
import me.shedaniel.rei.api.common.category.CategoryIdentifier;
import me.shedaniel.rei.api.common.display.Display;
import me.shedaniel.rei.api.common.entry.EntryStack;

// Stand-in for REI's plugin manager: runs the client plugins' registration in REI's order and keeps what they add.
public final class ReiPluginLoader implements CategoryRegistry, DisplayRegistry {
	private final Map<CategoryIdentifier<?>, DisplayCategory<?>> categories = new LinkedHashMap<>();
	private final Map<CategoryIdentifier<?>, List<EntryStack<?>>> workstations = new LinkedHashMap<>();
	private final Map<CategoryIdentifier<?>, List<Display>> displays = new LinkedHashMap<>();

	public ReiPluginLoader(REIClientPlugin... plugins) {
		for (REIClientPlugin p : plugins) p.registerCategories(this);
		for (REIClientPlugin p : plugins) p.registerDisplays(this);
	}

	public Map<CategoryIdentifier<?>, DisplayCategory<?>> getCategories() { return categories; }
	public List<EntryStack<?>> getWorkstations(CategoryIdentifier<?> id) { return workstations.getOrDefault(id, List.of()); }
	public List<Display> getDisplays(CategoryIdentifier<?> id) { return displays.getOrDefault(id, List.of()); }

	@Override
	public void add(DisplayCategory<?> category) {
		if (categories.putIfAbsent(category.getCategoryIdentifier(), category) != null)
			throw new IllegalArgumentException("Duplicate category " + category.getCategoryIdentifier());
	}

	@Override
	public void addWorkstations(CategoryIdentifier<?> category, EntryStack<?>... stations) {
		workstations.computeIfAbsent(category, c -> new ArrayList<>()).addAll(List.of(stations));
	}

	@Override
	public void add(Display display) {
		if (!categories.containsKey(display.getCategoryIdentifier())) throw new IllegalArgumentException("No category for " + display.getCategoryIdentifier());
		displays.computeIfAbsent(display.getCategoryIdentifier(), c -> new ArrayList<>()).add(display);
	}
}
