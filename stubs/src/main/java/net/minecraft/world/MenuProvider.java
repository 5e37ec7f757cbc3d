// Stand-in for Minecraft 1.21.1.
package net.minecraft.world;

import javax.annotation.Nullable;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.AbstractContainerMenu;

// Stand-in: the game's MenuConstructor super-interface is folded in.
public interface MenuProvider {
	Component getDisplayName();
	@Nullable AbstractContainerMenu createMenu(int containerId, Inventory playerInventory, Player player);
}
