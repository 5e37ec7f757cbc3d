// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.level.block.state;

import com.mojang.serialization.MapCodec;
import java.util.Map;
import java.util.function.Function;
import net.minecraft.core.BlockPos;
import net.minecraft.tags.TagKey;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.*;

public abstract class BlockBehaviour {
	protected final Properties properties;

	public BlockBehaviour(Properties properties) { this.properties = properties; }

	protected abstract MapCodec<? extends Block> codec();

	/**
	 * Unlike the game, whose codec reads the block's properties, this unit codec always builds the
	 * block from default Properties.
	 */
	protected static <B extends Block> MapCodec<B> simpleCodec(Function<Properties, B> factory) { return MapCodec.unit(() -> factory.apply(Properties.of())); }

	protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
		return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
	}

	protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) { return InteractionResult.PASS; }

	protected void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {}

	protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
		if (state.hasBlockEntity() && !state.is(newState.getBlock())) level.removeBlockEntity(pos);
	}

	protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return Shapes.block(); }
	protected RenderShape getRenderShape(BlockState state) { return RenderShape.MODEL; }
	protected BlockState rotate(BlockState state, Rotation rotation) { return state; }
	protected BlockState mirror(BlockState state, Mirror mirror) { return state; }

	// Stand-in: keeps collision and air; hardness, resistance, sound and occlusion are accepted but not kept (nothing mines, explodes or renders here)
	public static class Properties {
		boolean hasCollision = true, isAir;

		public static Properties of() { return new Properties(); }

		public static Properties ofFullCopy(BlockBehaviour block) {
			Properties p = new Properties();
			p.hasCollision = block.properties.hasCollision; p.isAir = block.properties.isAir;
			return p;
		}

		public Properties strength(float destroyTime, float explosionResistance) { return this; }
		public Properties strength(float strength) { return this; }
		public Properties instabreak() { return this; }
		public Properties noCollission() { hasCollision = false; return this; }
		public Properties noOcclusion() { return this; }
		public Properties sound(SoundType soundType) { return this; }
		public Properties air() { isAir = true; return this; }
	}

	public abstract static class BlockStateBase extends StateHolder<Block, BlockState> {
		protected BlockStateBase(Block owner, Map<Property<?>, Comparable<?>> values) { super(owner, values); }

		protected abstract BlockState asState();

		public Block getBlock() { return owner; }
		public boolean is(Block block) { return owner == block; }
		public boolean is(TagKey<Block> tag) { return owner.builtInRegistryHolder().is(tag); }
		public boolean isAir() { return owner.properties.isAir; }
		public boolean hasBlockEntity() { return owner instanceof EntityBlock; }
		public BlockState rotate(Rotation rotation) { return owner.rotate(asState(), rotation); }
		public VoxelShape getShape(BlockGetter level, BlockPos pos, CollisionContext ctx) { return owner.getShape(asState(), level, pos, ctx); }
		/**
		 * Unlike the game, there is no per-block collision-shape hook, so collision is the outline
		 * shape or empty.
		 */
		public VoxelShape getCollisionShape(BlockGetter level, BlockPos pos, CollisionContext ctx) { return owner.properties.hasCollision ? getShape(level, pos, ctx) : Shapes.empty(); }

		public ItemInteractionResult useItemOn(ItemStack stack, Level level, Player player, InteractionHand hand, BlockHitResult hit) {
			return owner.useItemOn(stack, asState(), level, hit.getBlockPos(), player, hand, hit);
		}

		public InteractionResult useWithoutItem(Level level, Player player, BlockHitResult hit) { return owner.useWithoutItem(asState(), level, hit.getBlockPos(), player, hit); }
		public void onPlace(Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) { owner.onPlace(asState(), level, pos, oldState, movedByPiston); }
		public void onRemove(Level level, BlockPos pos, BlockState newState, boolean movedByPiston) { owner.onRemove(asState(), level, pos, newState, movedByPiston); }

		public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockEntityType<T> type) {
			return owner instanceof EntityBlock eb ? eb.getTicker(level, asState(), type) : null;
		}
	}
}
