// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.entity.ai.navigation;

import javax.annotation.Nullable;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

public class PathNavigation {
	protected final Mob mob;
	@Nullable private Vec3 target;
	private double speed;

	public PathNavigation(Mob mob) { this.mob = mob; }
	public boolean moveTo(double x, double y, double z, double speed) { this.target = new Vec3(x, y, z); this.speed = speed; return true; }
	public void stop() { target = null; }
	public boolean isDone() { return target == null; }

	/**
	 * Unlike the game's path finding, this moves the mob's position directly toward the target, at
	 * most 0.2 times speed per tick on X and Z, ignoring blocks and height.
	 */
	public void tick() {
		if (target == null) return;
		Vec3 diff = target.subtract(mob.position());
		double flat = Math.sqrt(diff.x * diff.x + diff.z * diff.z);
		if (flat < 0.5) { stop(); return; }
		double step = Math.min(flat, 0.2 * speed);
		mob.setPos(mob.getX() + diff.x / flat * step, mob.getY(), mob.getZ() + diff.z / flat * step);
	}
}
