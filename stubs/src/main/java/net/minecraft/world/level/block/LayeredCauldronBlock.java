// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.level.block;

import net.minecraft.core.cauldron.CauldronInteraction;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

// Stand-in: no weather fills it here, so the precipitation type is not kept; the default level is the first, 1.
public class LayeredCauldronBlock extends AbstractCauldronBlock {
	public static final IntegerProperty LEVEL = IntegerProperty.create("level", 1, 3);

	public LayeredCauldronBlock(Biome.Precipitation precipitationType, CauldronInteraction.InteractionMap interactions, Properties properties) { super(properties, interactions); }

	@Override protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { builder.add(LEVEL); }
}
