// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.inventory;

import javax.annotation.Nullable;
import net.minecraft.world.entity.player.*;

@FunctionalInterface
public interface MenuConstructor {
	@Nullable
	AbstractContainerMenu createMenu(int containerId, Inventory playerInventory, Player player);
}
