/*
 * Builds and draws a client-side book screen with three modes (diary text, craft spreads and
 * potion pages) from a book stack's unlock bitmask and extra diary page count. The constructor
 * builds pages without diary text, which is enough to decide whether the craft and potion tabs
 * exist. init centres the book, loads the diary text from a JSON resource, wraps it into pages and
 * rebuilds every mode. render and mouseClicked test the same rectangles, relative to
 * guiLeft/guiTop, for arrows and tabs. The current mode and a per-mode index in pageByMode pick
 * the page, and init and removed send paired open and close session packets.
 */
package com.daldezo.eternaltears.client.gui;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;
import com.daldezo.eternaltears.EternalTearsMod;
import com.daldezo.eternaltears.item.LoreBookPage;
import com.daldezo.eternaltears.item.LoreBookPageItem;
import com.daldezo.eternaltears.item.ModDataComponents;
import com.daldezo.eternaltears.network.LoreBookSessionPacket;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.network.PacketDistributor;

public class LoreBookScreen extends Screen {
    /**
     * Size of both the on-screen book and every book texture sheet; drawRegion uses one offset as
     * screen position and texture source, so each sprite sits in a 420x260 sheet at its on-screen
     * spot.
     */
    private static final int IMAGE_WIDTH = 420;
    private static final int IMAGE_HEIGHT = 260;
    /**
     * Arrow rectangles relative to guiLeft/guiTop, shared by drawing, hover glow and click tests
     * so they always line up.
     */
    private static final int BACK_X = 75, NEXT_X = 320, PAGE_Y = 208, PAGE_W = 24, PAGE_H = 8;
    private static final int CRAFT_X = 339, POTION_X = 39, TAB_Y = 26, TAB_W = 43, TAB_H = 46;
    /**
     * Column positions and widths are in unscaled GUI units; drawTextColumn divides them by
     * TEXT_SCALE after scaling the pose.
     */
    public static final int LEFT_TEXT_X = 72, RIGHT_TEXT_X = 220, LEFT_TEXT_WIDTH = 131, RIGHT_TEXT_WIDTH = 135;
    /**
     * The text box spans 204-68 = 136 GUI px; LINE_HEIGHT is in scaled units, so each line takes
     * 9*0.75 = 6.75 GUI px.
     */
    public static final int TEXT_Y = 68, TEXT_BOTTOM = 204, LINE_HEIGHT = 9;
    public static final float TEXT_SCALE = 0.75f;
    private static final int TEXT_COLOR = 0x3F3025;
    private static final int CRAFT_LEFT_TITLE_X = 139, CRAFT_RIGHT_TITLE_X = 291;
    private static final int CRAFT_LEFT_DESCRIPTION_FIRST_X = 90, CRAFT_RIGHT_DESCRIPTION_FIRST_X = 242;
    private static final int CRAFT_LEFT_DESCRIPTION_X = 71, CRAFT_RIGHT_DESCRIPTION_X = 233;
    // Y координаты задаются от низа страницы: верх страницы имеет Y=260, низ страницы Y=0.
    private static final int CRAFT_TITLE_LEFT_SOURCE_Y = 138;
    private static final int CRAFT_TITLE_RIGHT_SOURCE_Y = 139;
    private static final int CRAFT_DESCRIPTION_FIRST_SOURCE_Y = 117;
    private static final int CRAFT_DESCRIPTION_SECOND_SOURCE_Y = 108;
    private static final int CRAFT_DESCRIPTION_LINE_STEP = 9;
    /**
     * Six description lines: the first at source Y 117, then 108, 99, 90, 81 and 72.
     */
    private static final int CRAFT_DESCRIPTION_LINE_COUNT = 6;
    /**
     * The same literal is drawn as every craft title and every description line.
     */
    private static final Component CRAFT_TEST_TEXT = Component.literal("тест");
    private static final ResourceLocation COVER = texture("background_cover_book.png");
    private static final ResourceLocation BASICS = texture("background_basics_book.png");
    private static final ResourceLocation LAST = texture("background_last_page_book.png");
    private static final ResourceLocation EMPTY = texture("empty_background_basics_book.png");
    private static final ResourceLocation SEAMS = texture("seams_book.png");
    private static final ResourceLocation BACK = texture("back_page_book.png");
    private static final ResourceLocation NEXT = texture("next_page_book.png");
    private static final ResourceLocation CRAFT_TAB = texture("button_craft_book.png");
    private static final ResourceLocation POTION_TAB = texture("button_potion_book.png");
    /**
     * A whole 16x16 texture, drawn once on each potion page.
     */
    private static final ResourceLocation POTION_ICON = ResourceLocation.fromNamespaceAndPath(
            "eternaltears", "textures/item/old_potion_recipies_book.png");
    /**
     * A JSON object whose "entries" array holds translation keys, read by loadDiaryText.
     */
    private static final ResourceLocation DIARY_CONTENT = ResourceLocation.fromNamespaceAndPath(
            "eternaltears", "lore_book/diary.json");

