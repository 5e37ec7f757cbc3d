// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.core.Direction;

public class BlockStateProperties {
	public static final BooleanProperty LIT = BooleanProperty.create("lit");
	public static final IntegerProperty BITES = IntegerProperty.create("bites", 0, 6);
	public static final IntegerProperty LEVEL_CAULDRON = IntegerProperty.create("level", 1, 3);
	public static final DirectionProperty HORIZONTAL_FACING = DirectionProperty.create("facing", Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST);
}
