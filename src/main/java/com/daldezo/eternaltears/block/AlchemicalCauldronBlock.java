/*
 * Block for the alchemical cauldron. It creates a cauldron block entity, ticks that entity only on
 * the server, opens the entity's menu when a player uses the block with an empty hand, and spills
 * the entity's inventory when the block is replaced by a different block. The model is drawn
 * through the animated block-entity render path rather than a static block model.
 */
package com.daldezo.eternaltears.block;

import com.mojang.serialization.MapCodec;
import com.daldezo.eternaltears.block.entity.AlchemicalCauldronBlockEntity;
import com.daldezo.eternaltears.block.entity.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

import org.jetbrains.annotations.Nullable;

public class AlchemicalCauldronBlock extends BaseEntityBlock {
    /**
     * simpleCodec rebuilds the block from its Properties alone, so the block holds no other
     * constructor state.
     */
    public static final MapCodec<AlchemicalCauldronBlock> CODEC = simpleCodec(AlchemicalCauldronBlock::new);

    public AlchemicalCauldronBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected MapCodec<? extends BaseEntityBlock> codec() {
        return CODEC;
    }

    // Модель рисует GeckoLib
    @Override
    public RenderShape getRenderShape(BlockState state) {
        return RenderShape.ENTITYBLOCK_ANIMATED;
    }

    @Nullable
    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new AlchemicalCauldronBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // Returning null on the client means there is no client ticking. On the server the helper
        // returns a ticker only when the given type is the cauldron's registered type, so
        // serverTick never receives another kind of entity.
        return level.isClientSide ? null
                : createTickerHelper(type, ModBlockEntities.ALCHEMICAL_CAULDRON.get(), AlchemicalCauldronBlockEntity::serverTick);
    }

    // Открывает меню котла; позиция уходит клиенту для ModMenus (buffer.readBlockPos())
    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        if (!level.isClientSide && player instanceof ServerPlayer serverPlayer
                && level.getBlockEntity(pos) instanceof AlchemicalCauldronBlockEntity cauldron) {
            // The client-side reader must consume this buffer in the same order, as exactly one
            // BlockPos.
            serverPlayer.openMenu(cauldron, buffer -> buffer.writeBlockPos(pos));
        }
        // Both sides report success so the client plays the hand swing at once, while only the
        // server opens the menu.
        return InteractionResult.sidedSuccess(level.isClientSide);
    }

    // При удалении блока содержимое выпадает
    @Override
    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        // The block check skips state changes that keep the same block, so only breaking or
        // replacing the cauldron drops its items.
        if (!state.is(newState.getBlock()) && level.getBlockEntity(pos) instanceof AlchemicalCauldronBlockEntity cauldron) {
            Containers.dropContents(level, pos, cauldron);
        }
        // super runs last so the block entity still exists while its contents are dropped.
        super.onRemove(state, level, pos, newState, movedByPiston);
    }
}
