// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class CraftingTableBlock extends Block {
	public CraftingTableBlock(Properties properties) { super(properties); }

	@Override
	protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
		// Unlike the game, no crafting-table interaction statistic is awarded when this menu
		// opens.
		if (!level.isClientSide) player.openMenu(new MenuProvider() {
			@Override public Component getDisplayName() { return Component.translatable("container.crafting"); }
			@Override public AbstractContainerMenu createMenu(int id, Inventory inventory, Player p) { return new CraftingMenu(id, inventory, ContainerLevelAccess.create(level, pos)); }
		});
		return InteractionResult.sidedSuccess(level.isClientSide);
	}
}
