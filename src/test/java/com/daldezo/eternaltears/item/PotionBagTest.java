/*
 * Tests potion bags. The cases cover putting a used bag on the Curios belt, filling and emptying
 * bags with inventory clicks, and the key that pulls a potion from the belt bag. They also cover
 * the inverted bag coming back after death and crafting an inverted bag. bag builds a stack whose
 * contents sit in the potion-bag-contents component, and contents reads them back as an empty list
 * when the component is absent.
 */
package com.daldezo.eternaltears.item;

import static org.junit.jupiter.api.Assertions.*;

import com.daldezo.eternaltears.GameTestSupport;
import com.mojang.blaze3d.platform.InputConstants;

import java.util.List;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.item.component.ItemContainerContents;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;
import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.type.inventory.IDynamicStackHandler;

class PotionBagTest {
    GameTestSupport g;
    ServerPlayer p;

    @BeforeEach
    void setUp() {
        g = new GameTestSupport();
        p = g.player("Alex");
    }

    IDynamicStackHandler belt(ServerPlayer player) {
        // Both orElseThrow calls make the test fail at once if the player has no Curios inventory
        // or no belt slot.
        return CuriosApi.getCuriosInventory(player).orElseThrow().getStacksHandler("belt").orElseThrow().getStacks();
    }

    static ItemStack bag(Item item, ItemStack... potions) {
        ItemStack bag = new ItemStack(item);
        bag.set(ModDataComponents.POTION_BAG_CONTENTS.get(), ItemContainerContents.fromItems(List.of(potions)));
        return bag;
    }

    static List<ItemStack> contents(ItemStack bag) {
        return bag.getOrDefault(ModDataComponents.POTION_BAG_CONTENTS.get(), ItemContainerContents.EMPTY).stream().toList();
    }

    void click(int slot, int button) {
        // Button 0 is a left click and button 1 a right click.
        p.inventoryMenu.clicked(slot, button, ClickType.PICKUP, p);
    }

    @Test
    void usedBagGoesOnTheBeltUntilItIsFull() {
        g.use(p, new ItemStack(ModItems.POTION_BAG.get()));
        // Using a bag moves it out of the main hand into the first belt slot.
        assertTrue(belt(p).getStackInSlot(0).is(ModItems.POTION_BAG.get()));
        assertTrue(g.mainHand(p).isEmpty());
        // With a bag already on the belt, the second bag stays in the hand and the fail sound
        // plays.
        g.use(p, new ItemStack(ModItems.LARGE_POTION_BAG.get()));
        assertTrue(g.mainHand(p).is(ModItems.LARGE_POTION_BAG.get()));
        assertTrue(g.played(SoundEvents.DISPENSER_FAIL));
    }

    @Test
    void clicksPutPotionsInAndTakeTheLastOneBack() {
        // In the inventory menu, slots 9 to 35 match inventory indices 9 to 35, so click(n) here
        // acts on inventory slot n.
        p.getInventory().setItem(9, bag(ModItems.POTION_BAG.get(), GameTestSupport.potion(Potions.SWIFTNESS)));
        p.getInventory().setItem(10, GameTestSupport.potion(Potions.HEALING));
        p.getInventory().setItem(11, GameTestSupport.potion(Potions.POISON));
        p.getInventory().setItem(12, GameTestSupport.potion(Potions.WEAKNESS));
        p.getInventory().setItem(13, new ItemStack(Items.STONE));
        // Picking up the healing potion and left-clicking it onto the bag inserts it, leaving the
        // cursor empty and the bag with two potions.
        click(10, 0);
        click(9, 0);
        assertTrue(p.inventoryMenu.getCarried().isEmpty());
        assertEquals(2, contents(p.getInventory().getItem(9)).size());
        // Carrying the bag, right clicks on slots 11 and 12 pull potions in. The poison fills the
        // bag to three. The weakness is refused because the bag is full, so it stays in slot 12
        // and the fail sound plays.
        click(9, 0);
        click(11, 1);
        click(12, 1);
        ItemStack bag = p.inventoryMenu.getCarried();
        assertTrue(p.getInventory().getItem(11).isEmpty());
        assertTrue(p.getInventory().getItem(12).is(Items.POTION));
        assertTrue(g.played(SoundEvents.DISPENSER_FAIL));
        List<String> tooltip = bag.getTooltipLines(Item.TooltipContext.of(g.level), p, TooltipFlag.NORMAL).stream().map(Component::getString).toList();
        // The last tooltip entry shows the fill as 3/3, and the tooltip has five entries in all.
        assertEquals(List.of("3/3", 5), List.of(tooltip.getLast(), tooltip.size()));
        // The bag goes back into slot 9, and right-clicking it takes out the last potion inserted,
        // the poison.
        click(9, 0);
        click(9, 1);
        assertTrue(ItemStack.matches(GameTestSupport.potion(Potions.POISON), p.inventoryMenu.getCarried()));
        // The poison is put down in slot 11, then the stone is picked up and clicked onto the bag.
        // The bag refuses stone, so the click swaps the bag onto the cursor, still holding two
        // potions.
        click(11, 0);
        click(13, 0);
        click(9, 0);
        assertEquals(2, contents(p.inventoryMenu.getCarried()).size());
    }

