// Stand-in for NeoForge 21.1.
package net.neoforged.neoforge.event.entity;

import net.minecraft.world.entity.projectile.*;
import net.minecraft.world.phys.*;
import net.neoforged.bus.api.*;

public class ProjectileImpactEvent extends EntityEvent implements ICancellableEvent {
	private final HitResult ray;
	public ProjectileImpactEvent(Projectile projectile, HitResult ray) { super(projectile); this.ray = ray; }
	public HitResult getRayTraceResult() { return ray; }
}
