// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.level.block;

import com.mojang.serialization.MapCodec;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;

// Stand-in: a campfire that is lit or not and faces a way (no cooking block entity, no fire damage or particles).
public class CampfireBlock extends Block {
	public static final MapCodec<CampfireBlock> CODEC = simpleCodec(p -> new CampfireBlock(true, 1, p));
	public static final BooleanProperty LIT = BlockStateProperties.LIT;
	public static final DirectionProperty FACING = BlockStateProperties.HORIZONTAL_FACING;

	public CampfireBlock(boolean spawnParticles, int fireDamage, Properties properties) {
		super(properties);
		registerDefaultState(stateDefinition.any().setValue(LIT, true).setValue(FACING, Direction.NORTH));
	}

	@Override protected MapCodec<? extends CampfireBlock> codec() { return CODEC; }
	@Override protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { builder.add(LIT, FACING); }
}
