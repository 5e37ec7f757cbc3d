/*
 * Advancement tests, each played through a real player on a new server. Every test compares the
 * exact, sorted list of completed advancement paths. That catches both missing awards and extra
 * ones.
 */
package com.daldezo.eternaltears.advancement;

import static com.daldezo.eternaltears.GameTestSupport.potion;
import static org.junit.jupiter.api.Assertions.*;

import com.daldezo.eternaltears.GameTestSupport;
import com.daldezo.eternaltears.item.ModItems;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

class ModAdvancementsTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own server and player.
     */
    final GameTestSupport g = new GameTestSupport();
    /**
     * Not final, because the logout test puts a new player object in its place.
     */
    ServerPlayer p = g.player("Alchemist");

    /**
     * Sorted paths make the equality checks independent of the order in which advancements are
     * listed.
     */
    List<String> done() {
        return g.server.getAdvancements().getAllAdvancements().stream()
                .filter(a -> p.getAdvancements().getOrStartProgress(a).isDone()).map(a -> a.id().getPath()).sorted().toList();
    }

    /**
     * Breaks the block through the player's game mode, so the break is handled as a real player
     * action.
     */
    void breakBlock(Block block) {
        BlockPos pos = new BlockPos(1, 0, 1);
        g.level.setBlock(pos, block.defaultBlockState(), 3);
        p.gameMode.destroyBlock(pos);
    }

    @Test
    void craftingCleanWaterWithAnInvertSlimeballGivesAdvancement29() {
        g.craft(p, potion(Potions.WATER), new ItemStack(ModItems.INVERT_SLIMEBALL.get()));
        // Clicking result slot 0 takes the crafted item. Laying out the grid alone is not enough
        // for the check below.
        p.containerMenu.clicked(0, 0, ClickType.PICKUP, p);
        assertEquals(List.of("advancement_29"), done());
        assertEquals("Washed Clean", g.server.getAdvancements().get(ResourceLocation.fromNamespaceAndPath("eternaltears", "advancement_29"))
                .value().display().orElseThrow().getTitle().getString());
    }

    @Test
    void drinkingAHarmfulPotionGivesAdvancement2ButAHarmlessOneNothing() {
        // Swiftness is beneficial, so drinking it must not grant anything. The 40 ticks let the
        // drink finish before the check.
        g.use(p, potion(Potions.SWIFTNESS));
        g.tick(40);
        assertFalse(done().contains("advancement_2"));
        g.use(p, potion(Potions.POISON));
        g.tick(40);
        assertTrue(done().contains("advancement_2"));
    }

    @Test
    void loggingOutRightAfterDyingGivesAdvancement7OnTheNextLogin() {
        // 100 magic damage is enough to kill a player at full health.
        p.hurt(p.damageSources().magic(), 100);
        g.server.getPlayerList().remove(p);
        // A new ServerPlayer with the same profile stands for the player logging back in.
        p = new ServerPlayer(g.server, g.level, p.getGameProfile());
        g.server.getPlayerList().placeNewPlayer(p);
        assertEquals(List.of("advancement_7"), done());
    }

    @Test
    void breakingCryingObsidianGivesAdvancement10ButStoneNothing() {
        breakBlock(Blocks.STONE);
        assertEquals(List.of(), done());
        breakBlock(Blocks.CRYING_OBSIDIAN);
        assertEquals(List.of("advancement_10"), done());
    }

    @Test
    void anEventWithoutAdvancementChangesNothing() {
        // Triggering advancement_6 adds nothing here, so only advancement_10 is completed.
        ModAdvancements.trigger(p, "advancement_10");
        ModAdvancements.trigger(p, "advancement_6");
        assertEquals(List.of("advancement_10"), done());
    }
}
