// Stand-in for REI.
package me.shedaniel.rei.api.client.gui.widgets;

import me.shedaniel.math.*;

public final class Widgets {
	/**
	 * These widgets draw nothing here, unlike REI's.
	 */
	public static Widget createRecipeBase(Rectangle bounds) { return new Widget() {}; }
	public static Slot createSlot(Point point) { return new Slot(point); }
	public static Widget createArrow(Point point) { return new Widget() {}; }
}
