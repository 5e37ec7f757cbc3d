// Stand-in for NeoForge 21.1.
package net.neoforged.neoforge.common.loot;

import com.mojang.serialization.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.storage.loot.*;
import net.minecraft.world.level.storage.loot.predicates.*;

public record LootTableIdCondition(ResourceLocation targetLootTableId) implements LootItemCondition {
	public static final MapCodec<LootTableIdCondition> CODEC = ResourceLocation.CODEC.fieldOf("loot_table_id").xmap(LootTableIdCondition::new, LootTableIdCondition::targetLootTableId);
	@Override public LootItemConditionType getType() { return LootItemConditions.LOOT_TABLE_ID; }
	@Override public boolean test(LootContext context) { return context.getQueriedLootTableId().equals(targetLootTableId); }
}
