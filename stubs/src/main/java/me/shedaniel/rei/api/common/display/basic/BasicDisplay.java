// Stand-in for REI.
package me.shedaniel.rei.api.common.display.basic;

import java.util.*;

import me.shedaniel.rei.api.common.display.Display;
import me.shedaniel.rei.api.common.entry.EntryIngredient;

import net.minecraft.resources.ResourceLocation;

public abstract class BasicDisplay implements Display {
	protected final List<EntryIngredient> inputs;
	protected final List<EntryIngredient> outputs;
	protected final Optional<ResourceLocation> location;

	public BasicDisplay(List<EntryIngredient> inputs, List<EntryIngredient> outputs) { this(inputs, outputs, Optional.empty()); }

	public BasicDisplay(List<EntryIngredient> inputs, List<EntryIngredient> outputs, Optional<ResourceLocation> location) {
		this.inputs = List.copyOf(inputs); this.outputs = List.copyOf(outputs); this.location = location;
	}

	@Override public List<EntryIngredient> getInputEntries() { return inputs; }
	@Override public List<EntryIngredient> getOutputEntries() { return outputs; }
	public Optional<ResourceLocation> getDisplayLocation() { return location; }
}
