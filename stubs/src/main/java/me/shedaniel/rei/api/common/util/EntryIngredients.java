// Stand-in for REI.
package me.shedaniel.rei.api.common.util;

import java.util.*;
import me.shedaniel.rei.api.common.entry.*;
import net.minecraft.world.item.*;

public final class EntryIngredients {
	public static EntryIngredient of(ItemStack stack) { return EntryIngredient.of(EntryStacks.of(stack)); }
	public static EntryIngredient ofItemStacks(Collection<ItemStack> stacks) { return EntryIngredient.of(stacks.stream().map(EntryStacks::of).toList()); }
}
