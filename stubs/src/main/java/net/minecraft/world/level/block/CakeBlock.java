// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;

public class CakeBlock extends Block {
	public static final IntegerProperty BITES = IntegerProperty.create("bites", 0, 6);

	public CakeBlock(Properties properties) { super(properties); }

	@Override protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { builder.add(BITES); }

	@Override
	protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
		if (!player.canEat(false)) return InteractionResult.PASS;
		// Unlike the game, no cake-slice statistic or eat game event is recorded here.
		player.getFoodData().eat(2, 0.1F);
		int bites = state.getValue(BITES);
		if (bites < 6) level.setBlock(pos, state.setValue(BITES, bites + 1), 3);
		else level.removeBlock(pos, false);
		return InteractionResult.SUCCESS;
	}
}
