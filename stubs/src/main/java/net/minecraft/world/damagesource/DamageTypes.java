// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.damagesource;

import java.util.List;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;

public interface DamageTypes {
	ResourceKey<DamageType> IN_FIRE = create("in_fire");
	ResourceKey<DamageType> ON_FIRE = create("on_fire");
	ResourceKey<DamageType> LAVA = create("lava");
	ResourceKey<DamageType> HOT_FLOOR = create("hot_floor");
	ResourceKey<DamageType> FALL = create("fall");
	ResourceKey<DamageType> GENERIC = create("generic");
	ResourceKey<DamageType> GENERIC_KILL = create("generic_kill");
	ResourceKey<DamageType> MAGIC = create("magic");
	ResourceKey<DamageType> INDIRECT_MAGIC = create("indirect_magic");
	ResourceKey<DamageType> MOB_ATTACK = create("mob_attack");
	ResourceKey<DamageType> PLAYER_ATTACK = create("player_attack");
	List<ResourceKey<DamageType>> ALL = List.of(IN_FIRE, ON_FIRE, LAVA, HOT_FLOOR, FALL, GENERIC, GENERIC_KILL, MAGIC, INDIRECT_MAGIC, MOB_ATTACK, PLAYER_ATTACK);

	private static ResourceKey<DamageType> create(String name) { return ResourceKey.create(Registries.DAMAGE_TYPE, ResourceLocation.withDefaultNamespace(name)); }
}
