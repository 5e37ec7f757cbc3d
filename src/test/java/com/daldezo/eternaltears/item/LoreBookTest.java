/*
 * Tests the lore book through a client connected to the test server. open puts a book in the local
 * player's hand and uses it, frame renders one frame and returns the text drawn, and click turns
 * coordinates on the book image into screen coordinates. The cases cover page turning, the craft
 * tab, the advancement for keeping the book open, and the loot rule that may place a diary in the
 * first chest of a camp or of a chunk. setUp builds a fresh game before each test.
 */
package com.daldezo.eternaltears.item;

import static org.junit.jupiter.api.Assertions.*;

import com.daldezo.eternaltears.GameTestSupport;
import com.daldezo.eternaltears.advancement.AdvancementPlayerState;
import com.daldezo.eternaltears.client.gui.LoreBookScreen;

import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureStart;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class LoreBookTest {
    private final Minecraft mc = Minecraft.getInstance();
    private GameTestSupport game;
    private ServerPlayer player;
    private LocalPlayer local;

    @BeforeEach
    void setUp() {
        game = new GameTestSupport();
        player = game.player("Reader");
        // connect returns the client-side player that open drives. The server player is kept for
        // the advancement and state checks.
        local = game.connect(player);
    }

    private List<String> open(ItemStack book) {
        local.setItemInHand(InteractionHand.MAIN_HAND, book);
        mc.gameMode.useItem(local, InteractionHand.MAIN_HAND);
        return frame();
    }

    private List<String> frame() { return mc.renderFrame(0, 0, 0).drawnText(); }

    // A click at (x, y) on the 420x260 book image
    private boolean click(int x, int y) {
        // The book image is centred, so its top-left corner sits at half the spare width and
        // height. On an 820-wide screen, x = 345 lands at (820 - 420) / 2 + 345 = 545.
        return mc.mouseClick((mc.screen.width - 420) / 2 + x, (mc.screen.height - 260) / 2 + y, 0);
    }

    @Test
    void bookOpensOnTheDiaryAndTurnsPages() {
        List<String> cover = open(new ItemStack(ModItems.LORE_BOOK.get()));
        assertInstanceOf(LoreBookScreen.class, mc.screen);
        assertTrue(cover.getFirst().startsWith("Day one at the camp."), cover.toString());
        // With no craft pages recorded, a click where the craft tab would sit is not handled.
        assertFalse(click(345, 30), "no craft pages, no craft tab");
        // The page turn is seen through the next frame: it has text, and none of it is the cover's
        // first line.
        assertTrue(click(330, 210));
        List<String> next = frame();
        assertFalse(next.isEmpty());
        assertFalse(next.contains(cover.getFirst()));
    }

    @Test
    void craftPagesShowTheCraftTab() {
        ItemStack book = new ItemStack(ModItems.LORE_BOOK.get());
        // The page mask records CRAFT_1, which brings up the craft tab. The page's text stays
        // hidden until the tab is clicked.
        book.set(ModDataComponents.LORE_BOOK_PAGES.get(), LoreBookPage.CRAFT_1.mask());
        assertFalse(open(book).contains("тест"));
        assertTrue(click(345, 30));
        assertTrue(frame().contains("тест"));
    }

    @Test
    void bookKeptOpenThreeMinutesGivesAdvancement26() {
        var advancement = game.server.getAdvancements().get(ResourceLocation.fromNamespaceAndPath("eternaltears", "advancement_26"));
        open(new ItemStack(ModItems.LORE_BOOK.get()));
        CompoundTag state = AdvancementPlayerState.get(player);
        // Opening the book stores a timestamp under lore_book_open in the player's advancement
        // state.
        assertTrue(state.getLong("lore_book_open") > 0);
        // Closing at once is far short of three minutes, so the advancement stays undone.
        mc.setScreen(null);
        assertFalse(player.getAdvancements().getOrStartProgress(advancement).isDone());
        open(new ItemStack(ModItems.LORE_BOOK.get()));
        // Moving the stored open time back 180000 ms, three minutes, makes this close count as a
        // long read. The close also removes the key.
        state.putLong("lore_book_open", System.currentTimeMillis() - 180_000L);
        mc.setScreen(null);
        assertTrue(player.getAdvancements().getOrStartProgress(advancement).isDone());
        assertFalse(state.contains("lore_book_open"));
    }

    private List<ItemStack> loot(String table, BlockPos pos) {
        return game.server.reloadableRegistries().getLootTable(ResourceKey.create(Registries.LOOT_TABLE, ResourceLocation.parse(table)))
                .getRandomItems(new LootParams.Builder(game.level).withParameter(LootContextParams.ORIGIN, Vec3.atCenterOf(pos)).create(LootContextParamSets.CHEST));
    }

    @Test
    void firstChestOfEachOldCampOrChunkMayHoldADiaryOnce() {
        Registry<Structure> structures = game.server.registryAccess().registryOrThrow(Registries.STRUCTURE);
        ResourceLocation id = ResourceLocation.fromNamespaceAndPath("eternaltears", "old_camp");
        // The old_camp structure is registered only if it is absent, then bound to the old_camps
        // tag so that its starts count as camps.
        Structure found = structures.get(id), camp = found != null ? found : Registry.register(structures, id, new Structure());
        structures.bindTags(Map.of(TagKey.create(Registries.STRUCTURE, ResourceLocation.fromNamespaceAndPath("eternaltears", "old_camps")),
                List.of(structures.wrapAsHolder(camp))));
        int inCamps = 0, inChunks = 0;
        for (int i = 0; i < 20; i++) {
            // Each round uses a fresh strip 160 blocks along x. Point a is inside the camp's box,
            // and b is 33 blocks on in x and z, in another chunk but still inside the box. Point c
            // is 500 blocks north of a, outside every camp.
            BlockPos a = new BlockPos(i * 160 + 2, 64, 2), b = a.offset(33, 0, 33), c = a.offset(0, 0, -500);
            game.level.structureManager().addStart(new StructureStart(camp, new ChunkPos(a), new BoundingBox(a.getX(), 0, 0, b.getX(), 100, b.getZ())));
            // A non-chest table at c adds nothing, so only chest loot can carry the diary.
            assertTrue(loot("minecraft:entities/zombie", c).isEmpty());
            List<ItemStack> first = loot("minecraft:chests/simple_dungeon", a), firstInChunk = loot("minecraft:chests/simple_dungeon", c);
            // The first chest rolled in the camp and the first rolled in c's chunk may each give
            // at most one item.
            assertTrue(first.size() <= 1 && firstInChunk.size() <= 1);
            // A later chest in the same camp gives nothing, even though it sits in a different
            // chunk.
            assertTrue(loot("minecraft:chests/simple_dungeon", b).isEmpty(), "another chunk, same camp");
            // c.above() is a second chest in c's chunk, so it gives nothing.
            assertTrue(loot("minecraft:chests/simple_dungeon", c.above()).isEmpty(), "same chunk");
            // Anything dropped in a camp must be a page item or a lore book of edition 100 or
            // higher.
            for (ItemStack stack : first) assertTrue(stack.getItem() instanceof LoreBookPageItem
                    || stack.is(ModItems.LORE_BOOK.get()) && stack.get(ModDataComponents.LORE_BOOK_EDITION.get()) >= 100);
            inCamps += first.size();
            inChunks += firstInChunk.size();
        }
        // Over 20 rounds, at least one diary must appear in a camp and at least one in a plain
        // chunk, so neither chance is zero.
        assertTrue(inCamps > 0 && inChunks > 0);
    }
}
