/*
 * Readable book item. Using it opens the lore book screen for the held stack on the client, and
 * its tooltip shows the edition number stored in a data component.
 */
package com.daldezo.eternaltears.item;

import com.daldezo.eternaltears.client.gui.LoreBookScreenOpener;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class LoreBookItem extends Item {
    public LoreBookItem(Properties properties) {
        super(properties);
    }

    // ПКМ — открыть книгу (экран только на клиенте)
    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        if (level.isClientSide) {
            // Only the client opens a screen; the server just returns the result, and the stack is
            // never consumed.
            LoreBookScreenOpener.open(stack);
        }
        // sidedSuccess swings the hand on the client and reports consume on the server.
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide);
    }

    // Издание книги в тултипе
    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
        Integer edition = stack.get(ModDataComponents.LORE_BOOK_EDITION.get());
        // Books without an edition component get no edition line.
        if (edition != null) {
            tooltipComponents.add(Component.translatable("tooltip.eternaltears.lore_book.edition", edition)
                    .withStyle(ChatFormatting.GRAY));
        }
        super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
    }
}
