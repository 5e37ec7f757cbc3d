/*
 * Defines a keg block that stores only its horizontal facing, while every brewing detail (potions,
 * dust, stage, results) lives in PotionBrewKegBlockEntity. Right-clicks are routed by the held
 * item: a potion or unstable dust is fed into the entity and followed by a tryStart call, and an
 * empty tears bottle collects output through bottleResults. The client only returns a success
 * result so the hand swings, while the server makes every entity change and plays the sounds,
 * particles and status messages. The entity is ticked only on the server, and when the block is
 * replaced by another block, the entity drops whatever it still holds.
 */
package com.daldezo.eternaltears.block;

import com.mojang.serialization.MapCodec;
import com.daldezo.eternaltears.advancement.ModAdvancements;
import com.daldezo.eternaltears.block.entity.ModBlockEntities;
import com.daldezo.eternaltears.block.entity.PotionBrewKegBlockEntity;
import com.daldezo.eternaltears.item.ModItems;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.ColorParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUtils;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public final class PotionBrewKegBlock extends BaseEntityBlock {
    /**
     * simpleCodec rebuilds the block from its Properties alone, because the block itself keeps no
     * other data.
     */
    public static final MapCodec<PotionBrewKegBlock> CODEC = simpleCodec(PotionBrewKegBlock::new);
    /**
     * Reuses the vanilla horizontal facing property, so FACING can only be NORTH, SOUTH, EAST or
     * WEST.
     */
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.FACING;

    /**
     * 碰撞箱分为 X 和 Z 两个方向。
     */
    private static final VoxelShape NORTH_SOUTH_SHAPE = Block.box(2.0D, 0.0D, 0.0D, 14.0D, 16.0D, 16.0D);
    /**
     * Full length along X and 12 pixels wide along Z (from 2 to 14), used when the keg faces east
     * or west.
     */
    private static final VoxelShape EAST_WEST_SHAPE = Block.box(0.0D, 0.0D, 2.0D, 16.0D, 16.0D, 14.0D);

    /**
     * 默认朝向为北。
     */
    public PotionBrewKegBlock(BlockBehaviour.Properties properties) {
        super(properties);
        this.registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.NORTH));
    }

    @Override
    protected MapCodec<? extends BaseEntityBlock> codec() {
        return CODEC;
    }

    /**
     * 状态只需要保存朝向。配方和阶段都保存在方块实体里。
     */
    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACING);
    }

    /**
     * 放置时使用玩家的水平朝向。
     */
    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // The player's horizontal look direction becomes FACING, so a player looking north gets
        // the same state as the default.
        return this.defaultBlockState().setValue(FACING, context.getHorizontalDirection());
    }

    /**
     * 旋转时同步更新朝向。
     */
    @Override
    protected BlockState rotate(BlockState state, Rotation rotation) {
        return state.setValue(FACING, rotation.rotate(state.getValue(FACING)));
    }

    /**
     * 镜像也只处理水平朝向。
     */
    @Override
    protected BlockState mirror(BlockState state, Mirror mirror) {
        // Mirroring is turned into a rotation of the current facing, so a mirror across the
        // facing's axis turns it 180 degrees and any other mirror leaves it unchanged.
        return state.rotate(mirror.getRotation(state.getValue(FACING)));
    }

    /**
     * 使用 GeckoLib 动画方块实体专属渲染。
     */
    @Override
    public RenderShape getRenderShape(BlockState state) {
        return RenderShape.ENTITYBLOCK_ANIMATED;
    }

    /**
     * 按朝向返回不同碰撞箱。
     */
    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // EAST and WEST lie on the X axis and get the X-long shape, while NORTH and SOUTH get the
        // Z-long one.
        return state.getValue(FACING).getAxis() == Direction.Axis.X ? EAST_WEST_SHAPE : NORTH_SOUTH_SHAPE;
    }

    @Nullable
    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        // Each placed keg gets its own entity, which holds all the brewing state.
        return new PotionBrewKegBlockEntity(pos, state);
    }

    /**
     * 只在服务端注册 ticker。
     */
    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // With no ticker on the client, serverTick runs only in the server world.
        if (level.isClientSide) {
            return null;
        }

        // createTickerHelper returns null unless the requested type is the registered keg type, so
        // only this entity's ticks are wired up.
        return createTickerHelper(
                type,
                ModBlockEntities.POTION_BREW_KEG.get(),
                (tickLevel, tickPos, tickState, tickEntity) -> PotionBrewKegBlockEntity.serverTick(tickLevel, tickPos, tickState, tickEntity)
        );
    }

    /**
     * 处理投入药水、投入不稳定粉尘以及用空瓶收取成品。
     */
    @Override
    protected ItemInteractionResult useItemOn(
            ItemStack stack,
            BlockState state,
            Level level,
            BlockPos pos,
            Player player,
            InteractionHand hand,
            BlockHitResult hit
    ) {
        // If the entity is missing or of another type, the click falls through to useWithoutItem.
        if (!(level.getBlockEntity(pos) instanceof PotionBrewKegBlockEntity brewKeg)) {
            return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
        }

        if (stack.is(Items.POTION)) {
            PotionContents contents = stack.get(DataComponents.POTION_CONTENTS);
            // A potion without contents, or one the entity refuses, fails on both sides, but the
            // reject sound plays only once because playRejectedSound runs only on the server.
            if (contents == null || !brewKeg.canAddPotion(contents)) {
                playRejectedSound(level, pos);
                return ItemInteractionResult.FAIL;
            }

            // The entity is changed only on the server, and the client simply reports success
            // further down.
            if (!level.isClientSide) {
                brewKeg.addPotion(contents);
                // The vanilla helper swaps the held potion for an empty glass bottle and also
                // handles stacks of more than one and creative mode.
                player.setItemInHand(hand, ItemUtils.createFilledResult(stack, player, new ItemStack(Items.GLASS_BOTTLE)));
                // The game time is passed in so the entity can record when brewing began; a start
                // also lowers the pitch of the pour sound from 1.0 to 0.75.
                boolean started = brewKeg.tryStart(level.getGameTime());
                level.playSound(null, pos, SoundEvents.BOTTLE_EMPTY, SoundSource.BLOCKS, 1.0F, started ? 0.75F : 1.0F);
                spawnPotionBurst(level, pos, contents.getColor(), 4);
                if (started) {
                    spawnPotionBurst(level, pos, brewKeg.getLiquidColor(), 8);
                }
                if (started) {
                    player.displayClientMessage(
                            Component.translatable("message.eternaltears.potion_brew_keg.started"),
                            true
                    );
                }
            }

            // sidedSuccess gives SUCCESS on the client, which swings the arm, and CONSUME on the
            // server.
            return ItemInteractionResult.sidedSuccess(level.isClientSide);
        }

        if (stack.is(ModItems.UNSTABLE_DUST.get())) {
            if (brewKeg.isBrewing()) {
                // While brewing, dust is neither added nor rejected; the click passes on to
                // useWithoutItem, which shows the brewing status instead.
                return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
            }

            // This check runs on both sides, so once the dust count reaches REQUIRED_DUST, further
            // dust is refused before anything is consumed.
            if (brewKeg.getDustCount() >= PotionBrewKegBlockEntity.REQUIRED_DUST) {
                playRejectedSound(level, pos);
                return ItemInteractionResult.FAIL;
            }

            if (!level.isClientSide) {
                // addDust can still refuse on the server; this path returns FAIL with no sound and
                // uses no dust.
                if (!brewKeg.addDust()) {
                    return ItemInteractionResult.FAIL;
                }

                // Creative players keep their dust, but it still counts toward the recipe.
                if (!player.getAbilities().instabuild) {
                    stack.shrink(1);
                }

                // Like the potion path, every added dust is followed by tryStart, so whichever
                // ingredient is added last can start the brew.
                boolean started = brewKeg.tryStart(level.getGameTime());
                level.playSound(null, pos, SoundEvents.SAND_PLACE, SoundSource.BLOCKS, 0.8F, started ? 0.7F : 1.0F);
                if (level instanceof ServerLevel serverLevel) {
                    serverLevel.sendParticles(
                            ParticleTypes.WHITE_ASH,
                            pos.getX() + 0.5D,
                            pos.getY() + 0.68D,
                            pos.getZ() + 0.5D,
                            3,
                            0.13D,
                            0.08D,
                            0.13D,
                            0.01D
                    );
                }
                if (started) {
                    spawnPotionBurst(level, pos, brewKeg.getLiquidColor(), 8);
                }

                if (started) {
                    player.displayClientMessage(
                            Component.translatable("message.eternaltears.potion_brew_keg.started"),
                            true
                    );
                } else {
                    // If the brew has not started, the player sees progress as potions out of
                    // TOTAL_POTIONS and dust out of REQUIRED_DUST.
                    player.displayClientMessage(
                            Component.translatable(
                                    "message.eternaltears.potion_brew_keg.contents",
                                    brewKeg.getPotionCount(),
                                    PotionBrewKegBlockEntity.TOTAL_POTIONS,
                                    brewKeg.getDustCount(),
                                    PotionBrewKegBlockEntity.REQUIRED_DUST
                            ),
                            true
                    );
                }
            }

            return ItemInteractionResult.sidedSuccess(level.isClientSide);
        }

        // A tears bottle does something only while the keg is brewing or holds results; otherwise
        // the click reaches the final pass-through.
        if (stack.is(ModItems.EMPTY_TEARS_BOTTLE.get()) && (brewKeg.isBrewing() || brewKeg.hasBrewedResults())) {
            // Brewing at stage 0 with nothing finished yet is reported as not ready and consumes
            // nothing.
            if (!brewKeg.hasBrewedResults() && brewKeg.getBrewStage() == 0) {
                if (!level.isClientSide) {
                    player.displayClientMessage(
                            Component.translatable("message.eternaltears.potion_brew_keg.not_ready"),
                            true
                    );
                }
                return ItemInteractionResult.FAIL;
            }

            if (!level.isClientSide) {
                // Stage and color are read before bottleResults runs, so the message and particles
                // reflect the keg as it was when collected, whatever bottling then does to its
                // state.
                int stage = brewKeg.hasBrewedResults() ? brewKeg.getResultStage() : brewKeg.getBrewStage();
                int resultColor = brewKeg.getLiquidColor();
                // The whole held stack is offered as the number of bottles to fill; the entity
                // decides how many results come back.
                List<ItemStack> results = brewKeg.bottleResults(stack.getCount(), level.getRandom());
                if (player instanceof ServerPlayer serverPlayer
                        && results.stream().anyMatch(candidate -> candidate.is(ModItems.GOLEM_ELIXIR.get()))) {
                    ModAdvancements.trigger(serverPlayer, "advancement_32");
                }
                if (!player.getAbilities().instabuild) {
                    // The bottle stack shrinks by the number of results actually returned, so
                    // holding 5 bottles and getting 3 results leaves 2.
                    stack.shrink(results.size());
                }

                for (ItemStack result : results) {
                    // Results that do not fit into the inventory are dropped as item entities
                    // instead of being lost.
                    if (!player.getInventory().add(result)) {
                        player.drop(result, false);
                    }
                }

                level.playSound(null, pos, SoundEvents.BOTTLE_FILL, SoundSource.BLOCKS, 1.0F, 0.8F);
                // Particles scale with the yield but never fall below 2: 0 results give 2 and 3
                // results give 6.
                spawnPotionBurst(level, pos, resultColor, Math.max(2, results.size() * 2));
                player.displayClientMessage(
                        Component.translatable(
                                "message.eternaltears.potion_brew_keg.collected",
                                results.size(),
                                brewKeg.getRemainingResults(),
                                stage
                        ),
                        true
                );
            }

            return ItemInteractionResult.sidedSuccess(level.isClientSide);
        }

        return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
    }

    /**
     * Spreads potion-colored effect particles just above the keg's top center; sendParticles
     * exists only on ServerLevel, so a client call does nothing.
     */
    private static void spawnPotionBurst(Level level, BlockPos pos, int color, int count) {
        if (level instanceof ServerLevel serverLevel) {
            serverLevel.sendParticles(
                    ColorParticleOption.create(ParticleTypes.ENTITY_EFFECT, color),
                    pos.getX() + 0.5D,
                    pos.getY() + 0.7D,
                    pos.getZ() + 0.5D,
                    count,
                    0.2D,
                    0.1D,
                    0.2D,
                    0.02D
            );
        }
    }

    /**
     * Limited to the server, where a null player means the sound is sent to every nearby player,
     * including the one who clicked.
     */
    private static void playRejectedSound(Level level, BlockPos pos) {
        if (!level.isClientSide) {
            level.playSound(null, pos, SoundEvents.DISPENSER_FAIL, SoundSource.BLOCKS, 0.45F, 1.1F);
        }
    }

    /**
     * 空手右键显示成品数量、酿造阶段或当前原料。
     */
    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        // Messages come only from the server, with this priority: finished results first, then
        // brewing status, then raw ingredients.
        if (!level.isClientSide && level.getBlockEntity(pos) instanceof PotionBrewKegBlockEntity brewKeg) {
            if (brewKeg.hasBrewedResults()) {
                player.displayClientMessage(
                        Component.translatable(
                                "message.eternaltears.potion_brew_keg.results",
                                brewKeg.getRemainingResults(),
                                brewKeg.getResultStage()
                        ),
                        true
                );
            } else if (brewKeg.isBrewing()) {
                player.displayClientMessage(
                        Component.translatable(
                                "message.eternaltears.potion_brew_keg.status",
                                brewKeg.getBrewStage(),
                                brewKeg.getElapsedTicks() / 20L
                        ),
                        true
                );
            } else {
                player.displayClientMessage(
                        Component.translatable(
                                "message.eternaltears.potion_brew_keg.contents",
                                brewKeg.getPotionCount(),
                                PotionBrewKegBlockEntity.TOTAL_POTIONS,
                                brewKeg.getDustCount(),
                                PotionBrewKegBlockEntity.REQUIRED_DUST
                        ),
                        true
                );
            }
        }

        return InteractionResult.sidedSuccess(level.isClientSide);
    }

    /**
     * 方块被移除时掉落已存放的内容。
     */
    @Override
    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        // Contents are dropped only on the server and only when the block becomes a different
        // block, so a state change of the keg itself does not spill them; this runs before super,
        // which can remove the block entity.
        if (!state.is(newState.getBlock()) && !level.isClientSide && level.getBlockEntity(pos) instanceof PotionBrewKegBlockEntity brewKeg) {
            brewKeg.dropStoredContents(level);
        }
        super.onRemove(state, level, pos, newState, movedByPiston);
    }
}
