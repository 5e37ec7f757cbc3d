// Stand-in for REI.
package me.shedaniel.rei.api.client.gui.widgets;

import java.util.*;

import me.shedaniel.math.*;
import me.shedaniel.rei.api.common.entry.EntryStack;

import net.minecraft.client.gui.GuiGraphics;

public class Slot extends Widget {
	public static final byte UN_MARKED = 0, INPUT = 1, OUTPUT = 2;
	private final Point point;
	private final List<EntryStack<?>> entries = new ArrayList<>();
	private byte noticeMark = UN_MARKED;

	// Stand-in constructor; REI makes slots through Widgets.createSlot.
	public Slot(Point point) { this.point = point; }

	public Slot entries(Collection<? extends EntryStack<?>> stacks) { entries.addAll(stacks); return this; }
	public Slot markInput() { noticeMark = INPUT; return this; }
	public Slot markOutput() { noticeMark = OUTPUT; return this; }
	public byte getNoticeMark() { return noticeMark; }
	public List<EntryStack<?>> getEntries() { return entries; }
	@Override public Rectangle getBounds() { return new Rectangle(point.x - 1, point.y - 1, 18, 18); }

	@Override
	public void render(GuiGraphics graphics, int mouseX, int mouseY, float delta) {
		if (!entries.isEmpty()) entries.getFirst().render(graphics, getBounds(), mouseX, mouseY, delta);
	}
}
