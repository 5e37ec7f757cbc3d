package com.daldezo.eternaltears.client;

import static org.junit.jupiter.api.Assertions.*;

import com.daldezo.eternaltears.Config;
import com.daldezo.eternaltears.EternalTearsMod;
import com.daldezo.eternaltears.GameTestSupport;
import com.daldezo.eternaltears.block.ModBlocks;
import com.daldezo.eternaltears.block.entity.PotionCauldronBlockEntity;
import com.daldezo.eternaltears.integration.AlchemyRecipeDisplay;
import com.daldezo.eternaltears.integration.AlchemyRecipeDisplays;
import com.daldezo.eternaltears.integration.jei.AlchemyJeiCategory;
import com.daldezo.eternaltears.integration.jei.EternalTearsJeiIntegration;
import com.daldezo.eternaltears.integration.rei.AlchemyReiDisplay;
import com.daldezo.eternaltears.integration.rei.EternalTearsReiIntegration;
import com.daldezo.eternaltears.item.ModItems;
import com.daldezo.eternaltears.recipe.MixPotionsRecipe;

import java.util.List;
import java.util.Set;

import me.shedaniel.rei.impl.client.ReiPluginLoader;
import mezz.jei.library.load.PluginLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.alchemy.Potions;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.loading.StandInLoader;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ClientTest {
    private final Minecraft mc = Minecraft.getInstance();
    private GameTestSupport game;
    private LocalPlayer local;

    @BeforeEach
    void setUp() {
        game = new GameTestSupport();
        local = game.connect(game.player("Alchemist"));
    }

    @Test
    void creativeTabListsSectionsBehindDividersWhoseFillersCantBePicked() {
        CreativeModeInventoryScreen screen = new CreativeModeInventoryScreen(local);
        mc.setScreen(screen);
        screen.selectTab(EternalTearsMod.EXAMPLE_TAB.get());
        List<ItemStack> items = screen.getMenu().items;
        assertTrue(items.subList(0, 9).stream().allMatch(s -> s.is(ModItems.CREATIVE_FILLER.get())));
        assertEquals(List.of("blocks", "items", "books", "potions", "charged", "bound"),
                EternalTearsMod.DIVIDER_ROWS.stream().map(d -> d.translationKey().replace("gui.eternaltears.divider.", "")).toList());
        List<PotionContents> books = items.stream().filter(s -> s.is(ModItems.SOAKED_BOOK.get())).map(s -> s.get(DataComponents.POTION_CONTENTS)).toList();
        assertEquals(1, books.stream().filter(c -> c.is(Potions.SWIFTNESS) || c.is(Potions.LONG_SWIFTNESS)).count(), "one per effect set");
        assertTrue(books.stream().anyMatch(c -> c.is(Potions.STRONG_SWIFTNESS)));
        for (ItemStack result : MixPotionsRecipe.getAllMixedPotionStacks())
            assertTrue(items.stream().anyMatch(s -> ItemStack.isSameItemSameComponents(s, result)));
        assertTrue(mc.renderFrame(0, 0, 0).drawnText().contains("gui.eternaltears.divider.blocks"));
        int x = screen.getGuiLeft() + 10, y = screen.getGuiTop() + 19;
        assertFalse(mc.mouseClick(x, y, 0), "filler of the divider row");
        assertTrue(screen.getMenu().getCarried().isEmpty());
        assertTrue(mc.mouseClick(x, y + 18, 0));
        assertTrue(screen.getMenu().getCarried().is(ModBlocks.ALCHEMICAL_CAULDRON.get().asItem()));
    }

    @Test
    void potionCauldronColourFollowsContentsAndHalfBottleDamageIsHalf() {
        BlockPos pos = new BlockPos(0, 64, 0);
        game.level.setBlock(pos, ModBlocks.POTION_CAULDRON.get().defaultBlockState(), 3);
        for (var potion : List.of(Potions.SWIFTNESS, Potions.POISON)) {
            ((PotionCauldronBlockEntity) game.level.getBlockEntity(pos)).setPotionContents(new PotionContents(potion));
            int colour = mc.getBlockColors().getColor(mc.level.getBlockState(pos), mc.level, pos, 0);
            assertEquals(new PotionContents(potion).getColor() & 0xFFFFFF, colour & 0xFFFFFF);
        }
        ItemStack bottle = new ItemStack(ModItems.LARGE_POTION_BOTTLE.get());
        var damage = ItemProperties.getProperty(bottle, ResourceLocation.withDefaultNamespace("damage"));
        assertEquals(0f, damage.call(bottle, mc.level, local, 0));
        bottle.set(DataComponents.DAMAGE, 1);
        assertEquals(0.5f, damage.call(bottle, mc.level, local, 0));
    }

    @Test
    void jeiAndReiShowTheAlchemyCategoryAndTheModListOpensTheConfigScreen() {
        List<ResourceLocation> ids = AlchemyRecipeDisplays.createDisplays().stream().map(AlchemyRecipeDisplay::id).toList();
        List<Item> stations = List.of(ModBlocks.ALCHEMICAL_CAULDRON.get().asItem(), ModBlocks.POTION_CAULDRON.get().asItem(),
                ModBlocks.POTION_BREW_KEG.get().asItem(), Items.CRAFTING_TABLE);
        PluginLoader jei = new PluginLoader(new EternalTearsJeiIntegration());
        assertEquals(Set.of(AlchemyJeiCategory.TYPE), jei.getCategories().keySet());
        assertEquals(ids, jei.getRecipes(AlchemyJeiCategory.TYPE).stream().map(r -> ((AlchemyRecipeDisplay) r).id()).toList());
        assertEquals(stations, jei.getCatalysts(AlchemyJeiCategory.TYPE).stream().map(ItemStack::getItem).toList());
        ReiPluginLoader rei = new ReiPluginLoader(new EternalTearsReiIntegration());
        assertEquals(Set.of(AlchemyReiDisplay.CATEGORY), rei.getCategories().keySet());
        assertEquals(ids, rei.getDisplays(AlchemyReiDisplay.CATEGORY).stream().map(d -> ((AlchemyReiDisplay) d).getDisplayLocation().orElseThrow()).toList());
        assertEquals(stations, rei.getWorkstations(AlchemyReiDisplay.CATEGORY).stream().map(e -> ((ItemStack) e.getValue()).getItem()).toList());

        ModContainer mod = StandInLoader.mods().get(EternalTearsMod.MODID);
        assertSame(Config.SPEC, mod.getConfigs().getFirst().getSpec());
        assertInstanceOf(ConfigurationScreen.class, mod.getCustomExtension(IConfigScreenFactory.class).orElseThrow().createScreen(mod, null));
    }
}
