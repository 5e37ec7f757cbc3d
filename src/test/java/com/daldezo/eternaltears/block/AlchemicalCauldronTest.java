/*
 * Tests for the alchemical cauldron, driven through its menu. Before each test the cauldron is
 * placed and opened. load then fills water and blaze powder by shift-click and the potion, bottle
 * and dust by direct clicks, and the server is ticked until a brew finishes. From the assertions,
 * slots 0 to 7 hold water, powder, potion, bottle, dust, unstable dust, result and invert
 * slimeball.
 */
package com.daldezo.eternaltears.block;

import static org.junit.jupiter.api.Assertions.*;

import com.daldezo.eternaltears.GameTestSupport;
import com.daldezo.eternaltears.item.ModDataComponents;
import com.daldezo.eternaltears.item.ModItems;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potions;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Every test starts with the cauldron's menu already open, as set up by placeAndOpen.
 */
class AlchemicalCauldronTest {
    final GameTestSupport g = new GameTestSupport();
    final ServerPlayer p = g.player("Alchemist");
    final BlockPos pos = new BlockPos(1, 0, 0);
    final ItemStack swiftness = GameTestSupport.potion(Potions.SWIFTNESS);

    /**
     * Places the cauldron with the item, then uses the position with an empty hand. That opens the
     * menu, which every test reads through p.containerMenu.
     */
    @BeforeEach
    void placeAndOpen() {
        g.useOn(p, new ItemStack(ModItems.ALCHEMICAL_CAULDRON_ITEM.get()), pos);
        g.useOn(p, ItemStack.EMPTY, pos);
    }

    AlchemicalCauldronMenu menu() {
        return (AlchemicalCauldronMenu) p.containerMenu;
    }

    /**
     * Indexes are menu slot numbers, so 0 to 7 are the cauldron's slots and higher ones belong to
     * the player inventory.
     */
    ItemStack slot(int index) {
        return menu().getSlot(index).getItem();
    }

    /** Water and powder shift-clicked from the hotbar, the rest clicked into their slots. */
    void load(ItemStack potion, ItemStack bottle, ItemStack dust) {
        p.getInventory().setItem(0, new ItemStack(Items.WATER_BUCKET));
        p.getInventory().setItem(1, new ItemStack(Items.BLAZE_POWDER, 2));
        // Menu slots 35 and 36 are hotbar slots 0 and 1, after the 8 cauldron slots and the 27
        // main inventory slots. So these shift-clicks move the bucket and the powder set just
        // above.
        menu().clicked(35, 0, ClickType.QUICK_MOVE, p);
        menu().clicked(36, 0, ClickType.QUICK_MOVE, p);
        GameTestSupport.clickIn(p, potion, 2);
        GameTestSupport.clickIn(p, bottle, 3);
        GameTestSupport.clickIn(p, dust, 4);
    }

    @Test
    void brewsALargePotionBottleAfter200Ticks() {
        load(swiftness.copy(), new ItemStack(ModItems.EMPTY_TEARS_BOTTLE.get()), new ItemStack(ModItems.OBSIDIAN_DUST.get()));
        assertTrue(slot(0).is(Items.WATER_BUCKET) && slot(1).is(Items.BLAZE_POWDER));
        // At 199 ticks the result slot is still empty. The 200th tick finishes the brew.
        g.tick(199);
        assertTrue(slot(6).isEmpty());
        g.tick(1);
        assertTrue(slot(6).is(ModItems.LARGE_POTION_BOTTLE.get()));
        assertEquals(swiftness.get(DataComponents.POTION_CONTENTS), slot(6).get(DataComponents.POTION_CONTENTS));
        // The brew also leaves 4 unstable dust in slot 5 and 2 invert slimeballs in slot 7.
        assertTrue(ItemStack.matches(new ItemStack(ModItems.UNSTABLE_DUST.get(), 4), slot(5)));
        assertTrue(ItemStack.matches(new ItemStack(ModItems.INVERT_SLIMEBALL.get(), 2), slot(7)));
        assertTrue(slot(2).isEmpty() && slot(3).isEmpty() && slot(4).isEmpty() && slot(0).is(Items.BUCKET));
        // After one brew the gauges read 4 water uses and 19 powder.
        assertEquals(List.of(4, 19), List.of(menu().getWaterUsesLeft(), menu().getFirePowderCount()));
        var advancement = g.server.getAdvancements().get(ResourceLocation.fromNamespaceAndPath("eternaltears", "advancement_11"));
        assertTrue(p.getAdvancements().getOrStartProgress(advancement).isDone());
    }

