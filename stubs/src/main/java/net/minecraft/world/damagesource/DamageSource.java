// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;

public class DamageSource {
	private final Holder<DamageType> type;
	@Nullable private final Entity causingEntity;

	/**
	 * Drops directEntity here; the game keeps it for getDirectEntity.
	 */
	public DamageSource(Holder<DamageType> type, @Nullable Entity directEntity, @Nullable Entity causingEntity) { this.type = type; this.causingEntity = causingEntity; }

	@Nullable public Entity getEntity() { return causingEntity; }
	public boolean is(ResourceKey<DamageType> key) { return type.is(key); }
}
