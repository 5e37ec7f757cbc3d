// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.level.storage.loot.parameters;

import java.util.*;

public class LootContextParamSet {
	private final Set<LootContextParam<?>> required;
	private final Set<LootContextParam<?>> allowed;

	LootContextParamSet(Set<LootContextParam<?>> required, Set<LootContextParam<?>> optional) {
		this.required = Set.copyOf(required);
		Set<LootContextParam<?>> all = new HashSet<>(required);
		all.addAll(optional);
		this.allowed = Set.copyOf(all);
	}

	public Set<LootContextParam<?>> getRequired() { return required; }
	public Set<LootContextParam<?>> getAllowed() { return allowed; }
}
