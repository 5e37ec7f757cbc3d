// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.level.storage.loot.predicates;

import com.mojang.serialization.*;
import java.util.function.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.storage.loot.*;

public interface LootItemCondition extends Predicate<LootContext> {
	/**
	 * Types resolve through a local map here, not the game's condition type registry.
	 */
	Codec<LootItemCondition> DIRECT_CODEC = Codec.lazyInitialized(() -> ResourceLocation.CODEC.<LootItemCondition>dispatch("condition",
			c -> LootItemConditions.TYPES.entrySet().stream().filter(e -> e.getValue() == c.getType()).findFirst().orElseThrow().getKey(), id -> LootItemConditions.TYPES.get(id).codec()));
	LootItemConditionType getType();
}
