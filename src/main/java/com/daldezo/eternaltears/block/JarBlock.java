/*
 * Jar block that stores potions in its JarBlockEntity. Using a potion on it moves the potion into
 * the jar and leaves a glass bottle, and using a glass bottle takes one potion back out. Breaking
 * the jar drops every stored potion. Storage changes happen only on the server, while both sides
 * return the same success result so the client shows the interaction.
 */
package com.daldezo.eternaltears.block;

import com.mojang.serialization.MapCodec;
import com.daldezo.eternaltears.block.entity.JarBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUtils;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

import org.jetbrains.annotations.Nullable;

public class JarBlock extends BaseEntityBlock {
    public static final MapCodec<JarBlock> CODEC = simpleCodec(JarBlock::new);

    public JarBlock(BlockBehaviour.Properties properties) {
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
        return new JarBlockEntity(pos, state);
    }

    // Зелье кладётся в банку, стеклянный пузырёк забирает одно обратно
    @Override
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player,
                                              InteractionHand hand, BlockHitResult hit) {
        // Without a jar entity at this position, the held item falls through to the block's normal
        // empty-hand use.
        if (!(level.getBlockEntity(pos) instanceof JarBlockEntity jar)) {
            return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
        }

        if (stack.is(Items.POTION)) {
            PotionContents contents = stack.get(DataComponents.POTION_CONTENTS);
            // A potion with no contents component, or with contents the jar refuses through
            // canAdd, fails without consuming anything.
            if (contents == null || !jar.canAdd(contents)) {
                return ItemInteractionResult.FAIL;
            }
            if (!level.isClientSide) {
                jar.add(contents);
                // createFilledResult turns one held potion into the glass bottle. The bottle goes
                // into the hand, or into the inventory when the hand still holds more potions.
                player.setItemInHand(hand, ItemUtils.createFilledResult(stack, player, new ItemStack(Items.GLASS_BOTTLE)));
                level.playSound(null, pos, SoundEvents.BOTTLE_EMPTY, SoundSource.BLOCKS, 1.0F, 1.0F);
            }
            return ItemInteractionResult.sidedSuccess(level.isClientSide);
        }

        if (stack.is(Items.GLASS_BOTTLE)) {
            // An empty jar fails, so no bottle is used up.
            if (jar.getAmount() <= 0) {
                return ItemInteractionResult.FAIL;
            }
            if (!level.isClientSide) {
                ItemStack potion = new ItemStack(Items.POTION);
                // The new potion is filled from the jar's contents before takeOne is called, so
                // this order matters if takeOne changes those contents.
                potion.set(DataComponents.POTION_CONTENTS, jar.getPotionContents());
                jar.takeOne();
                player.setItemInHand(hand, ItemUtils.createFilledResult(stack, player, potion));
                level.playSound(null, pos, SoundEvents.BOTTLE_FILL, SoundSource.BLOCKS, 1.0F, 1.0F);
            }
            return ItemInteractionResult.sidedSuccess(level.isClientSide);
        }

        // Any other held item passes to the empty-hand interaction.
        return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
    }

    // При удалении банки выпадают все хранимые зелья
    @Override
    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        // Drops run only on the server, and only when the block itself changes rather than on a
        // state update that keeps the jar block.
        if (!state.is(newState.getBlock()) && !level.isClientSide && level.getBlockEntity(pos) instanceof JarBlockEntity jar) {
            // One separate potion item is popped for each stored unit, all with the same contents;
            // an amount of 3 yields three single potions.
            for (int i = 0; i < jar.getAmount(); i++) {
                ItemStack potion = new ItemStack(Items.POTION);
                potion.set(DataComponents.POTION_CONTENTS, jar.getPotionContents());
                Block.popResource(level, pos, potion);
            }
        }
        // super runs after the drops so the block entity can still be read above.
        super.onRemove(state, level, pos, newState, movedByPiston);
    }
}
