/*
 * Checks status effects and fuel from the player's side: the curse that blocks eating and
 * drinking, scalding from a heated potion cauldron and its cost while walking, and the burn time
 * of unstable dust. The player starts at x 5.5, away from the cauldron at x 0, and is moved in
 * only where a test needs contact.
 */
package com.daldezo.eternaltears.event;

import static com.daldezo.eternaltears.GameTestSupport.potion;
import static org.junit.jupiter.api.Assertions.*;

import com.daldezo.eternaltears.GameTestSupport;
import com.daldezo.eternaltears.effect.ModEffects;
import com.daldezo.eternaltears.item.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CakeBlock;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class EffectsAndFuelTest {
    final GameTestSupport t = new GameTestSupport();
    final BlockPos pos = new BlockPos(0, 1, 0);
    ServerPlayer p;

    @BeforeEach
    void setUp() {
        p = t.player("Wanderer");
        p.setPos(5.5, 1.0, 0.5);
    }

    @Test
    void cursedPlayerCanNeitherDrinkNorEatBreadOrCake() {
        p.addEffect(new MobEffectInstance(ModEffects.WANDERERS_CURSE, 600));
        t.use(p, potion(Potions.SWIFTNESS));
        assertFalse(p.isUsingItem());
        // Food level 10 leaves the player hungry, so bread would normally be eaten and the refusal
        // comes from the curse.
        p.getFoodData().setFoodLevel(10);
        int refusals = p.getReceivedMessages().size();
        t.use(p, new ItemStack(Items.BREAD));
        assertFalse(p.isUsingItem());
        // The count taken before the bread, plus one, shows that exactly one refusal message is
        // sent.
        assertEquals(refusals + 1, p.getReceivedMessages().size());
        assertEquals("The Wanderer's Curse will not let you eat or drink", p.getReceivedMessages().getLast().getString());
        t.level.setBlockAndUpdate(pos, Blocks.CAKE.defaultBlockState());
        // An empty hand on the cake would normally take a bite; zero bites and food still at 10
        // show the curse blocked it.
        t.useOn(p, ItemStack.EMPTY, pos);
        assertEquals(0, t.level.getBlockState(pos).getValue(CakeBlock.BITES));
        assertEquals(10, p.getFoodData().getFoodLevel());
    }

    @Test
    void hotPotionCauldronScaldsAndMilkLeavesScalded() {
        t.level.setBlockAndUpdate(pos.below(), Blocks.MAGMA_BLOCK.defaultBlockState());
        t.level.setBlockAndUpdate(pos, Blocks.CAULDRON.defaultBlockState());
        t.useOn(p, potion(Potions.SWIFTNESS), pos);
        p.setPos(0.5, 1.0, 0.5);
        // Twenty ticks inside the cauldron's block apply both the poured swiftness and scalding,
        // and cost 1 health, 20 to 19.
        t.tick(20);
        assertTrue(p.hasEffect(ModEffects.SCALDED));
        assertTrue(p.hasEffect(MobEffects.MOVEMENT_SPEED));
        assertEquals(19.0F, p.getHealth());

        p.setPos(5.5, 1.0, 0.5);
        p.addEffect(new MobEffectInstance(MobEffects.NIGHT_VISION, 1000));
        t.use(p, new ItemStack(Items.MILK_BUCKET));
        // Thirty-two ticks cover vanilla's milk drinking time; the milk clears night vision but
        // not scalding.
        t.tick(32);
        assertTrue(t.mainHand(p).is(Items.BUCKET));
        assertFalse(p.hasEffect(MobEffects.NIGHT_VISION));
        assertTrue(p.hasEffect(ModEffects.SCALDED));
    }

    @Test
    void walkingTenBlocksScaldedCostsTwoHealth() {
        p.addEffect(new MobEffectInstance(ModEffects.SCALDED, 600));
        p.setOnGround(true); // as the client's move packets report
        // Forty-one steps of 0.25 make 10.25 blocks, just over ten, which must cost 2 health, 20
        // to 18.
        for (int i = 0; i <= 40; i++) {
            p.setPos(p.getX() + 0.25, p.getY(), p.getZ());
            t.tick(1);
        }
        assertEquals(18.0F, p.getHealth());
    }

    @Test
    void unstableDustBurnsFourHundredTicks() {
        // Null is passed as the recipe type, so the 400-tick burn time must hold without naming a
        // furnace kind.
        assertEquals(400, new ItemStack(ModItems.UNSTABLE_DUST.get()).getBurnTime(null));
    }
}
