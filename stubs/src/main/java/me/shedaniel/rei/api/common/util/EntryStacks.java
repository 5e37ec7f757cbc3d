// Stand-in for REI.
package me.shedaniel.rei.api.common.util;

import me.shedaniel.rei.api.common.entry.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public final class EntryStacks {
	public static EntryStack<ItemStack> of(ItemLike item) { return of(new ItemStack(item)); }
	public static EntryStack<ItemStack> of(ItemStack stack) { return new ItemEntry(stack); }

	private record ItemEntry(ItemStack getValue) implements EntryStack<ItemStack> {}
}
