// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.level.storage.loot.predicates;

import com.mojang.serialization.MapCodec;
import java.util.*;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.common.loot.LootTableIdCondition;

// Stand-in: the condition types by id, the ones the mod's data uses (the game keeps them in a built-in registry)
public class LootItemConditions {
	private static final Map<ResourceLocation, LootItemConditionType> TYPES = new LinkedHashMap<>();
	public static final LootItemConditionType ANY_OF = register("minecraft:any_of", AnyOfCondition.CODEC);
	public static final LootItemConditionType LOOT_TABLE_ID = register("neoforge:loot_table_id", LootTableIdCondition.CODEC);

	private static LootItemConditionType register(String name, MapCodec<? extends LootItemCondition> codec) {
		LootItemConditionType type = new LootItemConditionType(codec);
		TYPES.put(ResourceLocation.parse(name), type);
		return type;
	}

	static LootItemConditionType get(ResourceLocation id) { return Objects.requireNonNull(TYPES.get(id), () -> "Unknown loot condition type: " + id); }

	static ResourceLocation getKey(LootItemConditionType type) { return TYPES.entrySet().stream().filter(e -> e.getValue() == type).findFirst().orElseThrow().getKey(); }
}
