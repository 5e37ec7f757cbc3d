// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;
import net.minecraft.core.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
	private static final Registry<DamageType> VANILLA = new MappedRegistry<>(Registries.DAMAGE_TYPE);
	static { for (ResourceKey<DamageType> key : DamageTypes.ALL) VANILLA.register(key, new DamageType(key.location().getPath(), 0.1F)); }
	private final Registry<DamageType> damageTypes;

	/**
	 * Falls back to the table above when no damage type registry exists; the game's
	 * registryOrThrow throws instead.
	 */
	public DamageSources(RegistryAccess registries) { this.damageTypes = registries.<DamageType>registry(Registries.DAMAGE_TYPE).orElse(VANILLA); }

	public DamageSource source(ResourceKey<DamageType> key, @Nullable Entity direct, @Nullable Entity causing) { return new DamageSource(damageTypes.getHolderOrThrow(key), direct, causing); }
	public DamageSource hotFloor() { return source(DamageTypes.HOT_FLOOR, null, null); }
	public DamageSource magic() { return source(DamageTypes.MAGIC, null, null); }
	public DamageSource playerAttack(Player player) { return source(DamageTypes.PLAYER_ATTACK, player, player); }
}
