// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.level.storage.loot;

import it.unimi.dsi.fastutil.objects.*;
import java.util.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.neoforged.neoforge.common.loot.*;

// Stand-in: no vanilla tables (pools) are shipped; only the global loot modifiers fill a table
public class LootTable {
	private final ResourceLocation lootTableId;
	// Stand-in constructor: the table the server hands out for an id
	public LootTable(ResourceLocation lootTableId) { this.lootTableId = lootTableId; }
	public ObjectArrayList<ItemStack> getRandomItems(LootParams params) {
		LootContext context = new LootContext.Builder(params).create(Optional.empty());
		context.setQueriedLootTableId(lootTableId);
		ObjectArrayList<ItemStack> loot = new ObjectArrayList<>();
		for (IGlobalLootModifier modifier : params.getLevel().getServer().getLootModifierManager().getAllLootMods()) loot = modifier.apply(loot, context);
		return loot;
	}
}
