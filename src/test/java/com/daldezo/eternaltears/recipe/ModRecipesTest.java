/*
 * Tests the mod's crafting and brewing recipes. craft passes a grid of stacks to the shared helper
 * and returns the result, which is an empty stack when no recipe matches. large builds a large
 * potion bottle and sets damage only when it is above zero, so damage 0 means a full bottle with
 * no damage component. holds checks both the item and its potion contents.
 */
package com.daldezo.eternaltears.recipe;

import static com.daldezo.eternaltears.GameTestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

import com.daldezo.eternaltears.GameTestSupport;
import com.daldezo.eternaltears.item.LoreBookPage;
import com.daldezo.eternaltears.item.ModDataComponents;
import com.daldezo.eternaltears.item.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

class ModRecipesTest {
    /**
     * E fills the grid cells that must stay empty.
     */
    static final ItemStack E = ItemStack.EMPTY;
    final GameTestSupport g = new GameTestSupport();
    final ServerPlayer p = g.player("Crafter");

    ItemStack craft(ItemStack... grid) {
        return g.craft(p, grid);
    }

    static ItemStack of(ItemLike item) {
        return new ItemStack(item);
    }

    static ItemStack slime() {
        return of(ModItems.INVERT_SLIMEBALL.get());
    }

    static ItemStack large(Holder<Potion> potion, int damage) {
        ItemStack bottle = stack(ModItems.LARGE_POTION_BOTTLE.get(), potion);
        if (damage > 0) bottle.set(DataComponents.DAMAGE, damage);
        return bottle;
    }

    static boolean holds(ItemStack stack, ItemLike item, Holder<Potion> potion) {
        // The && stops at the item check, so potion contents are read only on the expected item.
        return stack.is(item.asItem()) && stack.get(DataComponents.POTION_CONTENTS).is(potion);
    }

    @Test
    void twoHalfBottlesOfOnePotionMergeIntoAFullOne() {
        ItemStack full = craft(large(Potions.SWIFTNESS, 1), large(Potions.SWIFTNESS, 1));
        assertTrue(holds(full, ModItems.LARGE_POTION_BOTTLE.get(), Potions.SWIFTNESS));
        assertFalse(full.has(DataComponents.DAMAGE));
        // Half bottles of different potions do not merge.
        assertTrue(craft(large(Potions.SWIFTNESS, 1), large(Potions.POISON, 1)).isEmpty());
    }

    @Test
    void invertSlimeballCleansesALargeBottleToWater() {
        assertTrue(holds(craft(large(Potions.POISON, 0), slime()), ModItems.LARGE_POTION_BOTTLE.get(), Potions.WATER));
        // A regular potion with a slimeball and redstone makes nothing.
        assertTrue(craft(potion(Potions.POISON), slime(), of(Items.REDSTONE)).isEmpty());
    }

    @Test
    void invertSlimeballBindsAChargedHarmfulMultisplash() {
        ItemStack flask = stack(ModItems.CHARGED_MULTISPLASH_POTION.get(), Potions.POISON);
        flask.set(ModDataComponents.EXPLOSION_VIAL_USES.get(), 3);
        ItemStack bound = craft(flask, slime());
        assertTrue(holds(bound, ModItems.BOUND_MULTISPLASH_POTION.get(), Potions.POISON));
        // The use count carries over from the charged flask to the bound one.
        assertEquals(3, bound.get(ModDataComponents.EXPLOSION_VIAL_USES.get()));
        // Swiftness is not harmful, so the slimeball does not bind it.
        assertTrue(craft(stack(ModItems.CHARGED_MULTISPLASH_POTION.get(), Potions.SWIFTNESS), slime()).isEmpty());
    }

    @Test
    void aLorePageGoesIntoTheBookOnlyOnce() {
        ItemStack page = of(ModItems.LORE_BOOK_PAGES.get(LoreBookPage.CRAFT_2).get());
        ItemStack book = craft(of(ModItems.LORE_BOOK.get()), page.copy()).copy();
        assertEquals(LoreBookPage.CRAFT_2.mask(), book.get(ModDataComponents.LORE_BOOK_PAGES.get()));
        // The page's bit is already set in the book's mask, so adding the same page again gives no
        // result.
        assertTrue(craft(book, page).isEmpty());
    }

    @Test
    void theCompassBindsToAFlowerButNotToStone() {
        ItemStack compass = craft(of(ModItems.ALCHEMICAL_COMPASS.get()), of(Blocks.POPPY));
        // A flower target is stored as flower: followed by the block id. Stone is not a valid
        // target.
        assertEquals("flower:minecraft:poppy", compass.get(ModDataComponents.ALCHEMICAL_COMPASS_TARGET.get()));
        assertTrue(craft(of(ModItems.ALCHEMICAL_COMPASS.get()), of(Items.STONE)).isEmpty());
    }

    @Test
    void theGloveIsLeatherAndGoldAroundADrinkablePotion() {
        assertTrue(glove(potion(Potions.STRENGTH)).is(ModItems.ALCHEMICAL_GLOVE.get()));
        // A splash potion is not drinkable, so no glove is made.
        assertTrue(glove(stack(Items.SPLASH_POTION, Potions.STRENGTH)).isEmpty());
    }

    ItemStack glove(ItemStack potion) {
        ItemStack leather = of(Items.LEATHER), gold = of(Items.GOLD_INGOT);
        // The grid reads row by row: empty, leather, empty; leather, potion, leather; gold,
        // leather, gold.
        return craft(E, leather.copy(), E, leather.copy(), potion, leather.copy(), gold.copy(), leather, gold);
    }

    @Test
    void theBrewingStandBrewsALargeBottleOfAwkwardIntoFireResistance() {
        BlockPos stand = new BlockPos(2, 0, 0);
        g.level.setBlock(stand, Blocks.BREWING_STAND.defaultBlockState(), 3);
        // Using the stand with an empty hand opens its menu. In that menu slot 0 is a bottle slot,
        // 3 the ingredient and 4 the fuel.
        g.useOn(p, E, stand);
        clickIn(p, large(Potions.AWKWARD, 0), 0);
        clickIn(p, of(Items.MAGMA_CREAM), 3);
        clickIn(p, of(Items.BLAZE_POWDER), 4);
        // Vanilla brewing takes 400 ticks, so 401 lets one brew finish and use up the magma cream.
        g.tick(401);
        assertTrue(holds(p.containerMenu.getSlot(0).getItem(), ModItems.LARGE_POTION_BOTTLE.get(), Potions.FIRE_RESISTANCE));
        assertTrue(p.containerMenu.getSlot(3).getItem().isEmpty());
    }
}
