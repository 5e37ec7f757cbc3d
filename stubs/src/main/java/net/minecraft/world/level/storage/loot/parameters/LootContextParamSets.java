// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.level.storage.loot.parameters;

import java.util.Set;

public class LootContextParamSets {
	public static final LootContextParamSet CHEST = new LootContextParamSet(Set.of(LootContextParams.ORIGIN), Set.of(LootContextParams.THIS_ENTITY));
	public static final LootContextParamSet ADVANCEMENT_ENTITY = new LootContextParamSet(Set.of(LootContextParams.THIS_ENTITY, LootContextParams.ORIGIN), Set.of());
}
