// Stand-in for Minecraft 1.21.1.
package net.minecraft.stats;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class Stats {
	public static final StatType<ResourceLocation> CUSTOM = new StatType<>();
	public static final StatType<Item> ITEM_USED = new StatType<>();
	public static final ResourceLocation USE_CAULDRON = ResourceLocation.withDefaultNamespace("use_cauldron");
	public static final ResourceLocation FILL_CAULDRON = ResourceLocation.withDefaultNamespace("fill_cauldron");
}
