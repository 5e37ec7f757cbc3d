// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.level.block;

import com.mojang.serialization.MapCodec;
import net.minecraft.world.level.block.state.properties.*;

public abstract class HorizontalDirectionalBlock extends Block {
	public static final DirectionProperty FACING = BlockStateProperties.HORIZONTAL_FACING;

	protected HorizontalDirectionalBlock(Properties properties) { super(properties); }

	@Override protected abstract MapCodec<? extends HorizontalDirectionalBlock> codec();
}
