// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.phys.shapes;

import net.minecraft.world.entity.Entity;

public interface CollisionContext {
	static CollisionContext empty() { return () -> null; }
	static CollisionContext of(Entity entity) { return () -> entity; }

	Entity getEntity();
}
