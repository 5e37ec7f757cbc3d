// Stand-in for REI.
package me.shedaniel.rei.api.client.registry.display;

import me.shedaniel.rei.api.common.display.*;

public interface DisplayRegistry {
	void add(Display display);
}
