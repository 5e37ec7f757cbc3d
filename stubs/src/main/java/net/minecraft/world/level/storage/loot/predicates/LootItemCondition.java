// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.level.storage.loot.predicates;

import com.mojang.serialization.Codec;
import java.util.function.Predicate;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.LootContext;

public interface LootItemCondition extends Predicate<LootContext> {
	Codec<LootItemCondition> DIRECT_CODEC = Codec.lazyInitialized(() -> ResourceLocation.CODEC.<LootItemCondition>dispatch("condition",
			c -> LootItemConditions.getKey(c.getType()), id -> LootItemConditions.get(id).codec()));

	LootItemConditionType getType();
}
