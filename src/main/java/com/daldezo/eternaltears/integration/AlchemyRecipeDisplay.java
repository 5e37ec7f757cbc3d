package com.daldezo.eternaltears.integration;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

/** One page of the "alchemy" category: each input slot cycles through its stacks. */
public record AlchemyRecipeDisplay(ResourceLocation id, List<List<ItemStack>> inputs, List<ItemStack> outputs) {
}
