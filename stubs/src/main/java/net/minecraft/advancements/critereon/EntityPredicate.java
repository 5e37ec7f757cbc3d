// Stand-in for Minecraft 1.21.1.
package net.minecraft.advancements.critereon;

import com.mojang.serialization.*;
import java.util.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.storage.loot.*;
import net.minecraft.world.level.storage.loot.parameters.*;

// Stand-in: only the advancement form, a list of loot conditions about the player
public class EntityPredicate {
	/**
	 * A plain entity-predicate object is rejected here; Minecraft accepts it and wraps it as a
	 * condition.
	 */
	public static final Codec<ContextAwarePredicate> ADVANCEMENT_CODEC = ContextAwarePredicate.CODEC;
	public static LootContext createContext(ServerPlayer player, Entity entity) {
		LootParams params = new LootParams.Builder(player.serverLevel()).withParameter(LootContextParams.THIS_ENTITY, entity)
				.withParameter(LootContextParams.ORIGIN, player.position()).create(LootContextParamSets.ADVANCEMENT_ENTITY);
		return new LootContext.Builder(params).create(Optional.empty());
	}
}
