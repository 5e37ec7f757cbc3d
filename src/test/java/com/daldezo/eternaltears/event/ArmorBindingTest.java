/*
 * Checks anvil and grindstone results for soaked books and infused dyes on gear, along with the
 * effects, wear, tooltip and washing that follow. combine drives a menu the way a player would: it
 * opens the menu, places the inputs and picks up the result slot, so an empty result means the
 * combination was refused. setUp gives the player 30 levels, so the levels left afterwards show
 * each operation's cost.
 */
package com.daldezo.eternaltears.event;

import static com.daldezo.eternaltears.GameTestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

import com.daldezo.eternaltears.GameTestSupport;
import com.daldezo.eternaltears.item.InfusedGlintTooltip;
import com.daldezo.eternaltears.item.ModDataComponents;
import com.daldezo.eternaltears.item.ModItems;
import com.mojang.datafixers.util.Either;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.AnvilMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.GrindstoneMenu;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LayeredCauldronBlock;
import net.neoforged.neoforge.client.event.RenderTooltipEvent;
import net.neoforged.neoforge.common.NeoForge;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ArmorBindingTest {
    final GameTestSupport t = new GameTestSupport();
    final ItemStack book = stack(ModItems.SOAKED_BOOK.get(), Potions.SWIFTNESS);
    ServerPlayer p;

    @BeforeEach
    void setUp() {
        p = t.player("Smith");
        p.experienceLevel = 30;
    }

    /** Puts left and right into the menu's inputs and takes what its result slot then holds. */
    ItemStack combine(AbstractContainerMenu menu, ItemStack left, ItemStack right) {
        // The menu becomes the player's open menu first, so the slot clicks below act on it.
        p.containerMenu = menu;
        clickIn(p, left, 0);
        // The grindstone uses only its top input here, so an empty right stack skips slot 1.
        if (!right.isEmpty()) clickIn(p, right, 1);
        // Slot 2 is the result slot in both the anvil and the grindstone, and a pickup click moves
        // its stack onto the cursor.
        menu.clicked(2, 0, ClickType.PICKUP, p);
        return menu.getCarried();
    }

    ItemStack anvil(ItemStack left, ItemStack right) {
        return combine(new AnvilMenu(1, p.getInventory()), left, right);
    }

    @Test
    void soakedBookBindsArmourThatKeepsItsEffectWearsFasterAndGrindsClean() {
        ItemStack bound = anvil(new ItemStack(Items.IRON_CHESTPLATE), book);
        assertEquals(new PotionContents(Potions.SWIFTNESS), bound.get(ModDataComponents.ARMOR_BOUND_EFFECT.get()));
        // Binding costs 20 levels: 30 before, 10 after.
        assertEquals(10, p.experienceLevel);

        p.setItemSlot(EquipmentSlot.CHEST, bound);
        assertTrue(p.hasEffect(MobEffects.MOVEMENT_SPEED));
        p.hurt(p.damageSources().hotFloor(), 4.0F);
        // One 4-point hit wears the armour by 3, in line with the 3.0x wear rate shown in the
        // tooltip.
        assertEquals(3, bound.getDamageValue());
        List<Component> tooltip = bound.getTooltipLines(Item.TooltipContext.of(t.level), p, TooltipFlag.NORMAL);
        assertTrue(tooltip.containsAll(List.of(
                Component.translatable("tooltip.eternaltears.effect.swiftness").withStyle(ChatFormatting.BLUE),
                Component.translatable("tooltip.eternaltears.durability_loss", 3.0F).withStyle(ChatFormatting.RED))));
        assertEquals(List.of("Swiftness", "Wears 3.0x faster"), tooltip.subList(1, 3).stream().map(Component::getString).toList());

        p.setItemSlot(EquipmentSlot.CHEST, ItemStack.EMPTY);
        // Taking the armour off removes the effect, so the effect lasts only while the item is
        // worn.
        assertFalse(p.hasEffect(MobEffects.MOVEMENT_SPEED));
        ItemStack ground = combine(new GrindstoneMenu(2, p.getInventory()), bound, ItemStack.EMPTY);
        assertTrue(ground.is(Items.IRON_CHESTPLATE));
        assertFalse(ground.has(ModDataComponents.ARMOR_BOUND_EFFECT.get()));
    }

    @Test
    void mendingAndBindingExcludeEachOther() {
        ItemEnchantments.Mutable enchantments = new ItemEnchantments.Mutable(ItemEnchantments.EMPTY);
        enchantments.set(t.level.registryAccess().registryOrThrow(Registries.ENCHANTMENT).getHolderOrThrow(Enchantments.MENDING), 1);
        ItemStack mended = new ItemStack(Items.IRON_CHESTPLATE);
        mended.set(DataComponents.ENCHANTMENTS, enchantments.toImmutable());

        // Copies are passed so that mended and book stay unused for the two combinations that
        // follow.
        assertTrue(anvil(mended.copy(), book.copy()).isEmpty());
        ItemStack bound = anvil(new ItemStack(Items.IRON_CHESTPLATE), book);
        // A mending item on the right of a bound item is refused as well, after which the player
        // must hold the advancement.
        assertTrue(anvil(bound, mended).isEmpty());
        assertTrue(t.achieved(p, "advancement_16"));
    }

    @Test
    void infusedDyeColoursTheGlintShowsASwatchAndWashesOff() {
        ItemStack dye = new ItemStack(ModItems.INFUSED_DYES.get(DyeColor.RED).get(), 2);
        // The infused dye does not apply to a book. On the sword it costs 5 levels, 30 to 25, and
        // uses only one of the two dyes.
        assertTrue(anvil(new ItemStack(Items.BOOK), dye.copy()).isEmpty());
        ItemStack sword = anvil(new ItemStack(Items.IRON_SWORD), dye);
        assertEquals(1, p.containerMenu.getSlot(1).getItem().getCount(), "one dye is used");
        assertEquals(0xB02E26, sword.get(ModDataComponents.CUSTOM_GLINT_COLOR.get()));
        assertEquals(25, p.experienceLevel);

        t.connect(p);
        List<Either<FormattedText, TooltipComponent>> lines = new ArrayList<>(List.of(Either.left(sword.getHoverName())));
        // 427 and 240 are passed as the screen width and height, and -1 as the max width; the
        // player is connected above so the client-side event has a client to run on.
        NeoForge.EVENT_BUS.post(new RenderTooltipEvent.GatherComponents(sword, 427, 240, lines, -1));
        assertEquals(new InfusedGlintTooltip(Component.translatable("tooltip.eternaltears.infused_glint",
                Component.translatable("color.minecraft.red")), 0xB02E26, false), lines.get(1).map(l -> null, r -> r));

        BlockPos pos = new BlockPos(0, 1, 0);
        t.level.setBlockAndUpdate(pos, Blocks.WATER_CAULDRON.defaultBlockState().setValue(LayeredCauldronBlock.LEVEL, 3));
        // One use on a full water cauldron strips the glint colour and leaves a plain, empty
        // cauldron.
        t.useOn(p, sword, pos);
        assertFalse(sword.has(ModDataComponents.CUSTOM_GLINT_COLOR.get()));
        assertTrue(t.level.getBlockState(pos).is(Blocks.CAULDRON));
    }
}
