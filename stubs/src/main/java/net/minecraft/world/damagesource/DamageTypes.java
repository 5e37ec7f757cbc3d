// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.damagesource;

import java.util.List;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;

public interface DamageTypes {
	ResourceKey<DamageType> HOT_FLOOR = create("hot_floor");
	ResourceKey<DamageType> MAGIC = create("magic");
	ResourceKey<DamageType> PLAYER_ATTACK = create("player_attack");
	List<ResourceKey<DamageType>> ALL = List.of(HOT_FLOOR, MAGIC, PLAYER_ATTACK);

	private static ResourceKey<DamageType> create(String name) { return ResourceKey.create(Registries.DAMAGE_TYPE, ResourceLocation.withDefaultNamespace(name)); }
}
