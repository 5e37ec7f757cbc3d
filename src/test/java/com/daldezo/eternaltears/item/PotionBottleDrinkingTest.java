/*
 * Tests drinking from large potion bottles and other drinks. drink clears speed, uses the bottle,
 * ticks 32 times so the use finishes, and returns what is left in the main hand. A large bottle
 * counts its doses with the damage component: damage becomes 1 after the first drink, and the
 * second drink leaves an empty tears bottle. The tests also cover stacks, creative mode, the golem
 * elixir advancement and a curse that blocks drinking.
 */
package com.daldezo.eternaltears.item;

import static com.daldezo.eternaltears.GameTestSupport.stack;
import static org.junit.jupiter.api.Assertions.*;

import com.daldezo.eternaltears.GameTestSupport;
import com.daldezo.eternaltears.effect.ModEffects;
import com.daldezo.eternaltears.recipe.MixPotionsRecipe;

import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.GameType;
import org.junit.jupiter.api.Test;

class PotionBottleDrinkingTest {
    final GameTestSupport g = new GameTestSupport();
    final ServerPlayer p = g.player("Drinker");

    ItemStack drink(ItemStack bottle) {
        // Speed is removed first, so each later hasEffect check proves that the latest drink gave
        // it.
        p.removeEffect(MobEffects.MOVEMENT_SPEED);
        g.use(p, bottle);
        // 32 ticks cover the drinking time, so the use has completed before the hand is read.
        g.tick(32);
        return g.mainHand(p);
    }

    ItemStack swiftness() {
        return stack(ModItems.LARGE_POTION_BOTTLE.get(), Potions.SWIFTNESS);
    }

    @Test
    void largeBottleHoldsTwoDoses() {
        ItemStack half = drink(swiftness());
        assertTrue(p.hasEffect(MobEffects.MOVEMENT_SPEED));
        assertEquals(1, half.get(DataComponents.DAMAGE));
        assertTrue(drink(half).is(ModItems.EMPTY_TEARS_BOTTLE.get()));
        assertTrue(p.hasEffect(MobEffects.MOVEMENT_SPEED));
    }

    @Test
    void stackSplitsOffTheHalfBottleAndCreativeKeepsIt() {
        // Drinking from a stack of two leaves one full bottle in the hand and puts the half
        // bottle, with damage 1, elsewhere in the inventory.
        ItemStack full = drink(swiftness().copyWithCount(2));
        assertEquals(1, full.getCount());
        assertNull(full.get(DataComponents.DAMAGE));
        assertTrue(p.getInventory().items.stream().anyMatch(s -> s.is(ModItems.LARGE_POTION_BOTTLE.get()) && s.getOrDefault(DataComponents.DAMAGE, 0) == 1));
        p.setGameMode(GameType.CREATIVE);
        // In creative mode the bottle's damage stays unset, but the effect still applies.
        assertNull(drink(swiftness()).get(DataComponents.DAMAGE));
        assertTrue(p.hasEffect(MobEffects.MOVEMENT_SPEED));
    }

    @Test
    void unstableMixtureIsDrunkLikeAPotion() {
        ItemStack mixture = stack(ModItems.UNSTABLE_POTION_MIXTURE.get(), Potions.SWIFTNESS);
        assertTrue(drink(mixture).is(Items.GLASS_BOTTLE));
        assertTrue(p.hasEffect(MobEffects.MOVEMENT_SPEED));
    }

    @Test
    void golemElixirThenBareHandedHitOnIronGolemGivesAdvancement33() {
        // The first keg recipe with a dedicated item gives the elixir. One drink sets its damage
        // to 1, as with other large bottles.
        ItemStack elixir = MixPotionsRecipe.getKegRecipes().stream().filter(MixPotionsRecipe.KegRecipe::dedicatedItem).findFirst().orElseThrow().createResult();
        assertEquals(1, drink(elixir).get(DataComponents.DAMAGE));
        // The hit must be bare-handed, so the hand is cleared before the attack.
        p.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
        IronGolem golem = new IronGolem(EntityType.IRON_GOLEM, g.level);
        g.level.addFreshEntity(golem);
        p.attack(golem);
        assertTrue(g.achieved(p, "advancement_33"));
    }

    @Test
    void cursedPlayerCannotStartDrinking() {
        // While the curse is active drinking never starts: no speed is given and the bottle's
        // damage stays unset.
        p.addEffect(new MobEffectInstance(ModEffects.WANDERERS_CURSE, 200));
        drink(swiftness());
        assertFalse(p.hasEffect(MobEffects.MOVEMENT_SPEED));
        assertNull(g.mainHand(p).get(DataComponents.DAMAGE));
    }
}