    private enum Mode { DIARY, CRAFT, POTION }
    /**
     * background is drawn at full size, layers are drawn over it, definitions are the page entries
     * shown (used for craft text), and leftText/rightText are already wrapped diary lines.
     */
    private record BookPage(ResourceLocation background, List<BookLayer> layers,
                            List<LoreBookPage> definitions, List<FormattedCharSequence> leftText,
                            List<FormattedCharSequence> rightText) {
        private boolean contains(LoreBookPage page) { return this.definitions.contains(page); }
    }

    /**
     * Draws a width x height region starting at sourceX/sourceY; textureWidth/textureHeight give
     * blit the sheet size for UV mapping.
     */
    private record BookLayer(ResourceLocation texture, int x, int y, int sourceX, int sourceY,
                             int width, int height, int textureWidth, int textureHeight) {
        /**
         * Odd page numbers use the left half (x 62, width 147), even ones the right half (x 210,
         * width 154); source equals destination because craft textures are full 420x260 sheets,
         * e.g. page 3 covers 62..208 and page 4 covers 210..363.
         */
        private static BookLayer craft(LoreBookPage page) {
            boolean left = page.pageNumber() % 2 == 1;
            int x = left ? 62 : 210;
            int width = left ? 147 : 154;
            return new BookLayer(page.texture(), x, 41, x, 41, width, 183, 420, 260);
        }

        private void draw(GuiGraphics graphics, int guiLeft, int guiTop) {
            graphics.blit(this.texture, guiLeft + x, guiTop + y, sourceX, sourceY,
                    width, height, textureWidth, textureHeight);
        }
    }

    /**
     * Unlock bitmask; a missing component gives 0, so no craft or potion pages and no tabs.
     */
    private final int unlocked;
    /**
     * Clamped above by MAX_DIARY_USES; each use adds one basics spread in createDiaryPages.
     */
    private final int additionalDiaryPages;
    /**
     * Fixed at construction; rebuilding in init keeps these valid because craft and potion pages
     * do not depend on diary text.
     */
    private final boolean craftAvailable;
    private final boolean potionAvailable;
    /**
     * Replaced in init once text can be wrapped, so it is not final.
     */
    private Map<Mode, List<BookPage>> pagesByMode;
    /**
     * One index per mode, so leaving a tab and coming back restores the page seen there.
     */
    private final Map<Mode, Integer> pageByMode = new EnumMap<>(Mode.class);
    // Дневник остаётся режимом по умолчанию; повторное нажатие вкладки возвращает его.
    private Mode mode = Mode.DIARY;
    /**
     * Top-left of the book on screen, set in init and added to every draw and hit test.
     */
    private int guiLeft, guiTop;

    public LoreBookScreen(ItemStack book) {
        super(Component.translatable("gui.eternaltears.lore_book.title"));
        this.unlocked = book.getOrDefault(ModDataComponents.LORE_BOOK_PAGES.get(), 0);
        this.additionalDiaryPages = Math.min(LoreBookPageItem.MAX_DIARY_USES,
                book.getOrDefault(ModDataComponents.LORE_BOOK_DIARY_PAGES.get(), 0));
        // Text-less pages give tab availability and non-null lists before init runs; init replaces
        // them.
        this.pagesByMode = createPages(this.unlocked, List.of(), this.additionalDiaryPages);
        for (Mode value : Mode.values()) this.pageByMode.put(value, 0);
        this.craftAvailable = !this.pagesByMode.get(Mode.CRAFT).isEmpty();
        this.potionAvailable = !this.pagesByMode.get(Mode.POTION).isEmpty();
    }

