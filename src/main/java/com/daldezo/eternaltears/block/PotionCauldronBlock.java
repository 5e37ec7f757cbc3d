/*
 * Layered cauldron that holds a potion. It adds an inverted flag alongside the vanilla fill level,
 * uses its own interaction map for items used on it, and creates a PotionCauldronBlockEntity to
 * hold the potion contents.
 */
package com.daldezo.eternaltears.block;

import com.daldezo.eternaltears.block.entity.PotionCauldronBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.cauldron.CauldronInteraction;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.LayeredCauldronBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

import org.jetbrains.annotations.Nullable;

public class PotionCauldronBlock extends LayeredCauldronBlock implements EntityBlock {
    /**
     * Extra blockstate flag; PotionCauldronBlockRenderer draws the surface fully opaque when it is
     * true.
     */
    public static final BooleanProperty INVERTED = BooleanProperty.create("inverted");

    // Взаимодействия котла с зельем; заполняются в EternalTearsMod.commonSetup
    public static final CauldronInteraction.InteractionMap POTION_CAULDRON_INTERACTIONS = CauldronInteraction.newInteractionMap("potion");

    public PotionCauldronBlock(BlockBehaviour.Properties properties) {
        // Осадки котёл с зельем не наполняют
        super(Biome.Precipitation.NONE, POTION_CAULDRON_INTERACTIONS, properties);
        // The default state starts with the flag set to false, while the fill level default comes
        // from the parent constructor.
        this.registerDefaultState(this.defaultBlockState().setValue(INVERTED, false));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // super adds the level property first. INVERTED must also be added here, or the setValue
        // call in the constructor would throw.
        super.createBlockStateDefinition(builder);
        builder.add(INVERTED);
    }

    // Содержимое (PotionContents) хранится в блок-сущности
    @Nullable
    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new PotionCauldronBlockEntity(pos, state);
    }
}
