// Stand-in for REI.
package me.shedaniel.rei.api.client.plugins;

import me.shedaniel.rei.api.client.registry.category.*;
import me.shedaniel.rei.api.client.registry.display.*;

public interface REIClientPlugin {
	default void registerCategories(CategoryRegistry registry) {}

	default void registerDisplays(DisplayRegistry registry) {}
}
