// Stand-in for REI.
package me.shedaniel.rei.api.common.display;

import java.util.*;
import me.shedaniel.rei.api.common.category.*;
import me.shedaniel.rei.api.common.entry.*;

public interface Display {
	List<EntryIngredient> getInputEntries();

	List<EntryIngredient> getOutputEntries();

	CategoryIdentifier<?> getCategoryIdentifier();
}
