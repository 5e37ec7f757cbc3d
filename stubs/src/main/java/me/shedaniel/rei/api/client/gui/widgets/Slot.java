// Stand-in for REI.
package me.shedaniel.rei.api.client.gui.widgets;

import java.util.*;
import me.shedaniel.math.*;
import me.shedaniel.rei.api.common.entry.*;

// The input/output marks are only drawn, so they are not kept.
public class Slot extends Widget {
	private final Point point;
	private final List<EntryStack<?>> entries = new ArrayList<>();

	// Stand-in constructor; REI makes slots through Widgets.createSlot.
	public Slot(Point point) { this.point = point; }

	public Slot entries(Collection<? extends EntryStack<?>> stacks) { entries.addAll(stacks); return this; }
	public Slot markInput() { return this; }
	public Slot markOutput() { return this; }
	public List<EntryStack<?>> getEntries() { return entries; }
}
