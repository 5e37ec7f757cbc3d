/*
 * Tests throwable flasks. setUp lays a 7 by 7 stone floor at y 0 and places the player at y 6
 * looking straight down, so a thrown flask hits the floor about five blocks below. throwFlask
 * writes the number of uses into the explosion-vial-uses component before throwing. The tests then
 * tick the level and check where the flask comes back as an item entity, how many uses it has
 * left, the sounds played and the effects on a mob.
 */
package com.daldezo.eternaltears.item;

import static org.junit.jupiter.api.Assertions.*;

import com.daldezo.eternaltears.GameTestSupport;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.projectile.ThrownPotion;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MultisplashPotionTest {
    GameTestSupport g;
    ServerPlayer p;

    @BeforeEach
    void setUp() {
        g = new GameTestSupport();
        p = g.player("Alex");
        for (int x = -3; x <= 3; x++) for (int z = -3; z <= 3; z++) g.level.setBlock(new BlockPos(x, 0, z), Blocks.STONE.defaultBlockState(), 3);
        // A pitch of 90 aims straight down, and x and z of .5 centre the player over block 0, 0.
        p.moveTo(0.5, 6, 0.5, 0, 90);
    }

    /** Throws a flask with these uses straight down onto the floor, five blocks below. */
    InteractionResult throwFlask(Item item, int uses) {
        ItemStack flask = GameTestSupport.stack(item, Potions.POISON);
        flask.set(ModDataComponents.EXPLOSION_VIAL_USES.get(), uses);
        return g.use(p, flask);
    }

    <T extends Entity> List<T> all(Class<T> type) {
        // A 100-block cube around the origin covers every entity these tests create, including the
        // flask after its owner moves 40 blocks away.
        return g.level.getEntitiesOfClass(type, new AABB(-50, -50, -50, 50, 50, 50));
    }

    int uses(ItemStack stack) {
        return stack.get(ModDataComponents.EXPLOSION_VIAL_USES.get());
    }

    @Test
    void chargedFlaskComesBackWhereItBrokeWithOneUseLess() {
        throwFlask(ModItems.CHARGED_MULTISPLASH_POTION.get(), 5);
        g.tick(20);
        assertTrue(all(ThrownPotion.class).isEmpty());
        assertTrue(g.played(SoundEvents.GLASS_BREAK));
        ItemEntity back = all(ItemEntity.class).getFirst();
        // The returned flask rests on top of the stone floor, at y 1.
        assertEquals(1.0, back.getY(), 0.01);
        // The flask was thrown with 5 uses and breaking spends one, so 4 come back.
        assertEquals(4, uses(back.getItem()));
        throwFlask(ModItems.CHARGED_MULTISPLASH_POTION.get(), 1);
        g.tick(20);
        // A flask thrown with its last use does not come back, so only the first flask's item
        // entity remains.
        assertEquals(1, all(ItemEntity.class).size());
    }

    @Test
    void boundFlaskHoversThenFliesBackToItsOwner() {
        throwFlask(ModItems.BOUND_MULTISPLASH_POTION.get(), 5);
        g.tick(30);
        // After 30 ticks the bound flask hovers above the floor instead of resting at y 1, and it
        // is not yet in the inventory.
        assertTrue(all(ItemEntity.class).getFirst().getY() > 1.2);
        assertTrue(GameTestSupport.find(p, ModItems.BOUND_MULTISPLASH_POTION.get()).isEmpty());
        g.tick(25);
        ItemStack back = GameTestSupport.find(p, ModItems.BOUND_MULTISPLASH_POTION.get());
        assertEquals(4, uses(back));
        // The caught flask's item is put on cooldown.
        assertTrue(p.getCooldowns().isOnCooldown(back.getItem()));
        assertTrue(all(ItemEntity.class).isEmpty());
    }

    @Test
    void boundFlaskGivesUpWhenItsOwnerIsTooFar() {
        throwFlask(ModItems.BOUND_MULTISPLASH_POTION.get(), 5);
        g.tick(10);
        // Moving 40 blocks along z puts the owner out of reach. Within the next 80 ticks the flask
        // falls under gravity again instead of flying back.
        p.setPos(0.5, 1, 40.5);
        g.tick(80);
        assertFalse(all(ItemEntity.class).getFirst().isNoGravity());
        assertTrue(GameTestSupport.find(p, ModItems.BOUND_MULTISPLASH_POTION.get()).isEmpty());
    }

    @Test
    void smokeCloudBlindsAndFreezesAZombieUntilItEnds() {
        Zombie zombie = new Zombie(EntityType.ZOMBIE, g.level);
        zombie.setPos(2.5, 1, 0.5);
        zombie.setTarget(p);
        g.level.addFreshEntity(zombie);
        g.use(p, new ItemStack(ModItems.SMOKE_FLASK.get()));
        g.tick(15);
        assertTrue(zombie.hasEffect(MobEffects.BLINDNESS));
        assertTrue(zombie.isNoAi());
        assertNull(zombie.getTarget());
        // The flask dropped after breaking shows 2 uses left.
        assertEquals(2, uses(all(ItemEntity.class).getFirst().getItem()));
        // 15 plus 85 is 100 ticks in all, by which time the cloud has ended and the zombie's AI is
        // back.
        g.tick(85);
        assertFalse(zombie.isNoAi());
    }

    @Test
    void multisplashWithoutContentsCannotBeThrown() {
        // Without potion contents the use fails and no projectile is spawned.
        assertEquals(InteractionResult.FAIL, g.use(p, new ItemStack(ModItems.MULTISPLASH_POTION.get())));
        assertTrue(all(ThrownPotion.class).isEmpty());
    }
}