    @Test
    void harmfulSplashWithAnEmptyMultisplashGivesACharged() {
        load(GameTestSupport.stack(Items.SPLASH_POTION, Potions.POISON), new ItemStack(ModItems.MULTISPLASH_POTION.get()), new ItemStack(ModItems.OBSIDIAN_DUST.get()));
        g.tick(200);
        assertTrue(slot(6).is(ModItems.CHARGED_MULTISPLASH_POTION.get()));
        // A fresh charged multisplash carries 5 uses.
        assertEquals(5, slot(6).get(ModDataComponents.EXPLOSION_VIAL_USES.get()));
    }

    @Test
    void noBrewWithoutDustOrWithAFullResultSlot() {
        // Two bottles and no dust: nothing brews. Once 2 dust are added one bottle brews, and a
        // second brew is then blocked because the result slot is occupied.
        load(swiftness.copy(), new ItemStack(ModItems.EMPTY_TEARS_BOTTLE.get(), 2), ItemStack.EMPTY);
        g.tick(200);
        assertTrue(slot(6).isEmpty());
        assertFalse(menu().isBrewing());
        GameTestSupport.clickIn(p, new ItemStack(ModItems.OBSIDIAN_DUST.get(), 2), 4);
        g.tick(200);
        assertEquals(1, slot(6).getCount());
        GameTestSupport.clickIn(p, swiftness.copy(), 2);
        g.tick(200);
        assertEquals(1, slot(6).getCount());
        // The blocked brew leaves the new potion untouched in its slot.
        assertTrue(slot(2).is(Items.POTION));
    }

    @Test
    void glovedOwnerKeepsTheReagentsWhenTheChanceComesUp() {
        ItemStack glove = new ItemStack(ModItems.ALCHEMICAL_GLOVE.get());
        GameTestSupport.wear(p, "hands", glove);
        load(swiftness.copy(), new ItemStack(ModItems.EMPTY_TEARS_BOTTLE.get()), new ItemStack(ModItems.OBSIDIAN_DUST.get()));
        // The seed is set after 199 ticks, so the roll made on the finishing tick uses it.
        g.tick(199);
        g.level.random.setSeed(7919); // first roll 0.146 < 0.2
        g.tick(1);
        assertTrue(slot(6).is(ModItems.LARGE_POTION_BOTTLE.get()));
        // With the roll below the chance, the potion, bottle and dust stay, and the glove takes
        // one point of damage instead.
        assertTrue(slot(2).is(Items.POTION) && !slot(3).isEmpty() && !slot(4).isEmpty());
        assertEquals(1, glove.getDamageValue());
    }

    @Test
    void screenOpensOnTheClientAndDraws() {
        // Joins with the client so that the reopened menu shows a screen.
        g.connect(p);
        load(swiftness.copy(), new ItemStack(ModItems.EMPTY_TEARS_BOTTLE.get()), new ItemStack(ModItems.OBSIDIAN_DUST.get()));
        // The brew is 50 ticks along when the screen opens, so the gauges read mid-brew values.
        g.tick(50);
        g.useOn(p, ItemStack.EMPTY, pos);
        AlchemicalCauldronScreen screen = assertInstanceOf(AlchemicalCauldronScreen.class, Minecraft.getInstance().screen);
        assertTrue(screen.getMenu().getSlot(2).getItem().is(Items.POTION));
        // Point (44, 17) of the screen image is over the water gauge, which shows uses out of 5.
        assertEquals("Water: %d/5".formatted(menu().getWaterUsesLeft()), tooltipAt(screen, 44, 17));
        // Point (61, 44) is over the powder gauge, which shows the count out of 20.
        assertEquals("Blaze powder: %d/20".formatted(menu().getFirePowderCount()), tooltipAt(screen, 61, 44));
    }

    /** The tooltip a frame shows with the mouse at (x, y) of the screen's image. */
    static String tooltipAt(AlchemicalCauldronScreen screen, int x, int y) {
        // Renders one frame with the mouse at the screen-relative point and returns the first line
        // of the last tooltip drawn.
        return Minecraft.getInstance().renderFrame(screen.getGuiLeft() + x, screen.getGuiTop() + y, 0).lastTooltip().getFirst().getString();
    }
}
