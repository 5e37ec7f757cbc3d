/*
 * Runs an eight-slot cauldron that turns a potion, a bottle and obsidian dust into a filled result
 * plus two by-product stacks, using up water and blaze-powder charges. The static serverTick
 * refills those charges from their slots, then counts brewTime up while hasValidRecipe holds; at
 * MAX_BREW_TIME it rolls shouldPreserveReagents, calls craftResult, spends one charge of each kind
 * and may grant brewingOwner an advancement. containerData exposes the counters to the menu built
 * by createMenu, and the WorldlyContainer methods decide what hoppers may insert or pull. All
 * state is saved in saveAdditional and also sent to clients as the update tag.
 */
package com.daldezo.eternaltears.block.entity;

import com.daldezo.eternaltears.advancement.ModAdvancements;
import com.daldezo.eternaltears.block.AlchemicalCauldronMenu;
import com.daldezo.eternaltears.item.AlchemicalGloveBonuses;
import com.daldezo.eternaltears.item.ModDataComponents;
import com.daldezo.eternaltears.item.ModItems;
import com.daldezo.eternaltears.item.MultisplashPotionItem;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoBlockEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

public class AlchemicalCauldronBlockEntity extends BlockEntity implements WorldlyContainer, MenuProvider, GeoBlockEntity {
    /**
     * Slot indices shared with AUTOMATION_SLOTS, canPlaceItem, canTakeItemThroughFace and setItem,
     * so renumbering one means changing all of them.
     */
    public static final int SLOT_WATER_BUCKET = 0;
    public static final int SLOT_BLAZE_POWDER = 1;
    public static final int SLOT_VANILLA_POTION = 2;
    public static final int SLOT_MODDED_BOTTLE = 3;
    public static final int SLOT_OBSIDIAN_DUST = 4;
    public static final int SLOT_RESULT_LEFT = 5;
    public static final int SLOT_RESULT_CENTER = 6;
    public static final int SLOT_RESULT_RIGHT = 7;

    public static final int SLOT_COUNT = 8;
    /**
     * Ticks per brew; at 20 ticks per second one brew takes 10 seconds.
     */
    public static final int MAX_BREW_TIME = 200;
    /**
     * One water bucket pays for 5 brews and one blaze powder for 20, because each finished brew
     * takes one charge of each.
     */
    public static final int MAX_WATER_USES = 5;
    public static final int MAX_FIRE_POWDER_USES = 20;

    /**
     * Every face exposes all eight slots; the per-slot rules live in canPlaceItemThroughFace and
     * canTakeItemThroughFace.
     */
    private static final int[] AUTOMATION_SLOTS = new int[]{
            SLOT_WATER_BUCKET,
            SLOT_BLAZE_POWDER,
            SLOT_VANILLA_POTION,
            SLOT_MODDED_BOTTLE,
            SLOT_OBSIDIAN_DUST,
            SLOT_RESULT_LEFT,
            SLOT_RESULT_CENTER,
            SLOT_RESULT_RIGHT
    };

    private NonNullList<ItemStack> items = NonNullList.withSize(SLOT_COUNT, ItemStack.EMPTY);
    /**
     * Counts up from 0 while brewing and drops back to 0 when a brew finishes or the recipe stops
     * being valid.
     */
    private int brewTime = 0;
    private int waterUsesLeft = 0;
    private int firePowderUsesLeft = 0;

    /**
     * Player credited with the advancement and the glove bonus; set through setBrewingOwner and
     * cleared whenever setItem writes an input slot.
     */
    @Nullable
    private UUID brewingOwner;

    /**
     * Four values synced to the menu: 0 brewTime, 1 MAX_BREW_TIME, 2 waterUsesLeft, 3
     * firePowderUsesLeft; other indices read 0, and set only writes brewTime.
     */
    private final ContainerData containerData = new ContainerData() {
        @Override
        public int get(int index) {
            return switch (index) {
                case 0 -> brewTime;
                case 1 -> MAX_BREW_TIME;
                case 2 -> waterUsesLeft;
                case 3 -> firePowderUsesLeft;
                default -> 0;
            };
        }

        @Override
        public void set(int index, int value) {
            if (index == 0) {
                brewTime = value;
            }
        }

        @Override
        public int getCount() {
            return 4;
        }
    };

    public ContainerData getContainerData() {
        return containerData;
    }

