// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.level.storage.loot;

import java.util.*;
import javax.annotation.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.util.*;
import net.minecraft.world.level.storage.loot.parameters.*;

public class LootContext {
	private final LootParams params;
	@Nullable private ResourceLocation queriedLootTableId;
	LootContext(LootParams params) { this.params = params; }
	@Nullable
	public <T> T getParamOrNull(LootContextParam<T> param) { return params.getParamOrNull(param); }
	public RandomSource getRandom() { return getLevel().getRandom(); }
	public ServerLevel getLevel() { return params.getLevel(); }
	public void setQueriedLootTableId(@Nullable ResourceLocation id) { if (queriedLootTableId == null) queriedLootTableId = id; }
	public ResourceLocation getQueriedLootTableId() { return queriedLootTableId == null ? ResourceLocation.fromNamespaceAndPath("neoforge", "empty") : queriedLootTableId; }
	public static class Builder {
		private final LootParams params;
		public Builder(LootParams params) { this.params = params; }
		/**
		 * The sequence is ignored here; in the game a given id makes the context draw from that
		 * level random sequence.
		 */
		public LootContext create(Optional<ResourceLocation> sequence) { return new LootContext(params); }
	}
}
