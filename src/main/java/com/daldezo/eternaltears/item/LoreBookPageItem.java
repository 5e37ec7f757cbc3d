/*
 * Item for a single lore book page that shows the page's description in its tooltip and adds the
 * page number for any page that is not a diary entry.
 */
package com.daldezo.eternaltears.item;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

public class LoreBookPageItem extends Item {
    public static final int MAX_DIARY_USES = 20;

    private final LoreBookPage page;

    public LoreBookPageItem(Properties properties, LoreBookPage page) {
        super(properties);
        this.page = page;
    }

    public LoreBookPage page() {
        return page;
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
        tooltipComponents.add(Component.translatable(page.descriptionKey()).withStyle(ChatFormatting.GRAY));
        // Diary pages show no number because they sit outside the numbered craft and potion
        // sequences.
        if (page.category() != LoreBookPage.Category.DIARY) {
            tooltipComponents.add(Component.translatable("tooltip.eternaltears.book_page.number", page.pageNumber())
                    .withStyle(ChatFormatting.DARK_GRAY));
        }
        super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
    }
}