    @Override
    protected void init() {
        super.init();
        // Сообщаем серверу, что книга открыта.
        PacketDistributor.sendToServer(new LoreBookSessionPacket(true));
        // Centres the book, e.g. a 480-wide screen gives guiLeft (480-420)/2 = 30; a screen
        // narrower than 420 gives a negative offset.
        this.guiLeft = (this.width - IMAGE_WIDTH) / 2;
        this.guiTop = (this.height - IMAGE_HEIGHT) / 2;
        List<List<FormattedCharSequence>> textPages = paginateDiaryText(loadDiaryText());
        // The diary page count is 2 + basics spreads whatever the text, and other modes do not
        // change, so stored indices stay in range across rebuilds.
        this.pagesByMode = createPages(this.unlocked, textPages, this.additionalDiaryPages);
    }

    @Override
    public void removed() {
        // Симметрично init: сообщаем серверу, что книга закрыта.
        PacketDistributor.sendToServer(new LoreBookSessionPacket(false));
        super.removed();
    }

    // Отключает стандартное размытие фона.
    @Override
    protected void renderBlurredBackground(float partialTick) {}

    // Фон затемняем сами в render; родительский render не должен перекрывать им книгу.
    @Override
    public void renderBackground(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {}

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // Half-transparent black overlay that stands in for the disabled default background.
        graphics.fill(0, 0, this.width, this.height, 0x80000000);
        List<BookPage> currentPages = pages();
        int currentIndex = pageIndex();
        // The current mode always has pages: the diary has at least three, and craft or potion is
        // only entered through a tab shown when its list is non-empty.
        BookPage page = currentPages.get(currentIndex);
        // Слегка осветляем текстуры книги.
        RenderSystem.setShaderColor(1.125F, 1.125F, 1.125F, 1.0F);
        // Layers, text and seams are drawn after the background, so each one covers the one
        // before.
        drawFull(graphics, page.background());
        for (int i = 0; i < page.layers().size(); i++) page.layers().get(i).draw(graphics, guiLeft, guiTop);
        renderDiaryLore(graphics, page);
        renderCraftTestText(graphics, page);
        // Seam strip over the middle gutter (x 204..214), drawn after the page text so it covers
        // the join.
        drawRegion(graphics, SEAMS, 204, 44, 11, 175);
        // Arrows appear only when a neighbouring page exists, the same test used by mouseClicked
        // and renderHoverGlow.
        if (currentIndex > 0) drawRegion(graphics, BACK, BACK_X, PAGE_Y, PAGE_W, PAGE_H);
        if (currentIndex < currentPages.size() - 1) drawRegion(graphics, NEXT, NEXT_X, PAGE_Y, PAGE_W, PAGE_H);
        if (craftAvailable) drawRegion(graphics, CRAFT_TAB, CRAFT_X, TAB_Y, TAB_W, TAB_H);
        if (potionAvailable) drawRegion(graphics, POTION_TAB, POTION_X, TAB_Y, TAB_W, TAB_H);
        // Hover glow comes last so its additive pass sits over the sprites; it changes the shader
        // colour, which is reset right after.
        renderHoverGlow(graphics, mouseX, mouseY, currentIndex, currentPages.size());
        // The colour is reset before super.render so widgets are drawn without the tint.
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        super.render(graphics, mouseX, mouseY, partialTick);
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        // Only the left button turns pages or switches tabs; other buttons and misses go to the
        // parent.
        if (button == 0) {
            if (pageIndex() > 0 && inside(mouseX, mouseY, BACK_X, PAGE_Y, PAGE_W, PAGE_H)) {
                setPageIndex(pageIndex() - 1);
                playPageTurn();
                return true;
            }
            if (pageIndex() < pages().size() - 1 && inside(mouseX, mouseY, NEXT_X, PAGE_Y, PAGE_W, PAGE_H)) {
                setPageIndex(pageIndex() + 1);
                playPageTurn();
                return true;
            }
            if (craftAvailable && inside(mouseX, mouseY, CRAFT_X, TAB_Y, TAB_W, TAB_H)) {
                toggleMode(Mode.CRAFT);
                return true;
            }
            if (potionAvailable && inside(mouseX, mouseY, POTION_X, TAB_Y, TAB_W, TAB_H)) {
                toggleMode(Mode.POTION);
                return true;
            }
        }
        return super.mouseClicked(mouseX, mouseY, button);
    }

