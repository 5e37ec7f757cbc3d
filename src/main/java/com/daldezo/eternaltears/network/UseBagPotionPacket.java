package com.daldezo.eternaltears.network;

import com.daldezo.eternaltears.item.ModItems;
import com.daldezo.eternaltears.item.PotionBagItem;

import java.util.Optional;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.network.handling.IPayloadContext;

import top.theillusivec4.curios.api.CuriosApi;

// Client → Server: the player asked to use a potion from a potion bag.
// The server removes one potion from the bag and places it into the player's
// main-hand slot, or the inventory if the hand is occupied.
public record UseBagPotionPacket() implements CustomPacketPayload {
    public static final Type<UseBagPotionPacket> TYPE =
            new Type<>(ResourceLocation.fromNamespaceAndPath("eternaltears", "use_bag_potion"));

    public static final StreamCodec<FriendlyByteBuf, UseBagPotionPacket> STREAM_CODEC =
            StreamCodec.unit(new UseBagPotionPacket());

    @Override
    public Type<UseBagPotionPacket> type() {
        return TYPE;
    }

    /**
     * Looks in Curios slots first and then the main inventory, and takes the first bag found.
     */
    public static void handle(UseBagPotionPacket payload, IPayloadContext context) {
        context.enqueueWork(() -> {
            if (!(context.player() instanceof ServerPlayer player)) return;

            ItemStack bag = ItemStack.EMPTY;

            // Prefer a bag equipped in a Curios slot.
            var curiosOpt = CuriosApi.getCuriosInventory(player);
            if (curiosOpt.isPresent()) {
                // Plain bags are searched before large bags, so an equipped large bag is used only
                // when no plain bag is equipped.
                var slots = curiosOpt.get().findCurios(ModItems.POTION_BAG.get());
                if (slots.isEmpty()) slots = curiosOpt.get().findCurios(ModItems.LARGE_POTION_BAG.get());
                if (!slots.isEmpty()) bag = slots.get(0).stack();
            }

            // Fall back to searching the main inventory.
            if (bag.isEmpty()) {
                // Only the main inventory list is scanned, and the first bag of either kind wins.
                for (ItemStack s : player.getInventory().items) {
                    if (s.is(ModItems.POTION_BAG.get()) || s.is(ModItems.LARGE_POTION_BAG.get())) {
                        bag = s;
                        break;
                    }
                }
            }

            if (bag.isEmpty()) {
                PotionBagItem.playFailedSound(player);
                return;
            }

            // An empty result means the chosen bag gave nothing, and no other bag is tried.
            Optional<ItemStack> removed = PotionBagItem.removeOnePotion(bag);
            if (removed.isPresent()) {
                PotionBagItem.playRemoveSound(player);
                // Put the potion in the main hand if it is empty so the player can drink it immediately.
                ItemStack held = player.getItemInHand(InteractionHand.MAIN_HAND);
                // Placing the potion in an empty hand skips the inventory, so it never lands in
                // another slot first.
                if (held.isEmpty()) {
                    player.setItemInHand(InteractionHand.MAIN_HAND, removed.get());
                } else {
                    // Hand is occupied — drop if inventory is also full.
                    if (!player.getInventory().add(removed.get())) {
                        player.drop(removed.get(), false);
                    }
                }
            } else {
                PotionBagItem.playFailedSound(player);
            }
        });
    }
}
