// Stand-in for REI.
package me.shedaniel.rei.api.client.registry.display;

import java.util.*;
import me.shedaniel.math.*;
import me.shedaniel.rei.api.client.gui.*;
import me.shedaniel.rei.api.client.gui.widgets.*;
import me.shedaniel.rei.api.common.category.*;
import me.shedaniel.rei.api.common.display.*;
import net.minecraft.network.chat.*;

public interface DisplayCategory<T extends Display> {
	CategoryIdentifier<? extends T> getCategoryIdentifier();

	Component getTitle();

	Renderer getIcon();

	/**
	 * Abstract here; REI's DisplayCategory gives a default.
	 */
	int getDisplayWidth(T display);

	int getDisplayHeight();

	List<Widget> setupDisplay(T display, Rectangle bounds);
}
