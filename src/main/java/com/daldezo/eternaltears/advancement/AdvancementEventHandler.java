/*
 * Listens for game events and, for server players only, fires string-named advancement events
 * through ModAdvancements.trigger. Some advancements need more than one event, so the handlers
 * share state in the per-player compound from AdvancementPlayerState. Drinking a slow falling
 * potion starts tracking that the tick handler finishes. A death timestamp turns into a pending
 * flag on logout, and the next login consumes it. Camp visits build up a set of structure paths.
 * The clone handler copies the compound so this state reaches the replacement player object.
 */
package com.daldezo.eternaltears.advancement;

import com.daldezo.eternaltears.item.InfusedDyeItem;
import com.daldezo.eternaltears.item.ModDataComponents;
import com.daldezo.eternaltears.item.ModItems;
import com.daldezo.eternaltears.item.PotionBagItem;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.component.ItemContainerContents;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.living.LivingEntityUseItemEvent;
import net.neoforged.neoforge.event.entity.player.AttackEntityEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.level.BlockEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

import top.theillusivec4.curios.api.CuriosApi;

@EventBusSubscriber(modid = "eternaltears")
public final class AdvancementEventHandler {
    private AdvancementEventHandler() {}

    @SubscribeEvent
    public static void onCrafted(PlayerEvent.ItemCraftedEvent event) {
        // Triggers and state need a ServerPlayer, so any other player object returns here; the
        // same guard opens every handler.
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        ItemStack crafted = event.getCrafting();
        if (crafted.getItem() instanceof InfusedDyeItem) {
            ModAdvancements.trigger(player, "advancement_23");
        }
        if (crafted.is(ModItems.UNSTABLE_POTION_MIXTURE.get())) {
            ModAdvancements.trigger(player, "advancement_14");
        }
        // The compass counts only if the crafted result already carries the target component.
        if (crafted.is(ModItems.ALCHEMICAL_COMPASS.get()) && crafted.has(ModDataComponents.ALCHEMICAL_COMPASS_TARGET.get())) {
            ModAdvancements.trigger(player, "advancement_18");
        }
        if (crafted.is(ModItems.LORE_BOOK.get())) {
            ModAdvancements.trigger(player, "advancement_20");
        }
        // Scans every crafting input slot; the break makes several unstable dust stacks fire
        // advancement_5 only once per craft.
        for (int i = 0; i < event.getInventory().getContainerSize(); i++) {
            if (event.getInventory().getItem(i).is(ModItems.UNSTABLE_DUST.get())) {
                ModAdvancements.trigger(player, "advancement_5");
                break;
            }
        }
        // These flags are gathered in one pass over all inputs and decided after the loop, so
        // healing and harming may come from different ingredients.
        boolean usedInvertSlimeball = false;
        boolean hasWaterBase = false;
        boolean containsHealing = false;
        boolean containsHarming = false;
        for (int i = 0; i < event.getInventory().getContainerSize(); i++) {
            ItemStack stack = event.getInventory().getItem(i);
            usedInvertSlimeball |= stack.is(ModItems.INVERT_SLIMEBALL.get());
            PotionContents contents = stack.get(DataComponents.POTION_CONTENTS);
            if (contents != null) {
                // True if any input's base potion has the registry path "water" (the namespace is
                // not checked); a potion with no base or no key gives false.
                hasWaterBase |= contents.potion()
                                         .flatMap(h -> h.unwrapKey())
                                         .map(key -> key.location().getPath().equals("water"))
                                         .orElse(false);
                for (MobEffectInstance instance : contents.getAllEffects()) {
                    containsHealing |= instance.getEffect().is(MobEffects.HEAL);
                    containsHarming |= instance.getEffect().is(MobEffects.HARM);
                }
            }
        }
        if (usedInvertSlimeball) {
            // With the inverse slimeball, a water-based potion among the inputs picks
            // advancement_29 instead of advancement_4; the flag below is stored in both cases.
            ModAdvancements.trigger(player, hasWaterBase ? "advancement_29" : "advancement_4");
            AdvancementPlayerState.get(player).putBoolean("used_inverse_slime", true);
        }
        if (containsHealing && containsHarming) {
            ModAdvancements.trigger(player, "advancement_1");
        }
    }

