// Stand-in for REI.
package me.shedaniel.rei.api.client.registry.category;

import me.shedaniel.rei.api.client.registry.display.*;
import me.shedaniel.rei.api.common.category.*;
import me.shedaniel.rei.api.common.entry.*;

public interface CategoryRegistry {
	void add(DisplayCategory<?> category);

	void addWorkstations(CategoryIdentifier<?> category, EntryStack<?>... stations);
}
