// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.level.storage.loot.predicates;

import com.mojang.serialization.*;
import java.util.*;
import net.minecraft.resources.*;
import net.neoforged.neoforge.common.loot.*;

// Stand-in: the condition types the mod's data uses, by id
public class LootItemConditions {
	static final Map<ResourceLocation, LootItemConditionType> TYPES = new HashMap<>();
	/**
	 * The game lacks LOOT_TABLE_ID here; NeoForge registers loot_table_id itself.
	 */
	public static final LootItemConditionType ANY_OF = register("minecraft:any_of", AnyOfCondition.CODEC), LOOT_TABLE_ID = register("neoforge:loot_table_id", LootTableIdCondition.CODEC);
	private static LootItemConditionType register(String name, MapCodec<? extends LootItemCondition> codec) { LootItemConditionType type = new LootItemConditionType(codec); TYPES.put(ResourceLocation.parse(name), type); return type; }
}
