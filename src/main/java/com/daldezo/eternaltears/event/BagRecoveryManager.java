package com.daldezo.eternaltears.event;

import com.daldezo.eternaltears.item.InvertedPotionBagItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import net.minecraft.core.component.DataComponentPatch;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

import top.theillusivec4.curios.api.CuriosApi;

/**
 * Manages 2-second delayed recovery of the regular Potion Bag after it's destroyed.
 *
 * Flow:
 * 1. LivingDeathEvent fires
 * 2. Destroy Inverted Potion Bag, save its regular bag counterpart and all components
 * 3. Store pending recovery with 40-tick countdown (2 seconds)
 * 4. ServerTickEvent counts down; when hits 0 and the player is alive, spawn regular bag in inventory
 */
@EventBusSubscriber(modid = "eternaltears")
public class BagRecoveryManager {

    /**
     * One queued restore per destroyed bag. It keeps the item type and the component patch instead
     * of a live stack.
     */
    private static class PendingBag {
        UUID playerUUID;
        Item regularBagItem;
        DataComponentPatch components;
        int ticksRemaining;

        PendingBag(UUID playerUUID, Item regularBagItem, DataComponentPatch components, int ticksRemaining) {
            this.playerUUID = playerUUID;
            this.regularBagItem = regularBagItem;
            this.components = components;
            this.ticksRemaining = ticksRemaining;
        }
    }

    /**
     * This list is held in memory only, so pending recoveries are lost when the server stops.
     */
    private static final List<PendingBag> PENDING_BAGS = new ArrayList<>();

    @SubscribeEvent
    public static void onLivingDeath(LivingDeathEvent event) {
        if (!(event.getEntity() instanceof Player player)) return;
        // Recovery is queued on the server only, so the client death event queues nothing.
        if (player.level().isClientSide()) return;

        // Scan belt slots for Inverted Potion Bags and queue recovery
        CuriosApi.getCuriosInventory(player).ifPresent(curiosHandler -> {
            // Only the "belt" curio group is scanned. Each inverted bag found there is queued
            // separately.
            curiosHandler.getStacksHandler("belt").ifPresent(beltHandler -> {
                for (int i = 0; i < beltHandler.getSlots(); i++) {
                    ItemStack beltStack = beltHandler.getStacks().getStackInSlot(i);
                    if (!beltStack.isEmpty() && beltStack.getItem() instanceof InvertedPotionBagItem bagItem) {
                        // Save only the regular bag item and its components
                        Item regularBag = bagItem.getRegularBag();
                        // The inverted bag's patch is carried over to the regular bag, so its
                        // stored data survives the change of item type.
                        DataComponentPatch savedComponents = beltStack.getComponentsPatch();

                        // Queue recovery (2 seconds = 40 ticks at 20 TPS)
                        PENDING_BAGS.add(new PendingBag(player.getUUID(), regularBag, savedComponents, 40));

                        // Destroy the slot stack immediately by setting it to empty
                        beltHandler.getStacks().setStackInSlot(i, ItemStack.EMPTY);
                    }
                }
            });
        });
    }

    @SubscribeEvent
    public static void onServerTick(ServerTickEvent.Post event) {
        if (PENDING_BAGS.isEmpty()) return;

        Iterator<PendingBag> iterator = PENDING_BAGS.iterator();
        while (iterator.hasNext()) {
            PendingBag pending = iterator.next();

            // The count keeps falling below zero while the player is dead or offline. An entry has
            // no expiry and waits until that player is online and alive.
            pending.ticksRemaining--;

            if (pending.ticksRemaining <= 0) {
                // 2 seconds have passed — recover the bag once the player is alive again
                Player player = event.getServer().getPlayerList().getPlayer(pending.playerUUID);
                if (player != null && player.isAlive()) {
                    ItemStack regularBag = new ItemStack(pending.regularBagItem);
                    regularBag.applyComponents(pending.components);
                    // With a full inventory the bag is dropped at the player's feet instead of
                    // being lost.
                    if (!player.getInventory().add(regularBag)) {
                        player.drop(regularBag, false);
                    }
                    player.level().playSound(null, player.blockPosition(),
                            SoundEvents.ENCHANTMENT_TABLE_USE, SoundSource.PLAYERS, 1.0f, 1.0f);
                    // The entry is removed only after delivery, through the iterator so the loop
                    // stays valid.
                    iterator.remove();
                }
            }
        }
    }
}