    public int getWaterUsesLeft() {
        return waterUsesLeft;
    }

    public int getFirePowderUsesLeft() {
        return firePowderUsesLeft;
    }

    /**
     * While a brew runs the colour comes from the input potion, otherwise from the finished center
     * result; a stack without potion contents, such as an empty slot, gives the fixed default
     * colour.
     */
    public int getDisplayedWaterColor() {
        ItemStack source = brewTime > 0 ? items.get(SLOT_VANILLA_POTION) : items.get(SLOT_RESULT_CENTER);
        PotionContents contents = source.get(DataComponents.POTION_CONTENTS);
        return contents == null ? 0x3F76E4 : contents.getColor();
    }

    public void setBrewingOwner(@Nullable UUID owner) {
        this.brewingOwner = owner;
        setChanged();
    }

    /**
     * The update tag is the full saved data, so each sendBlockUpdated call ships items, counters
     * and owner to clients through getUpdatePacket.
     */
    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        return this.saveWithoutMetadata(registries);
    }

    @Override
    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.create(this);
    }

    private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);

    public AlchemicalCauldronBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.ALCHEMICAL_CAULDRON.get(), pos, state);
    }

    /**
     * No animation controllers are registered, so GeckoLib has nothing to drive here.
     */
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {

    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.geoCache;
    }

    /**
     * Called once per server tick; refilling happens before the brew check so a newly inserted
     * bucket or powder can start brewing in the same tick.
     */
    public static void serverTick(Level level, BlockPos pos, BlockState state, AlchemicalCauldronBlockEntity cauldron) {
        if (level.isClientSide) {
            return;
        }

        ItemStack bucketStack = cauldron.items.get(SLOT_WATER_BUCKET);
        // Refills only once charges reach 0, so a water bucket is emptied only after the previous
        // 5 brews are spent; the empty bucket left behind is what canTakeItemThroughFace lets
        // automation pull out.
        if (cauldron.waterUsesLeft <= 0 && bucketStack.is(Items.WATER_BUCKET)) {
            cauldron.items.set(SLOT_WATER_BUCKET, new ItemStack(Items.BUCKET));
            cauldron.waterUsesLeft = MAX_WATER_USES;
            cauldron.setChanged();
            level.sendBlockUpdated(pos, state, state, 3);
            level.playSound(null, pos, SoundEvents.BUCKET_EMPTY, SoundSource.BLOCKS, 0.55F, 1.15F);
        }

        ItemStack firePowderStack = cauldron.items.get(SLOT_BLAZE_POWDER);
        // Only one powder is taken from the stack per refill, so a stack of 3 gives 60 brews over
        // time.
        if (cauldron.firePowderUsesLeft <= 0 && firePowderStack.is(Items.BLAZE_POWDER)) {
            firePowderStack.shrink(1);
            cauldron.firePowderUsesLeft = MAX_FIRE_POWDER_USES;
            cauldron.setChanged();
            level.sendBlockUpdated(pos, state, state, 3);
            level.playSound(null, pos, SoundEvents.BLAZE_SHOOT, SoundSource.BLOCKS, 0.25F, 1.35F);
        }

        boolean canBrew = cauldron.waterUsesLeft > 0
                && cauldron.firePowderUsesLeft > 0
                && cauldron.hasValidRecipe();

        if (canBrew) {
            // Sent on the first tick only, because brewTime becoming non-zero switches
            // getDisplayedWaterColor to the input potion and clients need the new tag.
            boolean justStarted = cauldron.brewTime == 0;
            cauldron.brewTime++;

            // Bubbles every 20 ticks, so a 200-tick brew gives 10 bursts.
            if (cauldron.brewTime % 20 == 0 && level instanceof ServerLevel serverLevel) {
                serverLevel.sendParticles(ParticleTypes.BUBBLE,
                        pos.getX() + 0.5, pos.getY() + 0.88, pos.getZ() + 0.5,
                        2, 0.18D, 0.02D, 0.18D, 0.01D);
            }

            if (justStarted) {
                level.sendBlockUpdated(pos, state, state, 3);
            }

            if (cauldron.brewTime >= MAX_BREW_TIME) {
                // Reset before crafting so the next tick starts a fresh brew if the inputs still
                // form a valid recipe.
                cauldron.brewTime = 0;

                // The preserve roll must come before craftResult, which shrinks the inputs unless
                // told otherwise.
                boolean preserveReagents = cauldron.shouldPreserveReagents(level);
                cauldron.craftResult(preserveReagents);

                if (cauldron.brewingOwner != null && level.getServer() != null) {
                    ServerPlayer owner = level.getServer().getPlayerList().getPlayer(cauldron.brewingOwner);
                    if (owner != null) {
                        ModAdvancements.trigger(owner, "advancement_11");
                    }
                }

                // Charges are spent even when reagents were preserved; a fresh bucket goes 5 to 4
                // after the first brew.
                cauldron.waterUsesLeft--;
                cauldron.firePowderUsesLeft--;

                level.sendBlockUpdated(pos, state, state, 3);
                level.playSound(null, pos, SoundEvents.BREWING_STAND_BREW, SoundSource.BLOCKS, 1.0F, 1.0F);
            }

            cauldron.setChanged();
        } else if (cauldron.brewTime > 0) {
            cauldron.brewTime = 0;
            cauldron.setChanged();
            level.sendBlockUpdated(pos, state, state, 3);
        }
    }

    /**
     * Delegates to MultisplashPotionItem.isAllowedPotion with the potion's contents, which is null
     * when the stack has none.
     */
    private boolean isHarmfulPotion(ItemStack potion) {
        PotionContents contents = potion.get(DataComponents.POTION_CONTENTS);
        return MultisplashPotionItem.isAllowedPotion(contents);
    }

    /**
     * Accepts two recipes, both needing obsidian dust: a potion with an empty tears bottle, or a
     * splash potion that passes isHarmfulPotion with a multisplash potion whose contents are still
     * unset. The center slot must then be empty or hold that recipe's own result item below its
     * maximum stack size, since craftResult grows it by one; the two by-product slots are not
     * checked here.
     */
    private boolean hasValidRecipe() {
        ItemStack potion = items.get(SLOT_VANILLA_POTION);
        ItemStack bottle = items.get(SLOT_MODDED_BOTTLE);
        ItemStack dust = items.get(SLOT_OBSIDIAN_DUST);
        ItemStack resultSlot = items.get(SLOT_RESULT_CENTER);

        if (!dust.is(ModItems.OBSIDIAN_DUST.get())) {
            return false;
        }

        boolean isRegularRecipe = potion.is(Items.POTION)
                && bottle.is(ModItems.EMPTY_TEARS_BOTTLE.get());

        boolean isMultisplashRecipe = potion.is(Items.SPLASH_POTION)
                && bottle.is(ModItems.MULTISPLASH_POTION.get())
                && bottle.get(DataComponents.POTION_CONTENTS) == null
                && isHarmfulPotion(potion);

        if (!isRegularRecipe && !isMultisplashRecipe) {
            return false;
        }

        if (resultSlot.isEmpty()) {
            return true;
        }

        if (isRegularRecipe) {
            return resultSlot.is(ModItems.LARGE_POTION_BOTTLE.get())
                    && resultSlot.getCount() < resultSlot.getMaxStackSize();
        }

        return resultSlot.is(ModItems.CHARGED_MULTISPLASH_POTION.get())
                && resultSlot.getCount() < resultSlot.getMaxStackSize();
    }

    // A brewing owner wearing the alchemical glove has a 20% chance to keep the reagents.
    private boolean shouldPreserveReagents(Level level) {
        // Bails out unless the owner is online and wearing the glove, and only then spends a
        // random roll.
        if (brewingOwner == null || level.getServer() == null) {
            return false;
        }

        ServerPlayer player = level.getServer().getPlayerList().getPlayer(brewingOwner);
        if (player == null) {
            return false;
        }

        if (!AlchemicalGloveBonuses.hasEquippedGlove(player)) {
            return false;
        }

        // nextFloat returns from 0.0 up to 1.0, and only rolls below 0.2 get past this check.
        if (level.random.nextFloat() >= 0.2f) {
            return false;
        }

        // The glove takes damage only when the bonus actually fires.
        AlchemicalGloveBonuses.damageEquippedGlove(player);

        if (level instanceof ServerLevel serverLevel) {
            serverLevel.sendParticles(
                    ParticleTypes.ENCHANT,
                    worldPosition.getX() + 0.5,
                    worldPosition.getY() + 0.8,
                    worldPosition.getZ() + 0.5,
                    8,
                    0.3D, 0.2D, 0.3D,
                    0.08D
            );

            level.playSound(
                    null,
                    worldPosition,
                    SoundEvents.AMETHYST_BLOCK_CHIME,
                    SoundSource.BLOCKS,
                    0.55F,
                    1.35F
            );
        }

        return true;
    }

    /**
     * The bottle alone picks the recipe, which hasValidRecipe already checked; potion contents are
     * read before anything is shrunk so they come from the potion being used.
     */
    private void craftResult(boolean preserveReagents) {
        ItemStack potion = items.get(SLOT_VANILLA_POTION);
        ItemStack bottle = items.get(SLOT_MODDED_BOTTLE);

        boolean isMultisplashRecipe = bottle.is(ModItems.MULTISPLASH_POTION.get());
        PotionContents contents = potion.get(DataComponents.POTION_CONTENTS);

        // When preserved, none of the three inputs shrink, though serverTick still spends water
        // and fire charges.
        if (!preserveReagents) {
            potion.shrink(1);
            bottle.shrink(1);
            items.get(SLOT_OBSIDIAN_DUST).shrink(1);
        }

        ItemStack resultSlot = items.get(SLOT_RESULT_CENTER);
        // A new result copies the input potion's contents, and a charged multisplash also starts
        // with EXPLOSION_VIAL_USES of 5; an existing stack just grows by one, with room already
        // checked by hasValidRecipe.
        if (resultSlot.isEmpty()) {
            ItemStack newResult = isMultisplashRecipe
                    ? new ItemStack(ModItems.CHARGED_MULTISPLASH_POTION.get())
                    : new ItemStack(ModItems.LARGE_POTION_BOTTLE.get());

            if (contents != null) {
                newResult.set(DataComponents.POTION_CONTENTS, contents);
            }

            if (isMultisplashRecipe) {
                newResult.set(ModDataComponents.EXPLOSION_VIAL_USES.get(), 5);
            }

            items.set(SLOT_RESULT_CENTER, newResult);
        } else {
            resultSlot.grow(1);
        }

        // Adds 4 unstable dust, capped by stack room: with a 64 stack holding 62 it grows by
        // min(4, 2) = 2, and a full stack gets nothing.
        ItemStack dustSlot = items.get(SLOT_RESULT_LEFT);
        if (dustSlot.isEmpty()) {
            items.set(SLOT_RESULT_LEFT, new ItemStack(ModItems.UNSTABLE_DUST.get(), 4));
        } else if (dustSlot.getCount() < dustSlot.getMaxStackSize()) {
            dustSlot.grow(Math.min(4, dustSlot.getMaxStackSize() - dustSlot.getCount()));
        }

        // Same capping for 2 invert slimeballs in the right slot.
        ItemStack slimeSlot = items.get(SLOT_RESULT_RIGHT);
        if (slimeSlot.isEmpty()) {
            items.set(SLOT_RESULT_RIGHT, new ItemStack(ModItems.INVERT_SLIMEBALL.get(), 2));
        } else if (slimeSlot.getCount() < slimeSlot.getMaxStackSize()) {
            slimeSlot.grow(Math.min(2, slimeSlot.getMaxStackSize() - slimeSlot.getCount()));
        }

        setChanged();
    }

    @Override
    public int getContainerSize() {
        return SLOT_COUNT;
    }

    @Override
    public boolean isEmpty() {
        for (ItemStack stack : items) {
            if (!stack.isEmpty()) {
                return false;
            }
        }

        return true;
    }

    @Override
    public ItemStack getItem(int slot) {
        return items.get(slot);
    }

    /**
     * Only taking from the center slot triggers a block update, since that stack sets the colour
     * shown when no brew is running.
     */
    @Override
    public ItemStack removeItem(int slot, int amount) {
        ItemStack result = ContainerHelper.removeItem(items, slot, amount);
        if (!result.isEmpty()) {
            setChanged();
            if (slot == SLOT_RESULT_CENTER && level != null) {
                level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), 3);
            }
        }

        return result;
    }

    @Override
    public ItemStack removeItemNoUpdate(int slot) {
        return ContainerHelper.takeItem(items, slot);
    }

    /**
     * The count is clamped to the container maximum after storing, which works because the same
     * stack object sits in the list. Writing any input slot clears brewingOwner, so the owner has
     * to be set again after inputs change to get the bonus or advancement.
     */
    @Override
    public void setItem(int slot, ItemStack stack) {
        items.set(slot, stack);

        if (stack.getCount() > getMaxStackSize()) {
            stack.setCount(getMaxStackSize());
        }

        if (slot == SLOT_VANILLA_POTION || slot == SLOT_MODDED_BOTTLE || slot == SLOT_OBSIDIAN_DUST) {
            brewingOwner = null;
        }

        setChanged();
    }

    /**
     * The three output slots refuse all insertion, and this check also governs hopper insertion
     * through canPlaceItemThroughFace.
     */
    @Override
    public boolean canPlaceItem(int slot, ItemStack stack) {
        return switch (slot) {
            case SLOT_WATER_BUCKET -> stack.is(Items.WATER_BUCKET);
            case SLOT_BLAZE_POWDER -> stack.is(Items.BLAZE_POWDER);
            case SLOT_VANILLA_POTION -> stack.is(Items.POTION) || stack.is(Items.SPLASH_POTION);
            case SLOT_MODDED_BOTTLE -> stack.is(ModItems.EMPTY_TEARS_BOTTLE.get()) || stack.is(ModItems.MULTISPLASH_POTION.get());
            case SLOT_OBSIDIAN_DUST -> stack.is(ModItems.OBSIDIAN_DUST.get());
            default -> false;
        };
    }

    @Override
    public int[] getSlotsForFace(Direction side) {
        return AUTOMATION_SLOTS;
    }

    @Override
    public boolean canPlaceItemThroughFace(int slot, ItemStack stack, @Nullable Direction direction) {
        return canPlaceItem(slot, stack);
    }

    /**
     * Automation may pull only the outputs and an emptied bucket; powder and ingredient slots
     * cannot be drained this way.
     */
    @Override
    public boolean canTakeItemThroughFace(int slot, ItemStack stack, Direction direction) {
        return slot == SLOT_RESULT_LEFT
                || slot == SLOT_RESULT_CENTER
                || slot == SLOT_RESULT_RIGHT
                || (slot == SLOT_WATER_BUCKET && stack.is(Items.BUCKET));
    }

    @Override
    public boolean stillValid(Player player) {
        if (this.level == null || this.level.getBlockEntity(this.worldPosition) != this) {
            return false;
        }

        // 64 is 8 squared, so the menu closes once the player is more than 8 blocks from the
        // block's center.
        return player.distanceToSqr(worldPosition.getX() + 0.5D, worldPosition.getY() + 0.5D, worldPosition.getZ() + 0.5D) <= 64.0D;
    }

    @Override
    public void clearContent() {
        items.clear();
    }

    /**
     * Returns the live list, so changes made through it skip setChanged and the owner reset in
     * setItem.
     */
    public NonNullList<ItemStack> getItems() {
        return items;
    }

    @Override
    public Component getDisplayName() {
        return Component.translatable("block.eternaltears.alchemical_cauldron");
    }

    @Nullable
    @Override
    public AbstractContainerMenu createMenu(int containerId, Inventory playerInventory, Player player) {
        // Passes this container and the live containerData, so the menu reads and writes the
        // cauldron's own state.
        return new AlchemicalCauldronMenu(
                containerId,
                playerInventory,
                this,
                ContainerLevelAccess.create(level, worldPosition),
                containerData
        );
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        tag.put("Items", ContainerHelper.saveAllItems(new CompoundTag(), items, registries));
        tag.putInt("BrewTime", brewTime);
        tag.putInt("WaterUsesLeft", waterUsesLeft);
        tag.putInt("FirePowderUsesLeft", firePowderUsesLeft);
        // The owner key is left out when there is no owner, and loadAdditional maps a missing key
        // back to null.
        if (brewingOwner != null) {
            tag.putUUID("BrewingOwner", brewingOwner);
        }
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        // A fresh list makes any slot missing from the tag load as empty, and missing int keys
        // read as 0.
        items = NonNullList.withSize(SLOT_COUNT, ItemStack.EMPTY);
        ContainerHelper.loadAllItems(tag.getCompound("Items"), items, registries);
        brewTime = tag.getInt("BrewTime");
        waterUsesLeft = tag.getInt("WaterUsesLeft");
        firePowderUsesLeft = tag.getInt("FirePowderUsesLeft");
        brewingOwner = tag.hasUUID("BrewingOwner") ? tag.getUUID("BrewingOwner") : null;
    }
}