    private void toggleMode(Mode target) {
        // Clicking the active tab returns to the diary; each mode keeps its own page index.
        this.mode = this.mode == target ? Mode.DIARY : target;
        playPageTurn();
    }

    // Те же спрайты, но ADD-блендинг и 40% альфа дают мягкий внутренний ореол без перекраски PNG.
    private void renderHoverGlow(GuiGraphics graphics, int mouseX, int mouseY,
                                 int currentIndex, int pageCount) {
        RenderSystem.enableBlend();
        // SRC_ALPHA/ONE adds the sprite's colour scaled by its alpha to what is already drawn, so
        // pixels only get lighter.
        RenderSystem.blendFunc(GlStateManager.SourceFactor.SRC_ALPHA,
                GlStateManager.DestFactor.ONE);
        // Alpha 0.4 scales the added colour to 40% of the sprite.
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 0.40F);
        if (currentIndex > 0 && inside(mouseX, mouseY, BACK_X, PAGE_Y, PAGE_W, PAGE_H)) {
            drawRegion(graphics, BACK, BACK_X, PAGE_Y, PAGE_W, PAGE_H);
        }
        if (currentIndex < pageCount - 1 && inside(mouseX, mouseY, NEXT_X, PAGE_Y, PAGE_W, PAGE_H)) {
            drawRegion(graphics, NEXT, NEXT_X, PAGE_Y, PAGE_W, PAGE_H);
        }
        if (craftAvailable && inside(mouseX, mouseY, CRAFT_X, TAB_Y, TAB_W, TAB_H)) {
            drawRegion(graphics, CRAFT_TAB, CRAFT_X, TAB_Y, TAB_W, TAB_H);
        }
        if (potionAvailable && inside(mouseX, mouseY, POTION_X, TAB_Y, TAB_W, TAB_H)) {
            drawRegion(graphics, POTION_TAB, POTION_X, TAB_Y, TAB_W, TAB_H);
        }
        // Restores normal blending so later rendering is not additive.
        RenderSystem.defaultBlendFunc();
        RenderSystem.disableBlend();
    }

    /**
     * Half-open test: for the back arrow with guiLeft 30, mouse X from 105 up to but not including
     * 129 counts.
     */
    private boolean inside(double mouseX, double mouseY, int x, int y, int width, int height) {
        int left = this.guiLeft + x, top = this.guiTop + y;
        return mouseX >= left && mouseX < left + width && mouseY >= top && mouseY < top + height;
    }

    private void drawFull(GuiGraphics graphics, ResourceLocation texture) {
        // Draws the whole 420x260 sheet one-to-one at the book origin.
        graphics.blit(texture, guiLeft, guiTop, 0, 0, IMAGE_WIDTH, IMAGE_HEIGHT, IMAGE_WIDTH, IMAGE_HEIGHT);
    }

    private void drawRegion(GuiGraphics graphics, ResourceLocation texture, int x, int y, int width, int height) {
        // The texture region is taken from the same offset it is drawn at, so sprites must be
        // placed in their sheets at their screen positions.
        graphics.blit(texture, guiLeft + x, guiTop + y, x, y, width, height, IMAGE_WIDTH, IMAGE_HEIGHT);
    }

    private void playPageTurn() {
        Minecraft.getInstance().getSoundManager().play(
                SimpleSoundInstance.forUI(SoundEvents.BOOK_PAGE_TURN, 1.0F));
    }

    private void renderDiaryLore(GuiGraphics graphics, BookPage page) {
        // Craft and potion pages carry empty text lists, but the mode check skips both columns
        // outright.
        if (mode != Mode.DIARY) return;
        drawTextColumn(graphics, page.leftText(), LEFT_TEXT_X, LEFT_TEXT_WIDTH);
        drawTextColumn(graphics, page.rightText(), RIGHT_TEXT_X, RIGHT_TEXT_WIDTH);
    }

    private void renderCraftTestText(GuiGraphics graphics, BookPage page) {
        if (mode != Mode.CRAFT) return;
        // Нечётные номера страниц рисуются на левой половине разворота, чётные — на правой.
        for (LoreBookPage definition : page.definitions()) {
            boolean left = definition.pageNumber() % 2 == 1;
            int titleX = left ? CRAFT_LEFT_TITLE_X : CRAFT_RIGHT_TITLE_X;
            int titleSourceY = left ? CRAFT_TITLE_LEFT_SOURCE_Y : CRAFT_TITLE_RIGHT_SOURCE_Y;
            // E.g. the left title: 260-138 = 122 px below guiTop.
            int titleY = guiYFromBottom(titleSourceY);
            // Shifts left by half the text width so the title is centred on titleX.
            int titleStartX = titleX - (font.width(CRAFT_TEST_TEXT) / 2);
            graphics.drawString(font, CRAFT_TEST_TEXT, guiLeft + titleStartX, guiTop + titleY,
                    TEXT_COLOR, false);

            // Right clip edge for the description block on each half.
            int textBoundary = left ? 203 : 355;
            int firstX = left ? CRAFT_LEFT_DESCRIPTION_FIRST_X : CRAFT_RIGHT_DESCRIPTION_FIRST_X;
            int otherX = left ? CRAFT_LEFT_DESCRIPTION_X : CRAFT_RIGHT_DESCRIPTION_X;
            // Y переводятся в GUI-Y как 260-Y; низ области описания — низ последней строки.
            int descriptionTop = guiYFromBottom(CRAFT_DESCRIPTION_FIRST_SOURCE_Y);
            // The last line's source Y is 108 - 9*4 = 72, i.e. GUI Y 188; adding the font line
            // height keeps that whole line inside the clip, while the top is 260-117 = 143.
            int descriptionBottom = guiYFromBottom(
                    CRAFT_DESCRIPTION_SECOND_SOURCE_Y
                            - CRAFT_DESCRIPTION_LINE_STEP * (CRAFT_DESCRIPTION_LINE_COUNT - 2)) + this.font.lineHeight;
            // Left clip edge is the smaller of the two line starts (71 or 233), so the indented
            // first line is not cut.
            graphics.enableScissor(guiLeft + Math.min(firstX, otherX), guiTop + descriptionTop,
                    guiLeft + textBoundary, guiTop + descriptionBottom);
            // Lines go to GUI Y 143, 152, 161, 170, 179 and 188 below guiTop; the first line is
            // indented (90 or 242).
            for (int line = 1; line <= CRAFT_DESCRIPTION_LINE_COUNT; line++) {
                int x = line == 1 ? firstX : otherX;
                // Первая строка стоит отдельно, остальные идут вниз от второй с шагом 9px.
                int sourceY = line == 1 ? CRAFT_DESCRIPTION_FIRST_SOURCE_Y
                        : CRAFT_DESCRIPTION_SECOND_SOURCE_Y
                                - CRAFT_DESCRIPTION_LINE_STEP * (line - 2);
                int y = guiYFromBottom(sourceY);
                graphics.drawString(font, CRAFT_TEST_TEXT, guiLeft + x, guiTop + y, TEXT_COLOR, false);
            }
            // Each definition enables and disables its own clip, so the two halves do not share
            // one.
            graphics.disableScissor();
        }
    }

    /**
     * Turns a source Y counted from the bottom into an offset from the top, e.g. 117 becomes 143.
     */
    private static int guiYFromBottom(int sourceY) {
        return IMAGE_HEIGHT - sourceY;
    }

    /**
     * Empty lists return early, so no clip is set for blank columns.
     */
    private void drawTextColumn(GuiGraphics graphics, List<FormattedCharSequence> lines, int x, int textWidth) {
        if (lines.isEmpty()) return;
        // Clip in unscaled screen space to the column box; lines past TEXT_BOTTOM are hidden, not
        // moved.
        graphics.enableScissor(guiLeft + x, guiTop + TEXT_Y, guiLeft + x + textWidth, guiTop + TEXT_BOTTOM);
        graphics.pose().pushPose();
        // Pose scaling shrinks the text, so positions below are divided by the scale to land at
        // the unscaled spot, e.g. (30+72)/0.75 = 136 lands at screen X 102.
        graphics.pose().scale(TEXT_SCALE, TEXT_SCALE, 1.0F);
        for (int i = 0; i < lines.size(); i++) {
            // Each line moves down LINE_HEIGHT scaled units, 6.75 screen px.
            graphics.drawString(font, lines.get(i),
                    Math.round((guiLeft + x) / TEXT_SCALE),
                    Math.round((guiTop + TEXT_Y) / TEXT_SCALE) + i * LINE_HEIGHT, TEXT_COLOR, false);
        }
        graphics.pose().popPose();
        graphics.disableScissor();
    }

    // Форматированный разрыв делается раз, затем обычные строки режутся постранично.
    private List<List<FormattedCharSequence>> paginateDiaryText(Component text) {
        // Uses the narrower column (131) so every wrapped line fits either side.
        int commonTextWidth = Math.min(LEFT_TEXT_WIDTH, RIGHT_TEXT_WIDTH);
        // Wrap width is in scaled font units: 131/0.75 = 174.67, rounded to 175.
        List<FormattedCharSequence> lines = font.split(text, Math.round(commonTextWidth / TEXT_SCALE));
        // Сам масштаб поднимает физическую вместимость, а не только ширину разрыва строк.
        int linesPerPage = Math.max(1, (int) ((TEXT_BOTTOM - TEXT_Y) / TEXT_SCALE / LINE_HEIGHT));
        List<List<FormattedCharSequence>> pages = new ArrayList<>();
        // Splits into fixed chunks, e.g. 45 lines give pages of 20, 20 and 5.
        for (int start = 0; start < lines.size(); start += linesPerPage) {
            // subList is a view of lines, so each chunk is copied into its own immutable list.
            pages.add(List.copyOf(lines.subList(start, Math.min(start + linesPerPage, lines.size()))));
        }
        return List.copyOf(pages);
    }

    /**
     * Each entry key is translated, flattened to a plain string and joined with blank lines, so
     * entry styling is not kept; any failure logs and yields empty text.
     */
    private Component loadDiaryText() {
        return Minecraft.getInstance().getResourceManager().getResource(DIARY_CONTENT)
                .map(resource -> {
                    try (BufferedReader reader = resource.openAsReader()) {
                        JsonObject root = JsonParser.parseReader(reader).getAsJsonObject();
                        List<Component> entries = new ArrayList<>();
                        for (JsonElement element : root.getAsJsonArray("entries")) {
                            // A non-string entry throws inside the try; the RuntimeException catch
                            // then drops the whole text, not just that entry.
                            entries.add(Component.translatable(element.getAsString()));
                        }
                        return Component.<Component>empty()
                                .append(String.join("\n\n", entries.stream()
                                        .map(Component::getString).toList()));
                    } catch (IOException | RuntimeException exception) {
                        // Catches read errors plus runtime exceptions from malformed JSON, a
                        // non-object root or a missing or non-array "entries".
                        EternalTearsMod.LOGGER.error("Unable to load lore book text {}", DIARY_CONTENT, exception);
                        return Component.empty();
                    }
                })
                .orElseGet(() -> {
                    // Runs only when the resource manager has no resource at DIARY_CONTENT.
                    EternalTearsMod.LOGGER.error("Missing lore book text resource {}", DIARY_CONTENT);
                    return Component.empty();
                });
    }

    /**
     * These three accessors read or write the list and index of whichever mode is current.
     */
    private List<BookPage> pages() { return pagesByMode.get(mode); }

    private int pageIndex() { return pageByMode.get(mode); }

    private void setPageIndex(int index) { pageByMode.put(mode, index); }

    /**
     * Pure builder used by both the constructor and init; it depends only on its arguments.
     */
    private static Map<Mode, List<BookPage>> createPages(int unlocked,
                                                         List<List<FormattedCharSequence>> diaryTextPages,
                                                         int additionalDiaryPages) {
        Map<Mode, List<BookPage>> result = new EnumMap<>(Mode.class);
        result.put(Mode.DIARY, createDiaryPages(diaryTextPages, additionalDiaryPages));

        List<BookPage> craft = new ArrayList<>();
        // Один разворот на пару страниц: нечётный номер слева, следующий чётный справа.
        for (int first = 1; first <= 5; first += 2) {
            List<BookLayer> layers = new ArrayList<>();
            List<LoreBookPage> definitions = new ArrayList<>();
            for (LoreBookPage page : LoreBookPage.values()) {
                if (page.category() == LoreBookPage.Category.CRAFT
                        && (page.pageNumber() == first || page.pageNumber() == first + 1)
                        && unlocked(unlocked, page)) {
                    layers.add(BookLayer.craft(page));
                    definitions.add(page);
                }
            }
            if (!layers.isEmpty()) {
                craft.add(new BookPage(EMPTY, List.copyOf(layers), List.copyOf(definitions),
                        List.of(), List.of()));
            }
        }
        result.put(Mode.CRAFT, List.copyOf(craft));

        List<BookPage> potion = new ArrayList<>();
        // One page per unlocked potion entry in enum order, each with the icon at GUI (202, 102).
        for (LoreBookPage page : LoreBookPage.values()) {
            if (page.category() == LoreBookPage.Category.POTION && unlocked(unlocked, page)) {
                potion.add(new BookPage(EMPTY,
                        List.of(new BookLayer(POTION_ICON, 202, 102, 0, 0, 16, 16, 16, 16)),
                        List.of(page), List.of(), List.of()));
            }
        }
        result.put(Mode.POTION, List.copyOf(potion));
        // Map.copyOf makes the result immutable.
        return Map.copyOf(result);
    }

    /**
     * The cover takes the first text page on its right half, each basics spread takes two and the
     * last page one on its left; text beyond that is dropped, e.g. additionalDiaryPages 2 gives 5
     * pages holding 1+6+1 = 8 text pages.
     */
    private static List<BookPage> createDiaryPages(List<List<FormattedCharSequence>> textPages,
                                                   int additionalDiaryPages) {
        List<BookPage> diary = new ArrayList<>();
        List<FormattedCharSequence> empty = List.of();
        int nextTextPage = 0;
        List<FormattedCharSequence> coverText = nextTextPage < textPages.size()
                ? textPages.get(nextTextPage++) : empty;
        diary.add(new BookPage(COVER, List.of(), List.of(), empty, coverText));
        // Math.max guards a negative component value, which the earlier Math.min does not bound.
        int basicsSpreads = 1 + Math.max(0, additionalDiaryPages);
        for (int i = 0; i < basicsSpreads; i++) {
            List<FormattedCharSequence> left = nextTextPage < textPages.size()
                    ? textPages.get(nextTextPage++) : empty;
            List<FormattedCharSequence> right = nextTextPage < textPages.size()
                    ? textPages.get(nextTextPage++) : empty;
            diary.add(new BookPage(BASICS, List.of(), List.of(), left, right));
        }
        List<FormattedCharSequence> lastText = nextTextPage < textPages.size()
                ? textPages.get(nextTextPage) : empty;
        diary.add(new BookPage(LAST, List.of(), List.of(), lastText, empty));
        return List.copyOf(diary);
    }

    /**
     * An entry counts as unlocked if any of its mask bits is set in the book's mask.
     */
    private static boolean unlocked(int mask, LoreBookPage page) { return (mask & page.mask()) != 0; }

    private static ResourceLocation texture(String fileName) {
        return ResourceLocation.fromNamespaceAndPath("eternaltears", "textures/gui/book/" + fileName);
    }

    /**
     * The world keeps running while the book is open.
     */
    @Override public boolean isPauseScreen() { return false; }
}
