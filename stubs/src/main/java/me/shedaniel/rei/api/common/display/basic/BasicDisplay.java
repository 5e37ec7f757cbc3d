// Stand-in for REI.
package me.shedaniel.rei.api.common.display.basic;

import java.util.*;
import me.shedaniel.rei.api.common.display.*;
import me.shedaniel.rei.api.common.entry.*;
import net.minecraft.resources.*;

public abstract class BasicDisplay implements Display {
	protected final List<EntryIngredient> inputs, outputs;
	protected final Optional<ResourceLocation> location;

	public BasicDisplay(List<EntryIngredient> inputs, List<EntryIngredient> outputs, Optional<ResourceLocation> location) { this.inputs = inputs; this.outputs = outputs; this.location = location; }

	@Override public List<EntryIngredient> getInputEntries() { return inputs; }
	@Override public List<EntryIngredient> getOutputEntries() { return outputs; }
	public Optional<ResourceLocation> getDisplayLocation() { return location; }
}
