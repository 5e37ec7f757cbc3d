/*
 * Exercises the potion cauldron through player clicks on a cauldron that stands on magma. The
 * clicks pour potions, draw bottles and buckets back out, invert the contents with a slimeball,
 * and soak a book or dye. state and contents read the block and its block entity after each click,
 * and each step builds on the fill level left by the one before.
 */
package com.daldezo.eternaltears.block;

import static com.daldezo.eternaltears.GameTestSupport.*;
import static net.minecraft.world.level.block.LayeredCauldronBlock.LEVEL;
import static org.junit.jupiter.api.Assertions.*;

import com.daldezo.eternaltears.GameTestSupport;
import com.daldezo.eternaltears.block.entity.PotionCauldronBlockEntity;
import com.daldezo.eternaltears.item.ModDataComponents;
import com.daldezo.eternaltears.item.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.DyeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PotionCauldronTest {
    final GameTestSupport t = new GameTestSupport();
    final BlockPos pos = new BlockPos(0, 1, 0);
    ServerPlayer p;

    @BeforeEach
    void setUp() {
        p = t.player("Brewer");
        t.level.setBlockAndUpdate(pos.below(), Blocks.MAGMA_BLOCK.defaultBlockState());
        t.level.setBlockAndUpdate(pos, Blocks.CAULDRON.defaultBlockState());
    }

    BlockState state() {
        return t.level.getBlockState(pos);
    }

    PotionContents contents() {
        return ((PotionCauldronBlockEntity) t.level.getBlockEntity(pos)).getPotionContents();
    }

    @Test
    void poursFillsBucketInvertsAndSoaksBook() {
        t.useOn(p, potion(Potions.WATER), pos);
        assertTrue(state().is(ModBlocks.POTION_CAULDRON.get()));
        assertEquals(1, state().getValue(LEVEL));
        assertEquals(new PotionContents(Potions.WATER), contents());
        t.useOn(p, potion(Potions.WATER), pos);
        assertEquals(2, state().getValue(LEVEL));
        // A different potion is refused while water is inside, so the level stays at 2.
        t.useOn(p, potion(Potions.SWIFTNESS), pos);
        assertEquals(2, state().getValue(LEVEL));

        // A glass bottle draws one level back out as a water potion, leaving 1.
        t.useOn(p, new ItemStack(Items.GLASS_BOTTLE), pos);
        assertEquals(1, state().getValue(LEVEL));
        assertEquals(new PotionContents(Potions.WATER), t.mainHand(p).get(DataComponents.POTION_CONTENTS));

        t.useOn(p, potion(Potions.WATER), pos);
        t.useOn(p, potion(Potions.WATER), pos);
        // Two more water pours bring the level to 3, and the bucket takes all of it as a water
        // bucket, turning the block back into a plain cauldron.
        t.useOn(p, new ItemStack(Items.BUCKET), pos);
        assertTrue(t.mainHand(p).is(Items.WATER_BUCKET));
        assertTrue(state().is(Blocks.CAULDRON));

        t.useOn(p, potion(Potions.SWIFTNESS), pos);
        t.useOn(p, new ItemStack(ModItems.INVERT_SLIMEBALL.get()), pos);
        assertTrue(state().getValue(PotionCauldronBlock.INVERTED));
        // Pouring more of the same potion keeps the inverted flag set.
        t.useOn(p, potion(Potions.SWIFTNESS), pos);
        assertEquals(2, state().getValue(LEVEL));
        assertTrue(state().getValue(PotionCauldronBlock.INVERTED));
        // The book takes the whole level-2 contents at once: the player gets a soaked swiftness
        // book and the block becomes a plain cauldron.
        t.useOn(p, new ItemStack(Items.BOOK), pos);
        assertTrue(t.mainHand(p).is(ModItems.SOAKED_BOOK.get()));
        assertEquals(new PotionContents(Potions.SWIFTNESS), t.mainHand(p).get(DataComponents.POTION_CONTENTS));
        assertTrue(state().is(Blocks.CAULDRON));
    }

    @Test
    void bareBottlePassesBigBottlePoursTwiceDyesNeedTheirRule() {
        ItemStack bare = new ItemStack(Items.POTION);
        bare.remove(DataComponents.POTION_CONTENTS);
        // A potion item whose contents component was removed leaves the cauldron untouched, so
        // pouring depends on that component being present.
        t.useOn(p, bare, pos);
        assertTrue(state().is(Blocks.CAULDRON));

        ItemStack big = stack(ModItems.MIXED_POTION_BOTTLE.get(), Potions.SWIFTNESS);
        // The large mixed bottle pours once per use and takes one damage point each time. The
        // second pour uses it up and puts an empty tears bottle in the inventory.
        t.useOn(p, big, pos);
        assertEquals(1, big.get(DataComponents.DAMAGE));
        t.useOn(p, big, pos);
        assertEquals(2, state().getValue(LEVEL));
        assertTrue(p.getInventory().contains(new ItemStack(ModItems.EMPTY_TEARS_BOTTLE.get())));

        // With swiftness inside, red dye is refused, while light blue dye takes one level and
        // becomes an infused dye that carries a glint colour.
        t.useOn(p, new ItemStack(DyeItem.byColor(DyeColor.RED)), pos);
        assertEquals(2, state().getValue(LEVEL));
        t.useOn(p, new ItemStack(DyeItem.byColor(DyeColor.LIGHT_BLUE)), pos);
        assertEquals(1, state().getValue(LEVEL));
        assertTrue(t.mainHand(p).is(ModItems.INFUSED_DYES.get(DyeColor.LIGHT_BLUE).get()));
        assertEquals(0x3AB3DA, t.mainHand(p).get(ModDataComponents.CUSTOM_GLINT_COLOR.get()));
    }
}
