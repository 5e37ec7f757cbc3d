// Stand-in for NeoForge 21.1.
package net.neoforged.neoforge.event.entity.living;

import java.util.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.*;
import net.neoforged.bus.api.*;

public class LivingDropsEvent extends LivingEvent implements ICancellableEvent {
	private final DamageSource source;
	private final Collection<ItemEntity> drops;
	/**
	 * Drops recentlyHit, which NeoForge exposes as isRecentlyHit.
	 */
	public LivingDropsEvent(LivingEntity entity, DamageSource source, Collection<ItemEntity> drops, boolean recentlyHit) {
		super(entity);
		this.source = source;
		this.drops = drops;
	}
	public DamageSource getSource() { return source; }
	public Collection<ItemEntity> getDrops() { return drops; }
}
