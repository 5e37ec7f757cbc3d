/*
 * Registers every item of the eternaltears namespace through one deferred item register, whose
 * suppliers build each item only when the register fires, so the block holders and data components
 * they read must be available at that point. Static fields initialize in textual order: the
 * register first, then the alias, then the single items, and last the three per-variant maps that
 * loop over an enum and register one item per constant. Bag, bottle and flask items share
 * behaviour classes and differ by id and properties. Two books are anonymous Item subclasses that
 * add a tooltip line or a constant glint.
 */
package com.daldezo.eternaltears.item;

import com.daldezo.eternaltears.block.AlchemicalCauldronBlockItem;
import com.daldezo.eternaltears.block.JarBlockItem;
import com.daldezo.eternaltears.block.ModBlocks;
import com.daldezo.eternaltears.block.PotionBrewKegBlockItem;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModItems {
    /**
     * Declared first because the alias block and each field initializer below read it while the
     * class initializes.
     */
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("eternaltears");

    static {
        // Старый id brewing_cauldron перенаправляется на ванильный котёл
        ITEMS.addAlias(
            ResourceLocation.fromNamespaceAndPath("eternaltears", "brewing_cauldron"),
            ResourceLocation.withDefaultNamespace("cauldron")
        );
    }

    // --- Сумки для зелий ---
    public static final DeferredItem<Item> POTION_BAG = ITEMS.register("potion_bag",
            () -> new PotionBagItem(new Item.Properties().stacksTo(1), 3));

    /**
     * Same behaviour class as POTION_BAG. The last constructor argument sets capacity, 6 here
     * against 3, and PotionBagItem reads it back through getMaxPotions.
     */
    public static final DeferredItem<Item> LARGE_POTION_BAG = ITEMS.register("large_potion_bag",
            () -> new PotionBagItem(new Item.Properties().stacksTo(1), 6));

    /**
     * Passes the holder of the matching normal bag, not the item itself, so nothing is resolved
     * while building this item. Capacity mirrors that bag's 3.
     */
    public static final DeferredItem<Item> INVERTED_POTION_BAG = ITEMS.register("inverted_potion_bag",
            () -> new InvertedPotionBagItem(new Item.Properties().stacksTo(1), 3, POTION_BAG));

    /**
     * Pairs with LARGE_POTION_BAG and keeps its capacity of 6. PotionBagModel picks the large
     * texture for this item and LARGE_POTION_BAG by identity.
     */
    public static final DeferredItem<Item> INVERTED_LARGE_POTION_BAG = ITEMS.register("inverted_large_potion_bag",
            () -> new InvertedPotionBagItem(new Item.Properties().stacksTo(1), 6, LARGE_POTION_BAG));

    // --- Предметы котла ---
    public static final DeferredItem<Item> MIXED_POTION_BOTTLE = ITEMS.register("mixed_potion_bottle",
            () -> new MixedPotionBottleItem(new Item.Properties().stacksTo(1)));

    /**
     * Built from MixedPotionBottleItem, so it behaves like the mixed bottle under its own id, and
     * PotionBagItem accepts both.
     */
    public static final DeferredItem<Item> GOLEM_ELIXIR = ITEMS.register("golem_elixir",
            () -> new MixedPotionBottleItem(new Item.Properties().stacksTo(1)));

    /**
     * Accepted by potion bags, along with the mixed bottle, golem elixir and large bottle.
     */
    public static final DeferredItem<Item> UNSTABLE_POTION_MIXTURE = ITEMS.register("unstable_potion_mixture",
            () -> new UnstablePotionMixtureItem(new Item.Properties().stacksTo(1)));

    /**
     * Stacks to 8, like the empty tears bottle below, while the potion items around it stack to 1.
     */
    public static final DeferredItem<Item> OBSIDIAN_TEARS_BOTTLE = ITEMS.register("obsidian_tears_bottle",
            () -> new ObsidianTearsBottleItem(new Item.Properties().stacksTo(8)));

    public static final DeferredItem<Item> EMPTY_TEARS_BOTTLE = ITEMS.register("empty_tears_bottle",
            () -> new EmptyTearsBottleItem(new Item.Properties().stacksTo(8)));

    public static final DeferredItem<Item> LARGE_POTION_BOTTLE = ITEMS.register("large_potion_bottle",
            () -> new LargePotionBottleItem(new Item.Properties().stacksTo(1)));

    // --- Мультисплэш-зелья и фляги ---
    public static final DeferredItem<Item> MULTISPLASH_POTION = ITEMS.register("multisplash_potion",
            () -> new MultisplashPotionItem(new Item.Properties().stacksTo(1)));

    /**
     * The charged and bound multisplash variants reuse the plain MultisplashPotionItem and are
     * told apart only by their ids.
     */
    public static final DeferredItem<Item> CHARGED_MULTISPLASH_POTION = ITEMS.register("charged_multisplash_potion",
            () -> new MultisplashPotionItem(new Item.Properties().stacksTo(1)));

    public static final DeferredItem<Item> BOUND_MULTISPLASH_POTION = ITEMS.register("bound_multisplash_potion",
            () -> new MultisplashPotionItem(new Item.Properties().stacksTo(1)));

    /**
     * A plain Item with no behaviour of its own, limited to one per stack.
     */
    public static final DeferredItem<Item> EMPTY_EXPLOSION_VIAL = ITEMS.register("empty_explosion_vial",
            () -> new Item(new Item.Properties().stacksTo(1)));

    public static final DeferredItem<Item> CREATIVE_FILLER = ITEMS.register("creative_filler",
            () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> OBSIDIAN_DUST = ITEMS.register("obsidian_dust",
            () -> new ObsidianDustItem(new Item.Properties()));

    public static final DeferredItem<Item> UNSTABLE_DUST = ITEMS.register("unstable_dust",
            () -> new UnstableDustItem(new Item.Properties()));

    public static final DeferredItem<Item> INVERT_SLIMEBALL = ITEMS.register("invert_slimeball",
            () -> new InvertSlimeballItem(new Item.Properties()));

    /**
     * Each new smoke flask stack starts with EXPLOSION_VIAL_USES set to 3. The component holder is
     * resolved inside the supplier, at registration time, not when this class loads.
     */
    public static final DeferredItem<Item> SMOKE_FLASK = ITEMS.register("smoke_flask",
            () -> new SmokeFlaskItem(new Item.Properties().stacksTo(1)
                    .component(ModDataComponents.EXPLOSION_VIAL_USES.get(), 3)));

    /**
     * Same default of 3 uses, plus a forced enchantment glint through the vanilla glint override
     * component.
     */
    public static final DeferredItem<Item> BOUND_SMOKE_FLASK = ITEMS.register("bound_smoke_flask",
            () -> new SmokeFlaskItem(new Item.Properties().stacksTo(1)
                    .component(ModDataComponents.EXPLOSION_VIAL_USES.get(), 3)
                    .component(DataComponents.ENCHANTMENT_GLINT_OVERRIDE, true)));

    // --- Алхимический компас ---
    public static final DeferredItem<AlchemicalCompassItem> ALCHEMICAL_COMPASS = ITEMS.register("alchemical_compass",
            () -> new AlchemicalCompassItem(new Item.Properties().stacksTo(1)));

    // --- Алхимическая перчатка ---
    public static final DeferredItem<AlchemicalGloveItem> ALCHEMICAL_GLOVE = ITEMS.register("alchemical_glove",
            () -> new AlchemicalGloveItem(new Item.Properties().durability(150)));

    // --- Книги ---
    public static final DeferredItem<Item> WET_BOOK = ITEMS.register("wet_book",
            () -> new Item(new Item.Properties().stacksTo(1)) {
                @Override
                public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
                    // Adds its translated gray line before calling super, so it appears above any
                    // lines the base Item adds.
                    tooltipComponents.add(Component.translatable("tooltip.eternaltears.wet_book").withStyle(ChatFormatting.GRAY));
                    super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
                }
            });

    public static final DeferredItem<Item> SLIMY_BOOK = ITEMS.register("slimy_book",
            () -> new Item(new Item.Properties().stacksTo(1)) {
                @Override
                public boolean isFoil(ItemStack stack) {
                    // Returns true unconditionally, so every slimy book stack renders the
                    // enchantment glint whatever its components.
                    return true;
                }

                @Override
                public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
                    // Same ordering as the wet book, styled green.
                    tooltipComponents.add(Component.translatable("tooltip.eternaltears.slimy_book").withStyle(ChatFormatting.GREEN));
                    super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
                }
            });

    // --- Блоки ---
    public static final DeferredItem<BlockItem> ALCHEMICAL_CAULDRON_ITEM = ITEMS.register("alchemical_cauldron",
            () -> new AlchemicalCauldronBlockItem(ModBlocks.ALCHEMICAL_CAULDRON.get(), new Item.Properties()));

    /**
     * Uses a plain BlockItem, unlike the cauldron, jar and keg, which have their own BlockItem
     * subclasses.
     */
    public static final DeferredItem<BlockItem> POTION_CAULDRON_ITEM = ITEMS.register("potion_cauldron",
            () -> new BlockItem(ModBlocks.POTION_CAULDRON.get(), new Item.Properties()));

    public static final DeferredItem<BlockItem> JAR_ITEM = ITEMS.register("jar",
            () -> new JarBlockItem(ModBlocks.JAR.get(), new Item.Properties()));

    public static final DeferredItem<BlockItem> POTION_BREW_KEG_ITEM = ITEMS.register("potion_brew_keg",
            () -> new PotionBrewKegBlockItem(ModBlocks.POTION_BREW_KEG.get(), new Item.Properties()));

    /** Тестовый блок ковра. */
    public static final DeferredItem<BlockItem> TUFTED_CARPET_TEST_ITEM = ITEMS.register("tufted_carpet_test",
            () -> new BlockItem(ModBlocks.TUFTED_CARPET_TEST.get(), new Item.Properties()));

    /**
     * Uncommon rarity changes the colour of its displayed name.
     */
    public static final DeferredItem<Item> SOAKED_BOOK = ITEMS.register("soaked_book",
            () -> new SoakedBookItem(new Item.Properties().stacksTo(1).rarity(Rarity.UNCOMMON)));

    /**
     * Typed as DeferredHolder rather than DeferredItem, but it still carries the LoreBookItem
     * subtype, so callers get that type without a cast.
     */
    public static final DeferredHolder<Item, LoreBookItem> LORE_BOOK = ITEMS.register("lore_book",
            () -> new LoreBookItem(new Item.Properties().stacksTo(1)));

    /**
     * These three maps initialize after every single-item field above, in this order, so their
     * items register after those items.
     */
    public static final Map<LoreBookPage, DeferredItem<LoreBookPageItem>> LORE_BOOK_PAGES = createLoreBookPages();
    public static final Map<DyeColor, DeferredItem<InfusedDyeItem>> INFUSED_DYES = createInfusedDyes();
    public static final Map<DyeColor, DeferredItem<BlockItem>> WISPY_CARPET_ITEMS = createWispyCarpetItems();

    /**
     * Registers one block item per dye color, named like red_wispy_carpet, each bound to the
     * carpet block holder stored under the same color in ModBlocks.WISPY_CARPETS. The EnumMap is
     * returned unwrapped and keeps enum order.
     */
    private static Map<DyeColor, DeferredItem<BlockItem>> createWispyCarpetItems() {
        Map<DyeColor, DeferredItem<BlockItem>> items = new EnumMap<>(DyeColor.class);
        for (DyeColor color : DyeColor.values()) {
            String itemName = color.getName() + "_wispy_carpet";
            items.put(color, ITEMS.registerSimpleBlockItem(itemName, ModBlocks.WISPY_CARPETS.get(color)));
        }
        return items;
    }

    /**
     * Registers one page item per LoreBookPage constant under the id book_page_ plus its pageId.
     * Pages in the DIARY category stack to 64 and all others stack to 1.
     */
    private static Map<LoreBookPage, DeferredItem<LoreBookPageItem>> createLoreBookPages() {
        Map<LoreBookPage, DeferredItem<LoreBookPageItem>> pages = new EnumMap<>(LoreBookPage.class);
        for (LoreBookPage page : LoreBookPage.values()) {
            // The lambda captures the per-iteration variable page, so each supplier builds the
            // item for its own constant.
            pages.put(page, ITEMS.register("book_page_" + page.pageId(),
                    () -> new LoreBookPageItem(new Item.Properties()
                            .stacksTo(page.category() == LoreBookPage.Category.DIARY ? 64 : 1), page)));
        }
        return pages;
    }

    /**
     * Registers infused_<color>_dye for every dye color, for example infused_red_dye, and passes
     * that color into InfusedDyeItem.
     */
    private static Map<DyeColor, DeferredItem<InfusedDyeItem>> createInfusedDyes() {
        Map<DyeColor, DeferredItem<InfusedDyeItem>> dyes = new EnumMap<>(DyeColor.class);
        for (DyeColor color : DyeColor.values()) {
            dyes.put(color, ITEMS.register("infused_" + color.getName() + "_dye",
                    () -> new InfusedDyeItem(new Item.Properties(), color)));
        }
        // Map.copyOf returns an unmodifiable map whose iteration order is unspecified, unlike the
        // EnumMap it copies, so code iterating INFUSED_DYES cannot rely on color order.
        return Map.copyOf(dyes);
    }
}
