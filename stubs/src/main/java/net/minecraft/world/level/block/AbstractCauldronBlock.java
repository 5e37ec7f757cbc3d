// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.cauldron.CauldronInteraction;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public abstract class AbstractCauldronBlock extends Block {
	protected final CauldronInteraction.InteractionMap interactions;

	public AbstractCauldronBlock(Properties properties, CauldronInteraction.InteractionMap interactions) { super(properties); this.interactions = interactions; }

	@Override
	protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
		return interactions.map().get(stack.getItem()).interact(state, level, pos, player, hand, stack);
	}
}
