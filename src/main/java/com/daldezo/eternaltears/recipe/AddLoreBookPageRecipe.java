/*
 * Shapeless crafting that combines one lore book with one lore page item to produce an updated
 * copy of the book. matches accepts exactly two non-empty stacks, one of each, and rejects a page
 * the book cannot take. assemble rescans the grid and writes the page into the copy. Diary pages
 * bump a counter capped at MAX_DIARY_USES, while every other page sets its bit in a page mask and
 * records the page's ordinal as the last page.
 */
package com.daldezo.eternaltears.recipe;

import com.daldezo.eternaltears.item.LoreBookPage;
import com.daldezo.eternaltears.item.LoreBookPageItem;
import com.daldezo.eternaltears.item.ModDataComponents;
import com.daldezo.eternaltears.item.ModItems;

import net.minecraft.core.HolderLookup;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.CustomRecipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.Level;

public class AddLoreBookPageRecipe extends CustomRecipe {

    public AddLoreBookPageRecipe(CraftingBookCategory category) {
        super(category);
    }

    @Override
    public boolean matches(CraftingInput input, Level level) {
        ItemStack bookStack = ItemStack.EMPTY;
        LoreBookPageItem pageItem = null;

        int nonEmpty = 0;
        for (int i = 0; i < input.size(); i++) {
            ItemStack stack = input.getItem(i);
            if (stack.isEmpty()) continue;
            nonEmpty++;

            // The isEmpty and null checks send a second book or a second page to the reject
            // branch, so two of either fails the match.
            if (stack.is(ModItems.LORE_BOOK.get()) && bookStack.isEmpty()) {
                bookStack = stack;
            } else if (stack.getItem() instanceof LoreBookPageItem page && pageItem == null) {
                pageItem = page;
            } else {
                return false;
            }
        }

        // Rejects grids that hold only a book or only a page.
        if (nonEmpty != 2 || bookStack.isEmpty() || pageItem == null) return false;

        // Diary pages are counted up to 20; other pages must not already be recorded in the book
        if (pageItem.page().category() == LoreBookPage.Category.DIARY) {
            int diaryCount = bookStack.getOrDefault(ModDataComponents.LORE_BOOK_DIARY_PAGES.get(), 0);
            return diaryCount < LoreBookPageItem.MAX_DIARY_USES;
        }

        int pages = bookStack.getOrDefault(ModDataComponents.LORE_BOOK_PAGES.get(), 0);
        // Example: with pages = 0b0101 and a page mask of 0b0100, the AND is nonzero, so the
        // already recorded page is refused.
        return (pages & pageItem.page().mask()) == 0;
    }

    @Override
    public ItemStack assemble(CraftingInput input, HolderLookup.Provider registries) {
        ItemStack bookStack = ItemStack.EMPTY;
        LoreBookPageItem pageItem = null;

        for (int i = 0; i < input.size(); i++) {
            ItemStack stack = input.getItem(i);
            if (stack.is(ModItems.LORE_BOOK.get())) bookStack = stack;
            if (stack.getItem() instanceof LoreBookPageItem page) pageItem = page;
        }

        if (bookStack.isEmpty() || pageItem == null) return ItemStack.EMPTY;

        // Builds from a one-item copy, which leaves the input stack itself unchanged.
        ItemStack result = bookStack.copyWithCount(1);

        if (pageItem.page().category() == LoreBookPage.Category.DIARY) {
            int count = result.getOrDefault(ModDataComponents.LORE_BOOK_DIARY_PAGES.get(), 0);
            // Returns nothing if the diary counter is already at the cap, mirroring the check in
            // matches.
            if (count >= LoreBookPageItem.MAX_DIARY_USES) return ItemStack.EMPTY;
            result.set(ModDataComponents.LORE_BOOK_DIARY_PAGES.get(), count + 1);
        } else {
            int pages = result.getOrDefault(ModDataComponents.LORE_BOOK_PAGES.get(), 0);
            result.set(ModDataComponents.LORE_BOOK_PAGES.get(), pages | pageItem.page().mask());
            result.set(ModDataComponents.LORE_BOOK_LAST_PAGE.get(), pageItem.page().ordinal());
        }

        return result;
    }

    @Override
    public boolean canCraftInDimensions(int width, int height) {
        return width * height >= 2;
    }

    @Override
    public RecipeSerializer<?> getSerializer() {
        return ModRecipes.ADD_LORE_BOOK_PAGE_SERIALIZER.get();
    }
}
