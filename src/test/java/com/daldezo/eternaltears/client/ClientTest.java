/*
 * Runs the mod's client-side features against a connected local player. It covers the creative
 * tab's layout and clicks, block tint and item property values, the JEI and REI plugins, the
 * config screen hook, and the GeckoLib and Curios renderers. setUp builds a fresh game and
 * connects one player for each test, so each test has both the server level and mc.level. Several
 * steps only check that rendering or event posting finishes without throwing.
 */
package com.daldezo.eternaltears.client;

import static org.junit.jupiter.api.Assertions.*;

import com.daldezo.eternaltears.Config;
import com.daldezo.eternaltears.EternalTearsMod;
import com.daldezo.eternaltears.GameTestSupport;
import com.daldezo.eternaltears.block.ModBlocks;
import com.daldezo.eternaltears.block.entity.PotionBrewKegBlockEntity;
import com.daldezo.eternaltears.block.entity.PotionCauldronBlockEntity;
import com.daldezo.eternaltears.integration.AlchemyRecipeDisplay;
import com.daldezo.eternaltears.integration.AlchemyRecipeDisplays;
import com.daldezo.eternaltears.integration.jei.AlchemyJeiCategory;
import com.daldezo.eternaltears.integration.jei.EternalTearsJeiIntegration;
import com.daldezo.eternaltears.integration.rei.AlchemyReiDisplay;
import com.daldezo.eternaltears.integration.rei.EternalTearsReiIntegration;
import com.daldezo.eternaltears.item.ModItems;
import com.daldezo.eternaltears.recipe.MixPotionsRecipe;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;
import java.util.Map;
import java.util.Set;

