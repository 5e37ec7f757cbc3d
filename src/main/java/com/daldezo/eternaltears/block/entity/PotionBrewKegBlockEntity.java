/*
 * Runs a two-potion brewing keg. Players add three bottles each of two different potions plus five
 * dust, then start a brew timed against the world's game time. The elapsed time sets a stage from
 * 0 to 3. Bottling at stage one or later turns the inputs into a fixed batch of mixed-potion
 * stacks, which are then handed out a few at a time. Every state change is saved and pushed to
 * clients through `sync`, where the liquid colour, fill level and GeckoLib opening animation are
 * derived from that same state.
 */
package com.daldezo.eternaltears.block.entity;

import com.daldezo.eternaltears.item.ModItems;
import com.daldezo.eternaltears.recipe.MixPotionsRecipe;
import com.daldezo.eternaltears.util.RandomPotionEffects;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.ColorParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtOps;
import net.minecraft.nbt.Tag;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import software.bernie.geckolib.animatable.GeoBlockEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * A brew is active exactly when `brewStartGameTime` is non-negative. Finished results and loose
 * inputs are never kept together: bottling and loading both clear the inputs once results exist.
 */
public final class PotionBrewKegBlockEntity extends BlockEntity implements GeoBlockEntity {
    public static final int POTIONS_PER_TYPE = 3;
    /**
     * Two distinct potion types at three bottles each gives six.
     */
    public static final int TOTAL_POTIONS = POTIONS_PER_TYPE * 2;
    public static final int REQUIRED_DUST = 5;

    /**
     * Number of potion bottles created once a finished brew is first bottled.
     */
    public static final int RESULT_BATCH_SIZE = 3;

    /** Ticks reserved for the opening animation; the brew reaches stage one afterwards. */
    public static final long INITIAL_BREW_TICKS = 500L;

    /** Elapsed brew ticks that enable the stronger brew stage. */
    public static final long STAGE_TWO_TICKS = 6_000L;

    /** Elapsed brew ticks that enable the timed effect stage. */
    public static final long STAGE_THREE_TICKS = 24_000L;

    private static final RawAnimation BREW_ANIMATION = RawAnimation.begin().thenPlay("animation");