    @SubscribeEvent
    public static void onPotionFinished(LivingEntityUseItemEvent.Finish event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        // Only the plain drinkable potion item counts, not splash or lingering potions.
        if (!event.getItem().is(Items.POTION)) return;
        PotionContents contents = event.getItem().get(DataComponents.POTION_CONTENTS);
        if (contents == null) return;
        boolean containsHarmful = false;
        for (MobEffectInstance instance : contents.getAllEffects()) {
            // A harmful effect marks the potion and skips to the next effect, so the water
            // breathing and slow falling checks run only for effects that are not harmful.
            if (instance.getEffect().value().getCategory() == MobEffectCategory.HARMFUL) {
                containsHarmful = true;
                continue;
            }
            if (instance.getEffect().is(MobEffects.WATER_BREATHING)) {
                // Stores wall-clock milliseconds, not game ticks.
                AdvancementPlayerState.putTimestamp(player, "water_breathing");
            }
            if (instance.getEffect().is(MobEffects.SLOW_FALLING)) {
                // Starts fall tracking at the current height; onPlayerTick raises this value while
                // the player climbs.
                AdvancementPlayerState.get(player).putDouble("slow_falling_start_y", player.getY());
                AdvancementPlayerState.get(player).putBoolean("slow_falling_tracking", true);
            }
        }
        if (containsHarmful) {
            ModAdvancements.trigger(player, "advancement_2");
        }
    }

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        CompoundTag data = AdvancementPlayerState.get(player);
        // Restricts the structure lookup to once every 20 ticks.
        if (player.tickCount % 20 == 0) {
            trackCampVisit(player, data);
        }
        // Example: tracking starts at Y 70, the player climbs to 75, then lands in water at 66; 75
        // - 66 = 9 ≥ 8, so advancement_30 fires and tracking ends.
        if (data.getBoolean("slow_falling_tracking")) {
            // Keep the highest point reached so the fall distance is measured from there
            double startY = Math.max(data.getDouble("slow_falling_start_y"), player.getY());
            data.putDouble("slow_falling_start_y", startY);
            if (player.isInWater() && player.hasEffect(MobEffects.SLOW_FALLING) && startY - player.getY() >= 8.0D) {
                ModAdvancements.trigger(player, "advancement_30");
                data.remove("slow_falling_tracking");
                data.remove("slow_falling_start_y");
            } else if (!player.hasEffect(MobEffects.SLOW_FALLING)) {
                data.remove("slow_falling_tracking");
                data.remove("slow_falling_start_y");
            }
        }
    }

    private static void trackCampVisit(ServerPlayer player, CompoundTag data) {
        if (!(player.level() instanceof ServerLevel level)) return;
        var registry = level.registryAccess().registryOrThrow(Registries.STRUCTURE);
        // Gets the structures the structure manager reports at the player's block position.
        var structureMap = level.structureManager().getAllStructuresAt(player.blockPosition());
        for (Structure structure : structureMap.keySet()) {
            var id = registry.getKey(structure);
            if (id == null) continue;
            // Only this mod's structures whose path starts with "old_" and contains "camp" count,
            // for example a path shaped like old_x_camp.
            if (!id.getNamespace().equals("eternaltears") || !id.getPath().startsWith("old_") || !id.getPath().contains("camp")) continue;
            // getCompound returns a new empty tag when the key is absent, so the put below is
            // needed to store the first visit.
            CompoundTag visited = data.getCompound("visited_camps");
            visited.putBoolean(id.getPath(), true);
            data.put("visited_camps", visited);
            // Fires again on every once-per-second check while the player stands in a matching
            // camp.
            ModAdvancements.trigger(player, "advancement_12");
            // The paths are keys, so revisiting a camp adds nothing; nine distinct camp paths are
            // needed.
            if (visited.getAllKeys().size() >= 9) {
                ModAdvancements.trigger(player, "advancement_13");
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerDeath(LivingDeathEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        // Recorded on every player death; onLogout compares it against a 15 second window.
        AdvancementPlayerState.putTimestamp(player, "death");
        // Death while in lava with water breathing active; the water breathing timestamp is
        // cleared.
        if (player.isInLava() && player.hasEffect(MobEffects.WATER_BREATHING)) {
            ModAdvancements.trigger(player, "advancement_28");
            AdvancementPlayerState.remove(player, "water_breathing");
        }
        // A regeneration_creeper timestamp set at most 5000 ms before the death qualifies, and it
        // is removed so it counts only once.
        if (AdvancementPlayerState.within(player, "regeneration_creeper", 5_000L)) {
            ModAdvancements.trigger(player, "advancement_25");
            AdvancementPlayerState.remove(player, "regeneration_creeper");
        }
        if (hasFullPotionBag(player)) {
            ModAdvancements.trigger(player, "advancement_9");
        }
    }

    /**
     * Checks the main inventory list first and then Curios slots, comparing each bag's stored
     * stack count with its getMaxPotions; a missing component counts as empty.
     */
    private static boolean hasFullPotionBag(ServerPlayer player) {
        for (ItemStack stack : player.getInventory().items) {
            if (stack.getItem() instanceof PotionBagItem bag) {
                var contents = stack.getOrDefault(ModDataComponents.POTION_BAG_CONTENTS.get(), ItemContainerContents.EMPTY);
                if (contents.stream().count() >= bag.getMaxPotions()) {
                    return true;
                }
            }
        }
        // A one-element array because the lambda cannot assign a local; the return inside the
        // lambda only ends the curio loop.
        final boolean[] fullCurio = {false};
        CuriosApi.getCuriosInventory(player).ifPresent(inventory -> {
            for (var result : inventory.findCurios(stack -> stack.getItem() instanceof PotionBagItem)) {
                ItemStack stack = result.stack();
                PotionBagItem bag = (PotionBagItem) stack.getItem();
                var contents = stack.getOrDefault(ModDataComponents.POTION_BAG_CONTENTS.get(), ItemContainerContents.EMPTY);
                if (contents.stream().count() >= bag.getMaxPotions()) {
                    fullCurio[0] = true;
                    return;
                }
            }
        });
        return fullCurio[0];
    }

    @SubscribeEvent
    public static void onLogout(PlayerEvent.PlayerLoggedOutEvent event) {
        // Leaving shortly after dying is rewarded on the next login
        if (event.getEntity() instanceof ServerPlayer player && AdvancementPlayerState.within(player, "death", 15_000L)) {
            // Kept in persistent player data so it lasts until the next login; removing the death
            // stamp stops one death from counting twice.
            AdvancementPlayerState.get(player).putBoolean("rage_quit_pending", true);
            AdvancementPlayerState.remove(player, "death");
        }
    }

    @SubscribeEvent
    public static void onLogin(PlayerEvent.PlayerLoggedInEvent event) {
        // The pending flag is consumed here, so each rage-quit fires advancement_7 once.
        if (event.getEntity() instanceof ServerPlayer player && AdvancementPlayerState.get(player).getBoolean("rage_quit_pending")) {
            ModAdvancements.trigger(player, "advancement_7");
            AdvancementPlayerState.get(player).remove("rage_quit_pending");
        }
    }

    @SubscribeEvent
    public static void onClone(PlayerEvent.Clone event) {
        // Copies the state to the new player object, so timers such as the death stamp survive a
        // respawn and onLogout can still read them.
        if (event.getOriginal() instanceof ServerPlayer original && event.getEntity() instanceof ServerPlayer replacement) {
            AdvancementPlayerState.copy(original, replacement);
        }
    }

    @SubscribeEvent
    public static void onBlockBroken(BlockEvent.BreakEvent event) {
        if (!(event.getPlayer() instanceof ServerPlayer player)) return;
        // Any crying obsidian broken by a player counts, whatever tool is used.
        if (event.getState().is(Blocks.CRYING_OBSIDIAN)) {
            ModAdvancements.trigger(player, "advancement_10");
        }
    }

    @SubscribeEvent
    public static void onEntityInteract(PlayerInteractEvent.EntityInteract event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        // Requires a milk bucket in the interacting hand's stack while the target is a cow.
        if (event.getTarget() instanceof Cow && event.getItemStack().is(Items.MILK_BUCKET)) {
            ModAdvancements.trigger(player, "advancement_8");
        }
    }

    @SubscribeEvent
    public static void onAttackEntity(AttackEntityEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        if (!(event.getTarget() instanceof IronGolem)) return;
        // Needs an empty main hand and an unexpired golem elixir window, and then all three
        // effects at once.
        if (!player.getMainHandItem().isEmpty() || !AdvancementPlayerState.isGolemElixirActive(player)) return;
        if (player.hasEffect(MobEffects.DAMAGE_RESISTANCE)
                && player.hasEffect(MobEffects.MOVEMENT_SLOWDOWN)
                && player.hasEffect(MobEffects.DAMAGE_BOOST)) {
            ModAdvancements.trigger(player, "advancement_33");
        }
    }
}
