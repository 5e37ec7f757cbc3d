/*
 * Holds up to CAPACITY doses of a single potion: add accepts a dose only when the jar is empty or
 * the contents are equal, and takeOne removes one and clears the contents at zero. Both go through
 * sync, which marks the entity changed and pushes a block update whose tag is the full saved data.
 * Contents are encoded with PotionContents.CODEC only when doses exist, and loading clamps the
 * amount and drops it to zero when no contents can be read.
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

import software.bernie.geckolib.animatable.GeoBlockEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

public final class JarBlockEntity extends BlockEntity implements GeoBlockEntity {
    public static final int CAPACITY = 10;

    private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);

    private PotionContents potionContents = PotionContents.EMPTY;
    private int amount;

    public JarBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.JAR.get(), pos, state);
    }

    public PotionContents getPotionContents() {
        return potionContents;
    }

    public int getAmount() {
        return amount;
    }

    /**
     * A jar holding 4 doses of one potion accepts only equal contents and refuses everything once
     * it reaches 10.
     */
    public boolean canAdd(PotionContents contents) {
        return amount < CAPACITY && (amount == 0 || potionContents.equals(contents));
    }

    public boolean add(PotionContents contents) {
        if (!canAdd(contents)) {
            return false;
        }
        // The first dose sets the jar's potion for every later dose.
        if (amount == 0) {
            potionContents = contents;
        }
        amount++;
        sync();
        return true;
    }

    public boolean takeOne() {
        if (amount <= 0) {
            return false;
        }
        amount--;
        // Clearing the contents at zero lets any potion go in next.
        if (amount == 0) {
            potionContents = PotionContents.EMPTY;
        }
        sync();
        return true;
    }

    /**
     * Marks the entity for saving and sends a block update so clients redraw the new fill level.
     */
    private void sync() {
        setChanged();
        if (level != null) {
            level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), 3);
        }
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        tag.putInt("Amount", amount);
        if (amount > 0) {
            PotionContents.CODEC.encodeStart(registries.createSerializationContext(NbtOps.INSTANCE), potionContents)
                    .result()
                    .ifPresent(encoded -> tag.put("PotionContents", encoded));
        }
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        // A stored 15 loads as 10 and a negative value as 0.
        amount = Math.clamp(tag.getInt("Amount"), 0, CAPACITY);
        potionContents = PotionContents.EMPTY;

        if (amount > 0 && tag.contains("PotionContents")) {
            PotionContents.CODEC.parse(registries.createSerializationContext(NbtOps.INSTANCE), tag.get("PotionContents"))
                    .result()
                    .ifPresent(contents -> potionContents = contents);
        }

        // A missing or unparsable contents tag leaves EMPTY, so the amount is zeroed rather than
        // reporting doses of nothing.
        if (potionContents.equals(PotionContents.EMPTY)) {
            amount = 0;
        }
    }

    /**
     * Clients get the full saved data, so amount and contents stay in step with the server.
     */
    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        return saveWithoutMetadata(registries);
    }

    @Override
    @Nullable
    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.create(this);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return geoCache;
    }
}
