// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

// Stand-in: a campfire that is lit (the default) or not; no facing, cooking, fire damage or particles.
public class CampfireBlock extends Block {
	public static final BooleanProperty LIT = BooleanProperty.create("lit");

	public CampfireBlock(boolean spawnParticles, int fireDamage, Properties properties) { super(properties); }

	@Override protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { builder.add(LIT); }
}