import me.shedaniel.rei.impl.client.ReiPluginLoader;
import mezz.jei.library.load.PluginLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.alchemy.Potions;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.loading.StandInLoader;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.neoforged.neoforge.client.event.RenderArmEvent;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.common.NeoForge;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import software.bernie.geckolib.animatable.client.GeoRenderProvider;
import software.bernie.geckolib.animation.AnimationController;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.client.CuriosRendererRegistry;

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
        screen.selectTab(EternalTearsMod.ETERNAL_TEARS_TAB.get());
        List<ItemStack> items = screen.getMenu().items;
        // The first nine slots, one full row, are the fillers of the first divider row.
        assertTrue(items.subList(0, 9).stream().allMatch(s -> s.is(ModItems.CREATIVE_FILLER.get())));
        assertEquals(List.of("blocks", "items", "books", "potions", "charged", "bound"),
                EternalTearsMod.DIVIDER_ROWS.stream().map(d -> d.translationKey().replace("gui.eternaltears.divider.", "")).toList());
        List<PotionContents> books = items.stream().filter(s -> s.is(ModItems.SOAKED_BOOK.get())).map(s -> s.get(DataComponents.POTION_CONTENTS)).toList();
        // Swiftness and long swiftness carry the same effect, so only one book may appear for the
        // two; strong swiftness has a higher amplifier and gets its own book.
        assertEquals(1, books.stream().filter(c -> c.is(Potions.SWIFTNESS) || c.is(Potions.LONG_SWIFTNESS)).count(), "one per effect set");
        assertTrue(books.stream().anyMatch(c -> c.is(Potions.STRONG_SWIFTNESS)));
        for (ItemStack result : MixPotionsRecipe.getAllMixedPotionStacks())
            assertTrue(items.stream().anyMatch(s -> ItemStack.isSameItemSameComponents(s, result)));
        // Rendering one frame must draw the label of the blocks divider.
        assertTrue(mc.renderFrame(0, 0, 0).drawnText().contains("Blocks"));
        // These coordinates fall in the top-left slot of the grid. Adding 18, one slot's height,
        // lands on the slot below, which holds the first block of the blocks section.
        int x = screen.getGuiLeft() + 10, y = screen.getGuiTop() + 19;
        // A click on a filler is refused, so nothing ends up on the cursor.
        assertFalse(mc.mouseClick(x, y, 0), "filler of the divider row");
        assertTrue(screen.getMenu().getCarried().isEmpty());
        assertTrue(mc.mouseClick(x, y + 18, 0));
        assertTrue(screen.getMenu().getCarried().is(ModBlocks.ALCHEMICAL_CAULDRON.get().asItem()));
    }

    @Test
    void potionCauldronColourFollowsContentsAndHalfBottleDamageIsHalf() {
        BlockPos pos = new BlockPos(0, 64, 0);
        // Flag 3 updates neighbours and also sends the change to clients, which lets the client
        // level show the potion cauldron.
        game.level.setBlock(pos, ModBlocks.POTION_CAULDRON.get().defaultBlockState(), 3);
        for (var potion : List.of(Potions.SWIFTNESS, Potions.POISON)) {
            ((PotionCauldronBlockEntity) game.level.getBlockEntity(pos)).setPotionContents(new PotionContents(potion));
            int colour = mc.getBlockColors().getColor(mc.level.getBlockState(pos), mc.level, pos, 0);
            // Only the low 24 colour bits are compared, so any difference in the alpha byte is
            // ignored.
            assertEquals(new PotionContents(potion).getColor() & 0xFFFFFF, colour & 0xFFFFFF);
        }
        ItemStack bottle = new ItemStack(ModItems.LARGE_POTION_BOTTLE.get());
        // The vanilla damage property is damage divided by max damage, so 0.5 at one damage point
        // means the large bottle has a max damage of 2.
        var damage = ItemProperties.getProperty(bottle, ResourceLocation.withDefaultNamespace("damage"));
        assertEquals(0f, damage.call(bottle, mc.level, local, 0));
        bottle.set(DataComponents.DAMAGE, 1);
        assertEquals(0.5f, damage.call(bottle, mc.level, local, 0));
    }

    @Test
    void jeiAndReiShowTheAlchemyCategoryAndTheModListOpensTheConfigScreen() {
        // Both viewers must show these display ids in the same order.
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
        // The mod's first registered config must use Config.SPEC, and its config screen factory
        // must build a ConfigurationScreen; null is passed as the parent screen.
        assertSame(Config.SPEC, mod.getConfigs().getFirst().getSpec());
        assertInstanceOf(ConfigurationScreen.class, mod.getCustomExtension(IConfigScreenFactory.class).orElseThrow().createScreen(mod, null));
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    void everyGeckoLibRendererFindsItsModelAndTheBrewingKegItsAnimation() {
        ServerPlayer server = mc.serverPlayer();
        BlockPos keg = new BlockPos(0, 64, 0);
        game.useOn(server, new ItemStack(ModItems.POTION_BREW_KEG_ITEM.get()), keg);
        // The keg gets the same three-plus-three potions and five dust that brew in the keg tests
        // before its animation is checked.
        for (var potion : List.of(Potions.STRENGTH, Potions.STRENGTH, Potions.STRENGTH, Potions.SWIFTNESS, Potions.SWIFTNESS, Potions.SWIFTNESS))
            game.useOn(server, GameTestSupport.potion(potion), keg);
        for (int i = 0; i < 5; i++) game.useOn(server, new ItemStack(ModItems.UNSTABLE_DUST.get()), keg);
        game.useOn(server, new ItemStack(ModItems.ALCHEMICAL_CAULDRON_ITEM.get()), new BlockPos(2, 64, 0));
        game.useOn(server, new ItemStack(ModItems.JAR_ITEM.get()), new BlockPos(4, 64, 0));

        MultiBufferSource buffers = new MultiBufferSource.BufferSource();
        // Renderers are looked up by block entity type; the raw cast lets each one be called with
        // its entity, which is why the unchecked warnings are suppressed.
        Map<?, BlockEntityRenderer<?>> renderers = BlockEntityRenderers.createEntityRenderers(new BlockEntityRendererProvider.Context(mc.font));
        for (BlockPos pos : List.of(keg, new BlockPos(2, 64, 0), new BlockPos(4, 64, 0))) {
            BlockEntity be = mc.level.getBlockEntity(pos);
            ((BlockEntityRenderer) renderers.get(be.getType())).render(be, 0, new PoseStack(), buffers, 0, 0);
        }
        // The keg's GeckoLib animation manager is looked up by the keg's position packed into a
        // long.
        AnimationController<?> brew = ((PotionBrewKegBlockEntity) mc.level.getBlockEntity(keg)).getAnimatableInstanceCache()
                .getManagerForId(keg.asLong()).getAnimationControllers().get("brew");
        assertEquals(List.of("animation"), brew.getCurrentRawAnimation().getAnimationStages());

        // Each GeckoLib item renderer draws its item in the GUI context; this passes as long as no
        // exception is thrown.
        for (Item item : List.of(ModItems.POTION_BREW_KEG_ITEM.get(), ModItems.ALCHEMICAL_CAULDRON_ITEM.get(), ModItems.JAR_ITEM.get()))
            GeoRenderProvider.of(item).getGeoItemRenderer().renderByItem(new ItemStack(item), ItemDisplayContext.GUI, new PoseStack(), buffers, 0, 0);
        ModelPart arm = new ModelPart(Map.of());
        // One empty part serves as both the body and the left arm, the only two parts this model
        // is given.
        HumanoidModel<LocalPlayer> body = new HumanoidModel<>(new ModelPart(Map.of("body", arm, "left_arm", arm)));
        // Renders the potion bag in a belt slot of the local player; passing needs no exception.
        CuriosRendererRegistry.getRenderer(ModItems.POTION_BAG.get()).orElseThrow().render(new ItemStack(ModItems.POTION_BAG.get()),
                new SlotContext("belt", local, 0, false, true), new PoseStack(), () -> body, buffers, 0, 0, 0, 0, 0, 0, 0);
        GameTestSupport.wear(local, "hands", new ItemStack(ModItems.ALCHEMICAL_GLOVE.get()));
        // With the glove worn in the hands slot, posting the left-arm render event must finish
        // without throwing.
        NeoForge.EVENT_BUS.post(new RenderArmEvent(new PoseStack(), buffers, 0, local, HumanoidArm.LEFT));
    }
}
