// Stand-in for REI.
package me.shedaniel.rei.impl.client;

import java.util.*;
import me.shedaniel.rei.api.client.plugins.*;
import me.shedaniel.rei.api.client.registry.category.*;
import me.shedaniel.rei.api.client.registry.display.*;
import me.shedaniel.rei.api.common.category.*;
import me.shedaniel.rei.api.common.display.*;
import me.shedaniel.rei.api.common.entry.*;

// Stand-in for REI's plugin manager: runs the client plugins' registration in REI's order and keeps what they add.
public final class ReiPluginLoader implements CategoryRegistry, DisplayRegistry {
	private final Map<CategoryIdentifier<?>, DisplayCategory<?>> categories = new LinkedHashMap<>();
	private final Map<CategoryIdentifier<?>, List<EntryStack<?>>> workstations = new HashMap<>();
	private final Map<CategoryIdentifier<?>, List<Display>> displays = new HashMap<>();

	public ReiPluginLoader(REIClientPlugin... plugins) {
		for (REIClientPlugin p : plugins) p.registerCategories(this);
		for (REIClientPlugin p : plugins) p.registerDisplays(this);
	}

	public Map<CategoryIdentifier<?>, DisplayCategory<?>> getCategories() { return categories; }
	public List<EntryStack<?>> getWorkstations(CategoryIdentifier<?> id) { return workstations.getOrDefault(id, List.of()); }
	public List<Display> getDisplays(CategoryIdentifier<?> id) { return displays.getOrDefault(id, List.of()); }
	@Override public void add(DisplayCategory<?> category) { categories.put(category.getCategoryIdentifier(), category); }
	@Override public void addWorkstations(CategoryIdentifier<?> category, EntryStack<?>... stations) { workstations.computeIfAbsent(category, c -> new ArrayList<>()).addAll(List.of(stations)); }
	@Override public void add(Display display) { displays.computeIfAbsent(display.getCategoryIdentifier(), c -> new ArrayList<>()).add(display); }
}