    @Test
    void rightClickedBagKeepsToTheSlotsRules() {
        ItemStack bag = bag(ModItems.POTION_BAG.get(), GameTestSupport.potion(Potions.HEALING));
        GameTestSupport.clickIn(p, GameTestSupport.potion(Potions.POISON), 1);
        GameTestSupport.clickIn(p, new ItemStack(ModItems.INVERT_SLIMEBALL.get()), 2);
        p.inventoryMenu.setCarried(bag);
        // Right-clicking the bag on slot 5 places nothing there and leaves the bag unchanged.
        click(5, 1);
        assertTrue(p.inventoryMenu.getSlot(5).getItem().isEmpty());
        assertEquals(1, contents(bag).size());
        // Right-clicking slot 0, the crafting output, adds a potion to the bag and empties grid
        // slot 1, where the poison was.
        click(0, 1);
        assertEquals(2, contents(bag).size());
        assertTrue(p.inventoryMenu.getSlot(1).getItem().isEmpty());
    }

    @Test
    void keyTakesThePotionFromTheBeltBagIntoTheHand() {
        g.connect(p);
        // With nothing on the belt, the key press only plays the fail sound.
        pressUseKey();
        assertTrue(g.played(SoundEvents.DISPENSER_FAIL));
        g.use(p, bag(ModItems.POTION_BAG.get(), GameTestSupport.potion(Potions.HEALING), GameTestSupport.potion(Potions.POISON)));
        pressUseKey();
        // The key hands over the last potion, the poison, and leaves one potion in the belt bag.
        assertTrue(ItemStack.matches(GameTestSupport.potion(Potions.POISON), g.mainHand(p)));
        assertEquals(1, contents(belt(p).getStackInSlot(0)).size());
    }

    void pressUseKey() {
        // Registers a click on the mapping for the V key, then a client tick lets the game act on
        // it.
        KeyMapping.click(InputConstants.Type.KEYSYM.getOrCreate(GLFW.GLFW_KEY_V));
        Minecraft.getInstance().tick();
    }

    @Test
    void invertedBeltBagComesBackAsTheRegularBagAfterDeath() {
        belt(p).setStackInSlot(0, bag(ModItems.INVERTED_POTION_BAG.get(), GameTestSupport.potion(Potions.HEALING)));
        // 100 magic damage kills the player, and the belt slot is empty right after death.
        p.hurt(p.damageSources().magic(), 100);
        assertTrue(belt(p).getStackInSlot(0).isEmpty());
        ServerPlayer respawned = g.server.getPlayerList().respawn(p, false, Entity.RemovalReason.KILLED);
        // 39 ticks after the respawn the bag has not come back. On the 40th it appears as the
        // regular bag, still holding the healing potion.
        g.tick(39);
        assertTrue(GameTestSupport.find(respawned, ModItems.POTION_BAG.get()).isEmpty());
        g.tick(1);
        assertTrue(ItemStack.matches(GameTestSupport.potion(Potions.HEALING), contents(GameTestSupport.find(respawned, ModItems.POTION_BAG.get())).getFirst()));
    }

    @Test
    void invertedBagWaitsUntilThePlayerRespawns() {
        belt(p).setStackInSlot(0, bag(ModItems.INVERTED_POTION_BAG.get()));
        p.hurt(p.damageSources().magic(), 100);
        // Sixty ticks pass while the player is dead. The bag still comes back one tick after the
        // respawn.
        g.tick(60);
        ServerPlayer respawned = g.server.getPlayerList().respawn(p, false, Entity.RemovalReason.KILLED);
        g.tick(1);
        assertTrue(GameTestSupport.find(respawned, ModItems.POTION_BAG.get()).is(ModItems.POTION_BAG.get()));
    }

    @Test
    void craftingAnInvertedBagKeepsTheContents() {
        p.getInventory().setItem(9, bag(ModItems.POTION_BAG.get(), GameTestSupport.potion(Potions.HEALING)));
        p.getInventory().setItem(10, new ItemStack(ModItems.INVERT_SLIMEBALL.get()));
        // The bag goes into grid slot 1 and the slimeball into grid slot 2, then the result is
        // taken from slot 0 onto the cursor.
        click(9, 0);
        click(1, 0);
        click(10, 0);
        click(2, 0);
        click(0, 0);
        ItemStack crafted = p.inventoryMenu.getCarried();
        assertTrue(crafted.is(ModItems.INVERTED_POTION_BAG.get()));
        assertTrue(ItemStack.matches(GameTestSupport.potion(Potions.HEALING), contents(crafted).getFirst()));
    }
}
