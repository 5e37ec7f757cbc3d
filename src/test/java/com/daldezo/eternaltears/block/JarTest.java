/*
 * Checks the jar's storage rules through player clicks. A placed jar takes potions of one kind
 * only, holds at most ten, and gives them back one per glass bottle. Each click goes through use,
 * which returns what the player holds afterwards.
 */
package com.daldezo.eternaltears.block;

import static com.daldezo.eternaltears.GameTestSupport.potion;
import static org.junit.jupiter.api.Assertions.*;

import com.daldezo.eternaltears.GameTestSupport;
import com.daldezo.eternaltears.item.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potions;
import org.junit.jupiter.api.Test;

class JarTest {
    final GameTestSupport g = new GameTestSupport();
    final ServerPlayer p = g.player("Keeper");
    final BlockPos pos = new BlockPos(0, 64, 0);

    ItemStack use(ItemStack held) {
        g.useOn(p, held, pos);
        return g.mainHand(p);
    }

    /**
     * A potion counts as taken when the hand is left holding a glass bottle; a refused potion
     * stays a potion.
     */
    boolean takes(ItemStack potion) {
        return use(potion).is(Items.GLASS_BOTTLE);
    }

    @Test
    void holdsTenPotionsOfOneKindAndGivesThemBackOneByOne() {
        g.useOn(p, new ItemStack(ModItems.JAR_ITEM.get()), pos);
        assertTrue(takes(potion(Potions.SWIFTNESS)));
        assertFalse(takes(potion(Potions.STRENGTH)));
        // The loop starts at 1 because one swiftness is already stored, so these nine bring the
        // jar to ten.
        for (int i = 1; i < 10; i++) assertTrue(takes(potion(Potions.SWIFTNESS)));
        assertFalse(takes(potion(Potions.SWIFTNESS)));
        for (int i = 0; i < 10; i++) {
            assertTrue(use(new ItemStack(Items.GLASS_BOTTLE)).get(DataComponents.POTION_CONTENTS).is(Potions.SWIFTNESS));
        }
        // After ten withdrawals the jar is empty, so the bottle comes back unfilled.
        assertTrue(use(new ItemStack(Items.GLASS_BOTTLE)).is(Items.GLASS_BOTTLE));
    }
}
