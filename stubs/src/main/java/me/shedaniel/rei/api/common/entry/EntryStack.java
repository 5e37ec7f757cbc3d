// Stand-in for REI.
package me.shedaniel.rei.api.common.entry;

import me.shedaniel.rei.api.client.gui.*;

public interface EntryStack<T> extends Renderer {
	T getValue();
}
