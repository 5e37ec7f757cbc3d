// Stand-in for Minecraft 1.21.1.
package net.minecraft.world;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Containers {
	public static void dropContents(Level level, BlockPos pos, Container container) {
		for (int i = 0; i < container.getContainerSize(); i++) dropItemStack(level, pos.getX(), pos.getY(), pos.getZ(), container.getItem(i));
	}

	public static void dropItemStack(Level level, double x, double y, double z, ItemStack stack) {
		var r = level.random;
		while (!stack.isEmpty()) {
			// Each chunk gets its own spawn point here; the game picks one point for the whole
			// stack.
			ItemEntity item = new ItemEntity(level, x + 0.5 + (r.nextDouble() - 0.5) * 0.75, y + 0.5 + (r.nextDouble() - 0.5) * 0.75, z + 0.5 + (r.nextDouble() - 0.5) * 0.75, stack.split(r.nextInt(21) + 10));
			item.setDeltaMovement(r.triangle(0.0, 0.11485000171139836), r.triangle(0.2, 0.11485000171139836), r.triangle(0.0, 0.11485000171139836));
			level.addFreshEntity(item);
		}
	}
}
