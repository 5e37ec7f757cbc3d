/*
 * Block entity that holds a potion cauldron's potion contents and keeps them in the saved world
 * and on clients. setPotionContents marks the entity changed and asks the level to resync. The
 * update tag and packet carry the same NBT that saveAdditional writes, so clients read it back
 * through loadAdditional.
 */
package com.daldezo.eternaltears.block.entity;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtOps;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public final class PotionCauldronBlockEntity extends BlockEntity {
    /**
     * Starts as EMPTY until contents are set or loaded.
     */
    private PotionContents potionContents = PotionContents.EMPTY;

    public PotionCauldronBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.POTION_CAULDRON.get(), pos, state);
    }

    public PotionContents getPotionContents() {
        return potionContents;
    }

    public void setPotionContents(PotionContents contents) {
        potionContents = contents;
        setChanged();
        // Level is null before the entity is placed in a world, so the resync is skipped then.
        // Flag 3 updates neighbours and sends the change to clients.
        if (level != null) {
            level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), 3);
        }
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        // If encoding fails, the key is left out, which loads back as empty contents.
        PotionContents.CODEC.encodeStart(registries.createSerializationContext(NbtOps.INSTANCE), potionContents)
                .result()
                .ifPresent(encoded -> tag.put("PotionContents", encoded));
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        // Reset first, so that a tag without the key, or one that fails to parse, clears the old
        // contents instead of keeping them.
        potionContents = PotionContents.EMPTY;
        if (tag.contains("PotionContents")) {
            PotionContents.CODEC.parse(registries.createSerializationContext(NbtOps.INSTANCE), tag.get("PotionContents"))
                    .result()
                    .ifPresent(contents -> potionContents = contents);
        }
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        return saveWithoutMetadata(registries);
    }

    @Override
    @Nullable
    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.create(this);
    }
}
