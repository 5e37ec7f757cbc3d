// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.level.block;

import com.mojang.serialization.MapCodec;
import net.minecraft.core.cauldron.CauldronInteraction;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;

public class LayeredCauldronBlock extends AbstractCauldronBlock {
	public static final int MIN_FILL_LEVEL = 1, MAX_FILL_LEVEL = 3;
	public static final IntegerProperty LEVEL = BlockStateProperties.LEVEL_CAULDRON;
	private final Biome.Precipitation precipitationType;

	public LayeredCauldronBlock(Biome.Precipitation precipitationType, CauldronInteraction.InteractionMap interactions, Properties properties) {
		super(properties, interactions);
		this.precipitationType = precipitationType;
		registerDefaultState(stateDefinition.any().setValue(LEVEL, MIN_FILL_LEVEL));
	}

	@Override protected MapCodec<? extends LayeredCauldronBlock> codec() { return MapCodec.unit(() -> new LayeredCauldronBlock(precipitationType, interactions, properties)); }
	@Override protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { builder.add(LEVEL); }
	@Override public boolean isFull(BlockState state) { return state.getValue(LEVEL) == MAX_FILL_LEVEL; }
}
