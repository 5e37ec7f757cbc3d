/*
 * Lists the lore book pages, each with a category, an id that forms its translation keys, a page
 * number, and an optional GUI texture. mask gives each page a single bit from its ordinal, so sets
 * of pages can be stored as one int. Reordering or inserting constants shifts every later bit, and
 * more than 32 constants would not fit.
 */
package com.daldezo.eternaltears.item;

import net.minecraft.resources.ResourceLocation;

public enum LoreBookPage {
    OLD_NOTE(Category.DIARY, "old_note", 0, null),
    CRAFT_1(Category.CRAFT, "craft_1", 1, "craft_book_1.png"),
    CRAFT_2(Category.CRAFT, "craft_2", 2, "craft_book_2.png"),
    CRAFT_3(Category.CRAFT, "craft_3", 3, "craft_book_3.png"),
    CRAFT_4(Category.CRAFT, "craft_4", 4, "craft_book_4.png"),
    CRAFT_5(Category.CRAFT, "craft_5", 5, "craft_book_5.png"),
    CRAFT_6(Category.CRAFT, "craft_6", 6, "craft_book_6.png"),
    POTION_1(Category.POTION, "potion_1", 1, null);

    private final Category category;
    private final String pageId;
    private final int pageNumber;
    private final ResourceLocation texture;

    LoreBookPage(Category category, String pageId, int pageNumber, String textureFile) {
        this.category = category;
        this.pageId = pageId;
        this.pageNumber = pageNumber;
        // Pages without a texture file keep a null texture, as the old note and the first potion
        // page do.
        this.texture = textureFile == null
                ? null
                : ResourceLocation.fromNamespaceAndPath("eternaltears", "textures/gui/book/" + textureFile);
    }

    public Category category() {
        return category;
    }

    public String pageId() {
        return pageId;
    }

    public int pageNumber() {
        return pageNumber;
    }

    public ResourceLocation texture() {
        return texture;
    }

    public String titleKey() {
        return "item.eternaltears.book_page_" + pageId;
    }

    public String descriptionKey() {
        return "tooltip.eternaltears.book_page." + pageId;
    }

    public int mask() {
        // The bit follows declaration order, for example CRAFT_1 maps to 1 << 1 = 2.
        return 1 << ordinal();
    }

    public enum Category {
        DIARY,
        CRAFT,
        POTION
    }
}