    /**
     * Holds the GeckoLib animation state for this block entity and is returned by
     * `getAnimatableInstanceCache`.
     */
    private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);

    /**
     * The two input slots are filled in order. A slot's contents only count while its matching
     * count is above zero.
     */
    private PotionContents firstPotion = PotionContents.EMPTY;
    private PotionContents secondPotion = PotionContents.EMPTY;

    private int firstCount;
    private int secondCount;
    private int dustCount;

    /**
     * Game time at which `tryStart` ran, or -1 when idle.
     */
    private long brewStartGameTime = -1L;
    /**
     * Finished stacks waiting to be bottled, at most `RESULT_BATCH_SIZE`, taken from the front.
     */
    private final List<ItemStack> brewedResults = new ArrayList<>();
    /**
     * Stage the stored results were made at, or 0 when there are none.
     */
    private int brewedStage;
    /**
     * Goes up on each started brew and is never reset, so clients can tell a new brew from one
     * already animated.
     */
    private int brewSequence;

    /**
     * Starts at `Integer.MIN_VALUE`, so the first brew seen always restarts the animation.
     */
    private transient int lastAnimatedSequence = Integer.MIN_VALUE;

    public PotionBrewKegBlockEntity(BlockPos pos, BlockState blockState) {
        super(ModBlockEntities.POTION_BREW_KEG.get(), pos, blockState);
    }

    public boolean isBrewing() {
        return this.brewStartGameTime >= 0L;
    }

    public int getPotionCount() {
        return this.firstCount + this.secondCount;
    }

    public int getDustCount() {
        return this.dustCount;
    }

    public int getRemainingResults() {
        return this.brewedResults.size();
    }

    public boolean hasBrewedResults() {
        return !this.brewedResults.isEmpty();
    }

    public int getResultStage() {
        return this.brewedStage;
    }

    public int getVisualFillLevel() {
        // Results are doubled so that a full batch matches the input scale: 3 results give 6, the
        // same as `TOTAL_POTIONS`.
        return this.hasBrewedResults() ? this.brewedResults.size() * 2 : this.getPotionCount();
    }

    /**
     * Allows at most two distinct potion types, three of each, and only while idle. An empty
     * potion, a third distinct type or a full slot is rejected.
     */
    public boolean canAddPotion(PotionContents potion) {
        if (this.isBrewing() || this.getPotionCount() >= TOTAL_POTIONS || potion.equals(PotionContents.EMPTY)) {
            return false;
        }
        // The first slot is checked before the second, so a potion that matches the first slot, or
        // arrives while it is empty, goes there.
        if (this.firstCount == 0 || this.firstPotion.equals(potion)) {
            return this.firstCount < POTIONS_PER_TYPE;
        }
        if (this.secondCount == 0 || this.secondPotion.equals(potion)) {
            return this.secondCount < POTIONS_PER_TYPE;
        }
        return false;
    }

    /**
     * Uses the same slot order as `canAddPotion`, so the slot chosen here is the one that check
     * approved.
     */
    public boolean addPotion(PotionContents potion) {
        if (!this.canAddPotion(potion)) {
            return false;
        }

        if (this.firstCount == 0) {
            this.firstPotion = potion;
        }

        // When the first slot was just claimed, this matches and its count goes to 1.
        if (this.firstPotion.equals(potion)) {
            this.firstCount++;
        } else {
            if (this.secondCount == 0) {
                this.secondPotion = potion;
            }
            this.secondCount++;
        }

        this.sync();
        return true;
    }

    public boolean addDust() {
        if (this.isBrewing() || this.dustCount >= REQUIRED_DUST) {
            return false;
        }
        this.dustCount++;
        this.sync();
        return true;
    }

    /**
     * Starts only with exactly three bottles of each of two different potions and exactly five
     * dust.
     */
    public boolean tryStart(long gameTime) {
        if (this.isBrewing()
                || this.firstCount != POTIONS_PER_TYPE
                || this.secondCount != POTIONS_PER_TYPE
                || this.firstPotion.equals(this.secondPotion)
                || this.dustCount != REQUIRED_DUST) {
            return false;
        }

        // The dust is used up on start. While brewing, `getLiquidColor` treats the dust as
        // complete, and `dropStoredContents` returns only the potions.
        this.dustCount = 0;
        this.brewStartGameTime = gameTime;
        // The new sequence value lets clients restart the opening animation for this brew.
        this.brewSequence++;
        this.sync();
        return true;
    }

    public long getElapsedTicks() {
        if (!this.isBrewing() || this.level == null) {
            return 0L;
        }
        // The clamp keeps the result from going negative when the stored start time is later than
        // the current game time.
        return Math.max(0L, this.level.getGameTime() - this.brewStartGameTime);
    }

    /**
     * Maps elapsed ticks to a stage. For example, 6,000 ticks gives stage 2 and 499 gives stage 0
     * (still in the opening animation).
     */
    public int getBrewStage() {
        long elapsed = this.getElapsedTicks();
        if (!this.isBrewing() || elapsed < INITIAL_BREW_TICKS) {
            return 0;
        }
        if (elapsed >= STAGE_THREE_TICKS) {
            return 3;
        }
        if (elapsed >= STAGE_TWO_TICKS) {
            return 2;
        }
        return 1;
    }

    public boolean isInitialAnimationActive() {
        return this.isBrewing() && this.getElapsedTicks() < INITIAL_BREW_TICKS;
    }

    /**
     * The colour is chosen in priority order: stored results first, then a fixed default colour
     * for an empty keg, then the mixed result once the brew has reached stage one, and finally the
     * first potion's colour tinted by dust.
     */
    public int getLiquidColor() {
        if (this.hasBrewedResults()) {
            PotionContents potionContents = this.brewedResults.getFirst().get(DataComponents.POTION_CONTENTS);
            if (potionContents != null) {
                return potionContents.getColor();
            }
        }

        if (this.getPotionCount() == 0) {
            return 0x385DC6;
        }

        if (this.getBrewStage() > 0) {
            PotionContents mixed = MixPotionsRecipe.createMixedResult(this.firstPotion, this.secondPotion)
                    .get(DataComponents.POTION_CONTENTS);
            if (mixed != null) {
                return mixed.getColor();
            }
        }

        int sourceColor = this.firstPotion.getColor();
        // With two of five dust added and no brew running, the progress is 0.4, which gives a tint
        // weight of 0.088.
        float dustProgress = this.isBrewing() ? 1F : this.dustCount / (float) REQUIRED_DUST;
        if (dustProgress <= 0F) {
            return sourceColor;
        }

        int dustColor = 0x4A4A4A;
        // At full dust the weight is 0.22. For a red channel of 255 blended toward 74, that is
        // floor(255 + 0.22 × (74 − 255)) = 215.
        float dustTint = 0.22F * dustProgress;
        int red = Mth.floor(Mth.lerp(dustTint, (sourceColor >> 16) & 0xFF, (dustColor >> 16) & 0xFF));
        int green = Mth.floor(Mth.lerp(dustTint, (sourceColor >> 8) & 0xFF, (dustColor >> 8) & 0xFF));
        int blue = Mth.floor(Mth.lerp(dustTint, sourceColor & 0xFF, dustColor & 0xFF));
        return red << 16 | green << 8 | blue;
    }

    /**
     * Builds one finished stack from the mixed recipe result. Its effect durations are scaled by
     * the current brew stage, and stage three adds one extra effect.
     */
    public ItemStack createResult(RandomSource random) {
        ItemStack result = MixPotionsRecipe.createMixedResult(this.firstPotion, this.secondPotion);
        PotionContents base = result.get(DataComponents.POTION_CONTENTS);
        if (base == null) {
            return result;
        }

        int stage = this.getBrewStage();
        // Stage 2 turns a 3,600-tick effect into 4,140 ticks, and stage 3 turns it into 4,680.
        double durationMultiplier = stage >= 3 ? 1.30D : stage >= 2 ? 1.15D : 1.0D;
        List<MobEffectInstance> effects = new ArrayList<>();
        for (MobEffectInstance source : base.getAllEffects()) {
            // A duration that would floor to zero is raised to one tick.
            int duration = Math.max(1, Mth.floor(source.getDuration() * durationMultiplier));
            effects.add(new MobEffectInstance(
                    source.getEffect(),
                    duration,
                    source.getAmplifier(),
                    source.isAmbient(),
                    source.isVisible(),
                    source.showIcon()));
        }

        // `RandomPotionEffects.chooseTimedEffect` may return nothing, in which case no extra
        // effect is added. Otherwise the extra effect lasts 600 ticks.
        if (stage >= 3) {
            RandomPotionEffects.chooseTimedEffect(random)
                    .ifPresent(effect -> effects.add(new MobEffectInstance(effect, 600)));
        }

        // With no base potion attached, the scaled effect list is the stack's only source of
        // effects, so the unscaled base effects are not counted again.
        result.set(DataComponents.POTION_CONTENTS, new PotionContents(
                Optional.empty(),
                base.customColor(),
                effects));
        return result;
    }

    /**
     * The first successful call turns the brew into a batch of results, and each call then takes
     * up to the requested number. For example, asking for 1 creates 3 results, returns 1 and
     * leaves 2.
     */
    public List<ItemStack> bottleResults(int requestedBottles, RandomSource random) {
        if (requestedBottles <= 0) {
            return List.of();
        }

        if (!this.hasBrewedResults()) {
            int stage = this.getBrewStage();
            // Nothing is produced during the opening animation or while idle.
            if (stage == 0) {
                return List.of();
            }

            // `createResult` reads the stage and both potions, so this step and the loop below
            // must run before the inputs and start time are cleared.
            this.brewedStage = stage;
            for (int i = 0; i < RESULT_BATCH_SIZE; i++) {
                this.brewedResults.add(this.createResult(random));
            }

            this.firstPotion = PotionContents.EMPTY;
            this.secondPotion = PotionContents.EMPTY;
            this.firstCount = 0;
            this.secondCount = 0;
            this.dustCount = 0;
            this.brewStartGameTime = -1L;
        }

        // If more bottles are asked for than remain, only the remaining ones are returned.
        int actualBottles = Math.min(requestedBottles, this.brewedResults.size());
        List<ItemStack> bottled = new ArrayList<>(actualBottles);
        for (int i = 0; i < actualBottles; i++) {
            bottled.add(this.brewedResults.removeFirst());
        }

        if (this.brewedResults.isEmpty()) {
            this.brewedStage = 0;
        }

        this.sync();
        return bottled;
    }

    /**
     * Clears inputs, brew and results together but leaves `brewSequence` alone, so a later brew
     * still counts as a new animation.
     */
    public void reset() {
        this.firstPotion = PotionContents.EMPTY;
        this.secondPotion = PotionContents.EMPTY;
        this.firstCount = 0;
        this.secondCount = 0;
        this.dustCount = 0;
        this.brewStartGameTime = -1L;
        this.brewedResults.clear();
        this.brewedStage = 0;
        this.sync();
    }

    /**
     * Drops either the stored results or the raw inputs, never both. Each input bottle comes back
     * as a separate stack, and all the dust comes back as one stack.
     */
    public void dropStoredContents(Level level) {
        if (this.hasBrewedResults()) {
            for (ItemStack result : this.brewedResults) {
                Block.popResource(level, this.worldPosition, result.copy());
            }
            return;
        }

        for (int i = 0; i < this.firstCount; i++) {
            ItemStack stack = new ItemStack(Items.POTION);
            stack.set(DataComponents.POTION_CONTENTS, this.firstPotion);
            Block.popResource(level, this.worldPosition, stack);
        }
        for (int i = 0; i < this.secondCount; i++) {
            ItemStack stack = new ItemStack(Items.POTION);
            stack.set(DataComponents.POTION_CONTENTS, this.secondPotion);
            Block.popResource(level, this.worldPosition, stack);
        }
        if (this.dustCount > 0) {
            Block.popResource(level, this.worldPosition, new ItemStack(ModItems.UNSTABLE_DUST.get(), this.dustCount));
        }
    }

    /**
     * Runs on the server only, while brewing and after the opening animation. It sends two
     * particles in the current liquid colour whenever the world game time is a multiple of 60.
     */
    public static void serverTick(Level level, BlockPos pos, BlockState state, PotionBrewKegBlockEntity be) {
        if (!(level instanceof ServerLevel serverLevel) || !be.isBrewing()) {
            return;
        }

        long elapsed = be.getElapsedTicks();
        if (elapsed < INITIAL_BREW_TICKS || level.getGameTime() % 60L != 0L) {
            return;
        }

        ColorParticleOption particle = ColorParticleOption.create(ParticleTypes.ENTITY_EFFECT, be.getLiquidColor());
        serverLevel.sendParticles(
                particle,
                pos.getX() + 0.5D,
                pos.getY() + 0.78D,
                pos.getZ() + 0.5D,
                2,
                0.18D,
                0.10D,
                0.18D,
                0.015D);
    }

    /**
     * `setChanged` marks the data for saving. The block update with flag 3 makes clients request
     * `getUpdatePacket`, so their colour and animation state follow.
     */
    private void sync() {
        this.setChanged();
        if (this.level != null) {
            this.level.sendBlockUpdated(this.worldPosition, this.getBlockState(), this.getBlockState(), 3);
        }
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        tag.putInt("FirstCount", this.firstCount);
        tag.putInt("SecondCount", this.secondCount);
        tag.putInt("DustCount", this.dustCount);
        tag.putLong("BrewStartGameTime", this.brewStartGameTime);
        tag.putInt("BrewedStage", this.brewedStage);
        tag.putInt("BrewSequence", this.brewSequence);
        // A slot is written only when its count is positive, so an unused slot leaves no key
        // behind.
        savePotion(tag, "FirstPotion", this.firstPotion, this.firstCount, registries);
        savePotion(tag, "SecondPotion", this.secondPotion, this.secondCount, registries);
        if (!this.brewedResults.isEmpty()) {
            ListTag results = new ListTag();
            for (ItemStack result : this.brewedResults) {
                ItemStack.CODEC.encodeStart(registries.createSerializationContext(NbtOps.INSTANCE), result)
                        .result().ifPresent(results::add);
            }
            tag.put("BrewedResults", results);
        }
    }

    /**
     * Encoding failures are dropped silently, and the key is then left out.
     */
    private static void savePotion(
            CompoundTag tag,
            String key,
            PotionContents contents,
            int count,
            HolderLookup.Provider registries) {
        if (count <= 0) {
            return;
        }
        PotionContents.CODEC.encodeStart(registries.createSerializationContext(NbtOps.INSTANCE), contents)
                .result().ifPresent(encoded -> tag.put(key, encoded));
    }

    /**
     * Counts and stage are clamped to their valid ranges before the state rules are applied again:
     * stored results clear all inputs, and a brew without two full slots is cancelled.
     */
    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        this.firstCount = Mth.clamp(tag.getInt("FirstCount"), 0, POTIONS_PER_TYPE);
        this.secondCount = Mth.clamp(tag.getInt("SecondCount"), 0, POTIONS_PER_TYPE);
        this.dustCount = Mth.clamp(tag.getInt("DustCount"), 0, REQUIRED_DUST);
        this.brewStartGameTime = tag.getLong("BrewStartGameTime");
        this.brewedStage = Mth.clamp(tag.getInt("BrewedStage"), 0, 3);
        this.brewSequence = Math.max(0, tag.getInt("BrewSequence"));
        this.firstPotion = loadPotion(tag, "FirstPotion", registries);
        this.secondPotion = loadPotion(tag, "SecondPotion", registries);

        this.brewedResults.clear();
        // Entries that fail to decode or decode to empty stacks are skipped.
        if (tag.get("BrewedResults") instanceof ListTag results) {
            for (Tag encoded : results) {
                ItemStack.CODEC.parse(registries.createSerializationContext(NbtOps.INSTANCE), encoded)
                        .result()
                        .filter(stack -> !stack.isEmpty())
                        .ifPresent(this.brewedResults::add);
            }
        }
        // Keeps at most one batch, dropping extra entries from the end.
        while (this.brewedResults.size() > RESULT_BATCH_SIZE) {
            this.brewedResults.removeLast();
        }
        if (this.brewedResults.isEmpty()) {
            this.brewedStage = 0;
        }

        // A missing or unreadable potion gives `EMPTY`, and its count is zeroed here so the slot
        // is not counted as filled.
        if (this.firstPotion.equals(PotionContents.EMPTY)) {
            this.firstCount = 0;
        }
        if (this.secondPotion.equals(PotionContents.EMPTY)) {
            this.secondCount = 0;
        }
        if (this.hasBrewedResults()) {
            this.firstPotion = PotionContents.EMPTY;
            this.secondPotion = PotionContents.EMPTY;
            this.firstCount = 0;
            this.secondCount = 0;
            this.dustCount = 0;
            this.brewStartGameTime = -1L;
        } else if (this.firstCount != POTIONS_PER_TYPE || this.secondCount != POTIONS_PER_TYPE) {
            this.brewStartGameTime = -1L;
        }
    }

    /**
     * Returns `EMPTY` both when the key is absent and when decoding fails.
     */
    private static PotionContents loadPotion(CompoundTag tag, String key, HolderLookup.Provider registries) {
        if (!tag.contains(key)) {
            return PotionContents.EMPTY;
        }
        return PotionContents.CODEC.parse(registries.createSerializationContext(NbtOps.INSTANCE), tag.get(key))
                .result()
                .orElse(PotionContents.EMPTY);
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        // Sends the full saved state, including the start time and sequence, which the client
        // needs for stage, colour and animation.
        return this.saveWithoutMetadata(registries);
    }

    @Nullable
    @Override
    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.create(this);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Plays the brew animation only during the opening window.
        controllers.add(new AnimationController<>(this, "brew", 0, animationState -> {
            if (this.isInitialAnimationActive()) {
                // When the brew sequence has changed, the animation is reset so that a new brew
                // starts from its first frame rather than continuing an earlier run.
                if (this.lastAnimatedSequence != this.brewSequence) {
                    animationState.resetCurrentAnimation();
                    this.lastAnimatedSequence = this.brewSequence;
                }
                return animationState.setAndContinue(BREW_ANIMATION);
            }
            return PlayState.STOP;
        }));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.geoCache;
    }
}
