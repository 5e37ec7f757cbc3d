/*
 * A wearable bag item that stores potions in the POTION_BAG_CONTENTS component as an ordered list,
 * capped by the capacity given to its constructor. Inventory clicks go through addPotion and
 * removeOnePotion, which append to the end and take from the end, so the bag works last in, first
 * out. Using the bag in the air moves it, server-side, into the first empty Curios belt slot.
 * Sounds play only on the server, and the tooltip shows every capacity slot followed by a fill
 * counter.
 */
package com.daldezo.eternaltears.item;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickAction;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.ItemContainerContents;
import net.minecraft.world.level.Level;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

public class PotionBagItem extends Item implements ICurioItem, GeoItem {

    /**
     * Fallback capacity, used by addPotion only when the stack's item is not a PotionBagItem. Each
     * bag's own limit comes from maxPotions.
     */
    public static final int MAX_POTIONS = 6;
    /**
     * One GeckoLib instance cache per item instance. registerControllers adds no controllers, so
     * nothing is animated.
     */
    private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {}

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.geoCache;
    }

    private final int maxPotions;

    public int getMaxPotions() { return maxPotions; }

    public PotionBagItem(Properties props, int maxPotions) {
        super(props);
        this.maxPotions = maxPotions;
    }

    /**
     * Allowlist for bag contents: four of this mod's potion items plus vanilla drinkable, splash
     * and lingering potions. Any other item falls through to vanilla click handling.
     */
    private static boolean isAcceptedPotion(ItemStack stack) {
        return stack.is(ModItems.LARGE_POTION_BOTTLE.get())
            || stack.is(ModItems.MIXED_POTION_BOTTLE.get())
            || stack.is(ModItems.GOLEM_ELIXIR.get())
            || stack.is(ModItems.UNSTABLE_POTION_MIXTURE.get())
            || stack.is(Items.POTION)
            || stack.is(Items.SPLASH_POTION)
            || stack.is(Items.LINGERING_POTION);
    }

    // ПКМ в воздухе — надеть в свободный слот пояса Curios
    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // Only the two plain bags go on. Any other item running this method passes and leaves the
        // stack unchanged.
        if (!stack.is(ModItems.POTION_BAG.get()) && !stack.is(ModItems.LARGE_POTION_BAG.get())) {
            return InteractionResultHolder.pass(stack);
        }

        if (!level.isClientSide) {
            // A one-element array lets the nested lambdas report success back to this scope.
            final boolean[] equipped = {false};
            CuriosApi.getCuriosInventory(player).ifPresent(handler -> {
                handler.getStacksHandler("belt").ifPresent(stacksHandler -> {
                    for (int i = 0; i < stacksHandler.getSlots(); i++) {
                        if (stacksHandler.getStacks().getStackInSlot(i).isEmpty()) {
                            // The copy goes into the belt slot before the hand stack is emptied,
                            // so the bag moves rather than duplicates. The loop stops at the first
                            // empty slot.
                            stacksHandler.getStacks().setStackInSlot(i, stack.copy());
                            stack.setCount(0);
                            equipped[0] = true;
                            break;
                        }
                    }
                });
            });
            if (equipped[0]) {
                playBagSound(player, SoundEvents.ARMOR_EQUIP_LEATHER.value(), 1.0f);
            } else {
                // Reached when the player has no Curios inventory, has no belt slot group, or has
                // every belt slot occupied.
                playFailedSound(player);
            }
            return equipped[0] ? InteractionResultHolder.success(stack) : InteractionResultHolder.pass(stack);
        }
        // The client reports success without knowing whether the server finds a free slot.
        return InteractionResultHolder.sidedSuccess(stack, true);
    }

    // ЛКМ — курсор→сумка, ПКМ при пустом курсоре — сумка→курсор (один предмет).
    // true означает, что клик обработан сумкой.
    @Override
    public boolean overrideOtherStackedOnMe(ItemStack bag, ItemStack other, Slot slot, ClickAction action, Player player, SlotAccess access) {
        // Курсор → сумка
        if (action == ClickAction.PRIMARY && !other.isEmpty() && isAcceptedPotion(other)) {
            // Inserts a one-count copy, so a stack of potions on the cursor goes in one at a time.
            // added is 1 or 0, and the cursor shrinks by exactly that.
            int added = addPotion(bag, other.copyWithCount(1));
            if (added > 0) {
                other.shrink(added);
                playBagSound(player, SoundEvents.BUNDLE_INSERT, 1.0f);
            } else {
                playFailedSound(player);
            }
            // Returns true even when the bag is full, so vanilla never swaps the bag with a cursor
            // holding an accepted potion.
            return true;
        }
        // ПКМ в сумке на пустом курсоре — достаём последний предмет на курсор
        if (action == ClickAction.SECONDARY && other.isEmpty()) {
            Optional<ItemStack> removed = removeOnePotion(bag);
            removed.ifPresent(removedStack -> {
                access.set(removedStack);
                playBagSound(player, SoundEvents.BUNDLE_REMOVE_ONE, 1.0f);
            });
            if (removed.isEmpty()) playFailedSound(player);
            return true;
        }
        // Other clicks, such as a right click while holding a potion or a left click while holding
        // an item that is not accepted, fall back to vanilla slot handling.
        return false;
    }

    // ПКМ сумкой по слоту: извлекаем последний предмет в слот, если слот пуст,
    // или слот→сумка, если в слоте подходящее зелье.
    @Override
    public boolean overrideStackedOnOther(ItemStack bag, Slot slot, ClickAction action, Player player) {
        if (action != ClickAction.SECONDARY) return false;
        ItemStack slotStack = slot.getItem();
        if (slotStack.isEmpty()) {
            // Слот пуст — достаём последний вставленный предмет в слот, если слот его принимает.
            Optional<ItemStack> removed = removeOnePotion(bag);
            removed.ifPresent(removedStack -> {
                // safeInsert returns what the slot would not take. For a slot that rejects
                // potions, the whole one-count stack comes back.
                ItemStack rest = slot.safeInsert(removedStack, 1);
                if (rest.isEmpty()) {
                    playBagSound(player, SoundEvents.BUNDLE_REMOVE_ONE, 1.0f);
                } else {
                    // Puts the rejected potion back at the end of the list, where it was, so the
                    // order is kept. The bag has room because that entry was just removed.
                    addPotion(bag, rest);
                    playFailedSound(player);
                }
            });
            if (removed.isEmpty()) playFailedSound(player);
            return true;
        }
        if (isAcceptedPotion(slotStack)) {
            int added = addPotion(bag, slotStack.copyWithCount(1));
            if (added > 0) {
                // Takes exactly the one item that was copied into the bag.
                slot.safeTake(added, added, player);
                playBagSound(player, SoundEvents.BUNDLE_INSERT, 1.0f);
            } else {
                playFailedSound(player);
            }
            return true;
        }
        return false;
    }

    private static int addPotion(ItemStack bag, ItemStack toAdd) {
        ItemContainerContents contents = bag.getOrDefault(ModDataComponents.POTION_BAG_CONTENTS.get(), ItemContainerContents.EMPTY);
        List<ItemStack> items = new ArrayList<>(contents.stream().toList());
        // For a large bag already holding 6 entries, items.size() is 6, so the call returns 0 and
        // the component is left untouched.
        int maxSize = (bag.getItem() instanceof PotionBagItem pb) ? pb.getMaxPotions() : MAX_POTIONS;
        if (items.size() >= maxSize) return 0;
        // Appends toAdd as one entry whatever its count. Every caller here passes a one-count
        // stack.
        items.add(toAdd);
        bag.set(ModDataComponents.POTION_BAG_CONTENTS.get(), ItemContainerContents.fromItems(items));
        return 1;
    }

    // Достаёт последний добавленный предмет из сумки
    public static Optional<ItemStack> removeOnePotion(ItemStack bag) {
        // get returns null on a stack that never had contents, which is reported as nothing
        // removed.
        ItemContainerContents contents = bag.get(ModDataComponents.POTION_BAG_CONTENTS.get());
        if (contents == null) return Optional.empty();
        List<ItemStack> items = new ArrayList<>(contents.stream().toList());
        if (items.isEmpty()) return Optional.empty();
        // Takes the last entry, so a bag filled with A and then B gives back B first.
        ItemStack removed = items.remove(items.size() - 1);
        bag.set(ModDataComponents.POTION_BAG_CONTENTS.get(), ItemContainerContents.fromItems(items));
        return Optional.of(removed);
    }

    public static void playRemoveSound(Player player) {
        playBagSound(player, SoundEvents.BUNDLE_REMOVE_ONE, 1.0f);
    }

    public static void playFailedSound(Player player) {
        playBagSound(player, SoundEvents.DISPENSER_FAIL, 0.8f);
    }

    /**
     * Runs only on the server. The null player argument sends the sound to every nearby listener,
     * the clicking player included, at a fixed volume of 0.55.
     */
    private static void playBagSound(Player player, SoundEvent sound, float pitch) {
        if (!player.level().isClientSide) {
            player.level().playSound(null, player.getX(), player.getY(), player.getZ(), sound, SoundSource.PLAYERS, 0.55F, pitch);
        }
    }

    // Список зелий в тултипе
    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag flag) {
        ItemContainerContents contents = stack.getOrDefault(ModDataComponents.POTION_BAG_CONTENTS.get(), ItemContainerContents.EMPTY);
        List<ItemStack> items = contents.stream().toList();
        int maxSize = getMaxPotions();
        // One line per capacity slot. A 3-slot bag holding one potion shows that potion's name,
        // then two gray empty-slot lines, then 1/3.
        for (int i = 0; i < maxSize; i++) {
            if (i < items.size()) {
                tooltipComponents.add(Component.literal("• ").append(items.get(i).getHoverName()));
            } else {
                tooltipComponents.add(Component.literal("• Пусто").withStyle(ChatFormatting.GRAY));
            }
        }
        tooltipComponents.add(Component.literal(items.size() + "/" + maxSize).withStyle(ChatFormatting.DARK_GRAY));
    }
}
