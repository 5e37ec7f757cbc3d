// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.level.storage.loot;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import java.util.Optional;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.common.loot.IGlobalLootModifier;

// Stand-in: the vanilla tables (their pools) are not shipped, so a table rolls nothing itself;
public class LootTable {
	private final ResourceLocation lootTableId;

	private LootTable(ResourceLocation lootTableId) { this.lootTableId = lootTableId; }

	// Stand-in host: the table the server hands out for an id
	public static LootTable withId(ResourceLocation lootTableId) { return new LootTable(lootTableId); }

	public ObjectArrayList<ItemStack> getRandomItems(LootParams params) {
		LootContext context = new LootContext.Builder(params).create(Optional.empty());
		context.setQueriedLootTableId(lootTableId);
		ObjectArrayList<ItemStack> loot = new ObjectArrayList<>();
		for (IGlobalLootModifier modifier : params.getLevel().getServer().getLootModifierManager().getAllLootMods()) loot = modifier.apply(loot, context);
		return loot;
	}
}
