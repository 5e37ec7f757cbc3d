/*
 * Drives the brewing keg through player clicks: potions and unstable dust go in, the level clock
 * is moved forward, and empty tears bottles draw the results into the inventory. Each test starts
 * with a keg placed at pos. reload swaps in a block entity rebuilt from saved data at the same
 * position, so the tests can check persistence. Results are read back as item kinds, names, effect
 * durations and dropped entities.
 */
package com.daldezo.eternaltears.block;

import static com.daldezo.eternaltears.GameTestSupport.potion;
import static org.junit.jupiter.api.Assertions.*;

import com.daldezo.eternaltears.GameTestSupport;
import com.daldezo.eternaltears.item.ModItems;

import java.util.List;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.AABB;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PotionBrewKegTest {
    final GameTestSupport g = new GameTestSupport();
    final ServerPlayer p = g.player("Brewer");
    final BlockPos pos = new BlockPos(0, 64, 0);

    @BeforeEach
    void placeKeg() {
        g.useOn(p, new ItemStack(ModItems.POTION_BREW_KEG_ITEM.get()), pos);
    }

    /**
     * The potions go in first-kind-then-second-kind order, followed by the dust; the one dust
     * stack is offered dust times rather than fresh single items.
     */
    void fill(Holder<Potion> first, int firsts, Holder<Potion> second, int seconds, int dust) {
        for (int i = 0; i < firsts; i++) g.useOn(p, potion(first), pos);
        for (int i = 0; i < seconds; i++) g.useOn(p, potion(second), pos);
        ItemStack dusts = new ItemStack(ModItems.UNSTABLE_DUST.get(), dust);
        for (int i = 0; i < dust; i++) g.useOn(p, dusts, pos);
    }

    /**
     * Game time is moved forward instead of ticking the world, so brewing time passes at once. The
     * returned list is every non-empty inventory stack, not only the new ones.
     */
    List<ItemStack> bottle(long ticks, int bottles) {
        g.level.setGameTime(g.level.getGameTime() + ticks);
        g.useOn(p, new ItemStack(ModItems.EMPTY_TEARS_BOTTLE.get(), bottles), pos);
        return p.getInventory().items.stream().filter(s -> !s.isEmpty()).toList();
    }

    /** The keg is saved and loaded again, as when its chunk is unloaded and reloaded. */
    void reload() {
        // The fresh entity is built from the block at pos and filled from the saved data of the
        // entity still in place. Saving must happen before setBlockEntity replaces that entity.
        BlockEntity loaded = ((EntityBlock) g.level.getBlockState(pos).getBlock()).newBlockEntity(pos, g.level.getBlockState(pos));
        loaded.loadWithComponents(g.level.getBlockEntity(pos).saveWithoutMetadata(g.level.registryAccess()), g.level.registryAccess());
        g.level.setBlockEntity(loaded);
    }

    /**
     * Gives each effect's duration in ticks, in the order the potion contents list them.
     */
    static List<Integer> durations(ItemStack stack) {
        return StreamSupport.stream(stack.get(DataComponents.POTION_CONTENTS).getAllEffects().spliterator(), false)
                .map(MobEffectInstance::getDuration).toList();
    }

    @Test
    void strengthAndFireResistanceAtStageTwoBottleThreeLongerBerserkersAlsoAfterReloading() {
        fill(Potions.STRENGTH, 3, Potions.FIRE_RESISTANCE, 3, 5);
        // One bottle is drawn before the reload and two after it; all three must match in kind,
        // name and durations, so the reload must keep the brew's progress.
        List<ItemStack> first = bottle(6_000, 1);
        reload();
        List<ItemStack> results = Stream.concat(first.stream(), bottle(0, 2).stream()).toList();
        assertEquals(3, results.size());
        for (ItemStack result : results) {
            assertTrue(result.is(ModItems.MIXED_POTION_BOTTLE.get()));
            assertEquals("Berserker's Brew", result.getHoverName().getString());
            assertEquals(List.of(2070, 2070), durations(result));
        }
    }

    @Test
    void unknownPairGivesUnstableMixtures() {
        fill(Potions.SWIFTNESS, 3, Potions.NIGHT_VISION, 3, 5);
        // With no time advanced the keg refuses and sends a message; the 500-tick advance below is
        // enough for this pair.
        g.useOn(p, new ItemStack(ModItems.EMPTY_TEARS_BOTTLE.get()), pos);
        assertEquals("The brew is not ready yet", p.getReceivedMessages().getLast().getString());
        List<ItemStack> results = bottle(500, 3);
        assertEquals(3, results.size());
        results.forEach(r -> assertTrue(r.is(ModItems.UNSTABLE_POTION_MIXTURE.get())));
        // Vanilla swiftness and night vision both last 3600 ticks, and the mixture keeps both
        // durations.
        assertEquals(List.of(3600, 3600), durations(results.get(0)));
    }

    @Test
    void savedAndLoadedKegKeepsItsContentsAndDropsThemWhenBroken() {
        fill(Potions.STRENGTH, 3, Potions.FIRE_RESISTANCE, 2, 2);
        reload();
        assertTrue(p.gameMode.destroyBlock(pos));
        List<ItemStack> drops = g.level.getEntitiesOfClass(ItemEntity.class, new AABB(-2, 62, -2, 2, 67, 2)).stream()
                .map(ItemEntity::getItem).toList();
        // Potions are counted as item entities, one per bottle, while dust is summed by stack
        // count, however it is stacked on the ground.
        assertEquals(3, count(drops, Potions.STRENGTH));
        assertEquals(2, count(drops, Potions.FIRE_RESISTANCE));
        assertEquals(2, drops.stream().filter(s -> s.is(ModItems.UNSTABLE_DUST.get())).mapToInt(ItemStack::getCount).sum());
    }

    static long count(List<ItemStack> drops, Holder<Potion> potion) {
        return drops.stream().filter(s -> s.is(Items.POTION) && s.get(DataComponents.POTION_CONTENTS).is(potion)).count();
    }
}
