/*
 * Tests the alchemical glove worn in the hands slot. killSpider spawns a one-health spider and
 * seeds both the spider's random and the player's random, so the loot and the glove's bonus roll
 * repeat on every run. The player then kills the spider with one attack, and the matching item
 * entities around it are counted and discarded. The tests compare counts with and without the
 * glove, check its durability and check its tooltip with and without the key held.
 */
package com.daldezo.eternaltears.item;

import static org.junit.jupiter.api.Assertions.*;

import com.daldezo.eternaltears.GameTestSupport;
import com.mojang.blaze3d.platform.InputConstants;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Spider;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import org.junit.jupiter.api.Test;

class AlchemicalGloveTest {
    final GameTestSupport g = new GameTestSupport();
    final ServerPlayer p = g.player("Hunter");
    final ItemStack glove = new ItemStack(ModItems.ALCHEMICAL_GLOVE.get());

    /** The player kills a spider whose loot is seeded (5: two strings and an eye; 3: two strings); counts the item dropped. */
    int killSpider(long lootSeed, Item item) {
        Spider spider = EntityType.SPIDER.create(g.level);
        spider.setPos(2, 0, 0);
        g.level.addFreshEntity(spider);
        // One health point lets a single attack kill the spider, so its loot drops at once.
        spider.setHealth(1.0F);
        spider.getRandom().setSeed(lootSeed);
        p.getRandom().setSeed(7919); // the glove's roll 0.146 < 0.5
        p.attack(spider);
        int count = 0;
        for (ItemEntity drop : g.level.getEntitiesOfClass(ItemEntity.class, spider.getBoundingBox().inflate(1))) {
            if (drop.getItem().is(item)) count += drop.getItem().getCount();
            // Every drop is discarded, counted or not, so a second call in the same test starts
            // with no item entities left.
            drop.discard();
        }
        return count;
    }

    @Test
    void gloveGivesAnExtraSpiderEyeForOneDurability() {
        GameTestSupport.wear(p, "hands", glove);
        // Seed 5 drops one eye by itself. The glove's roll adds the second eye and costs one point
        // of durability.
        assertEquals(2, killSpider(5, Items.SPIDER_EYE));
        assertEquals(1, glove.getDamageValue());
    }

    @Test
    void noExtraDropWithoutTheGloveOrForNonIngredients() {
        // Without the glove only the spider's own eye drops.
        assertEquals(1, killSpider(5, Items.SPIDER_EYE));
        GameTestSupport.wear(p, "hands", glove);
        // Seed 3 drops only two strings. String gets no bonus, so the count stays at two and the
        // glove takes no damage.
        assertEquals(2, killSpider(3, Items.STRING));
        assertEquals(0, glove.getDamageValue());
    }

    @Test
    void tooltipNamesTheBonusesWhileShiftIsHeld() {
        g.connect(p);
        assertEquals("Hold Shift for details", tooltip().getLast());
        // The key is released in the finally block, so a failed assert cannot leave it held for
        // later tests.
        InputConstants.setKeyDown(340, true);
        try {
            // Entries at index 1 and 2, right after the item name, hold the detail lines.
            assertEquals(List.of("Worn in the hands slot:", "mobs you kill have a 50% chance"), tooltip().subList(1, 3));
        } finally {
            InputConstants.setKeyDown(340, false);
        }
    }

    List<String> tooltip() {
        return glove.getTooltipLines(Item.TooltipContext.of(g.level), p, TooltipFlag.NORMAL).stream().map(Component::getString).toList();
    }
}
