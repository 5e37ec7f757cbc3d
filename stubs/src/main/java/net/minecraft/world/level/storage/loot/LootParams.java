// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.level.storage.loot;

import java.util.*;
import javax.annotation.*;
import net.minecraft.server.level.*;
import net.minecraft.world.level.storage.loot.parameters.*;

public class LootParams {
	private final ServerLevel level;
	private final Map<LootContextParam<?>, Object> params;
	LootParams(ServerLevel level, Map<LootContextParam<?>, Object> params) { this.level = level; this.params = params; }
	public ServerLevel getLevel() { return level; }
	@SuppressWarnings("unchecked")
	@Nullable
	public <T> T getParamOrNull(LootContextParam<T> param) { return (T) params.get(param); }
	public static class Builder {
		private final ServerLevel level;
		private final Map<LootContextParam<?>, Object> params = new HashMap<>();
		public Builder(ServerLevel level) { this.level = level; }
		public <T> Builder withParameter(LootContextParam<T> param, T value) { params.put(param, value); return this; }
		/**
		 * The set is ignored here; the game throws when required parameters are missing or
		 * disallowed ones are given.
		 */
		public LootParams create(LootContextParamSet paramSet) { return new LootParams(level, Map.copyOf(params)); }
	}
}
