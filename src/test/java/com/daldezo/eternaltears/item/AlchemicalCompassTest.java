/*
 * Tests the alchemical compass. Each case first crafts a compass bound to an item through the
 * player's inventory crafting grid, then places blocks in the test level and ticks the game. It
 * checks the components the compass writes (the target and the found position), its foil glint and
 * the sounds played. Each test builds a fresh game and player through its field initialisers, so
 * no state is shared between cases.
 */
package com.daldezo.eternaltears.item;

import static org.junit.jupiter.api.Assertions.*;

import com.daldezo.eternaltears.GameTestSupport;

import net.minecraft.core.BlockPos;
import net.minecraft.core.GlobalPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

class AlchemicalCompassTest {
    final GameTestSupport g = new GameTestSupport();
    final ServerPlayer p = g.player("Seeker");

    /** Crafts the compass with the target in the inventory grid and shift-clicks the result out. */
    ItemStack craftBound(Item target) {
        // Grid slots 1 and 2 get the compass and the target, and slot 0 of the inventory menu is
        // the crafting result. The QUICK_MOVE click on slot 0 shift-moves the output into the
        // inventory, where find picks it up.
        GameTestSupport.clickIn(p, new ItemStack(ModItems.ALCHEMICAL_COMPASS.get()), 1);
        GameTestSupport.clickIn(p, new ItemStack(target), 2);
        p.inventoryMenu.clicked(0, 0, ClickType.QUICK_MOVE, p);
        return GameTestSupport.find(p, ModItems.ALCHEMICAL_COMPASS.get());
    }

    @Test
    void compassBoundToCryingObsidianFindsItAndClearsBesideIt() {
        ItemStack compass = craftBound(Items.CRYING_OBSIDIAN);
        assertEquals("crying_obsidian", compass.get(ModDataComponents.ALCHEMICAL_COMPASS_TARGET.get()));
        BlockPos target = new BlockPos(50, 0, 0);
        // Flag 3 both updates neighbours and sends the block change to clients.
        g.level.setBlock(target, Blocks.CRYING_OBSIDIAN.defaultBlockState(), 3);
        g.tick(1);
        assertEquals(GlobalPos.of(Level.OVERWORLD, target), compass.get(ModDataComponents.ALCHEMICAL_COMPASS_POSITION.get()));
        assertTrue(compass.hasFoil() && g.played(SoundEvents.ENCHANTMENT_TABLE_USE));
        // Standing two blocks from the target counts as beside it, so the next tick must remove
        // the glint.
        p.setPos(48, 0, 0);
        g.tick(1);
        assertFalse(compass.hasFoil());
    }

    @Test
    void compassWithNoTargetInRangeClears() {
        ItemStack compass = craftBound(Items.OBSIDIAN);
        // At 1200 blocks out the obsidian is beyond the search, so the tick finds nothing, removes
        // the binding and plays the deactivate sound.
        g.level.setBlock(new BlockPos(1200, 0, 0), Blocks.OBSIDIAN.defaultBlockState(), 3);
        g.tick(1);
        assertFalse(compass.has(ModDataComponents.ALCHEMICAL_COMPASS_TARGET.get()));
        assertTrue(g.played(SoundEvents.BEACON_DEACTIVATE));
    }

    @Test
    void flowerBoundCompassIgnoresOtherFlowers() {
        ItemStack compass = craftBound(Blocks.POPPY.asItem());
        // The allium is nearer than the poppy, so a found position of 30 shows the match is by the
        // exact flower, not by any flower.
        g.level.setBlock(new BlockPos(10, 0, 0), Blocks.ALLIUM.defaultBlockState(), 3);
        g.level.setBlock(new BlockPos(30, 0, 0), Blocks.POPPY.defaultBlockState(), 3);
        g.tick(1);
        assertEquals(new BlockPos(30, 0, 0), compass.get(ModDataComponents.ALCHEMICAL_COMPASS_POSITION.get()).pos());
    }
}
