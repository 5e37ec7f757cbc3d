// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;
import net.minecraft.core.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
	private static final Registry<DamageType> VANILLA = new MappedRegistry<>(Registries.DAMAGE_TYPE);
	static {
		for (ResourceKey<DamageType> key : DamageTypes.ALL) VANILLA.register(key, new DamageType(key.location().getPath(), 0.1F));
	}
	private final Registry<DamageType> damageTypes;

	public DamageSources(RegistryAccess registries) { this.damageTypes = registries.<DamageType>registry(Registries.DAMAGE_TYPE).orElse(VANILLA); }

	public DamageSource source(ResourceKey<DamageType> key) { return new DamageSource(damageTypes.getHolderOrThrow(key)); }
	public DamageSource source(ResourceKey<DamageType> key, @Nullable Entity direct, @Nullable Entity causing) { return new DamageSource(damageTypes.getHolderOrThrow(key), direct, causing); }
	public DamageSource generic() { return source(DamageTypes.GENERIC); }
	public DamageSource genericKill() { return source(DamageTypes.GENERIC_KILL); }
	public DamageSource hotFloor() { return source(DamageTypes.HOT_FLOOR); }
	public DamageSource inFire() { return source(DamageTypes.IN_FIRE); }
	public DamageSource onFire() { return source(DamageTypes.ON_FIRE); }
	public DamageSource lava() { return source(DamageTypes.LAVA); }
	public DamageSource fall() { return source(DamageTypes.FALL); }
	public DamageSource magic() { return source(DamageTypes.MAGIC); }
	public DamageSource indirectMagic(Entity direct, @Nullable Entity causing) { return source(DamageTypes.INDIRECT_MAGIC, direct, causing); }
	public DamageSource mobAttack(LivingEntity mob) { return source(DamageTypes.MOB_ATTACK, mob, mob); }
	public DamageSource playerAttack(Player player) { return source(DamageTypes.PLAYER_ATTACK, player, player); }
}
