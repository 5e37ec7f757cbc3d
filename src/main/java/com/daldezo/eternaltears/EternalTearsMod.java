/*
 * Registers the mod's content, event handlers, network payloads and config, builds a creative tab
 * of grouped items with divider rows, and installs cauldron interactions for potions, books, dyes
 * and buckets. The constructor attaches every deferred register and game-bus handler to the buses
 * it is given, and the creative tab's display builder records where its divider rows fall in the
 * shared DIVIDER_ROWS list. Common setup then enqueues main-thread work that adds handlers to the
 * vanilla empty and water cauldron maps and to the potion cauldron's own map. All pours,
 * withdrawals and infusions go through the static helpers at the bottom, which read and write
 * potion contents on the potion cauldron block entity.
 */
package com.daldezo.eternaltears;

import com.mojang.logging.LogUtils;
import com.mojang.serialization.MapCodec;
import com.daldezo.eternaltears.advancement.ModAdvancements;
import com.daldezo.eternaltears.block.ModBlocks;
import com.daldezo.eternaltears.block.ModMenus;
import com.daldezo.eternaltears.block.PotionCauldronBlock;
import com.daldezo.eternaltears.block.entity.ModBlockEntities;
import com.daldezo.eternaltears.block.entity.PotionCauldronBlockEntity;
import com.daldezo.eternaltears.client.CreativeTabDividerRenderer;
import com.daldezo.eternaltears.effect.ModEffects;
import com.daldezo.eternaltears.event.ArmorBindingHandler;
import com.daldezo.eternaltears.event.ArmorBoundEffectHandler;
import com.daldezo.eternaltears.event.ArmorDurabilityHandler;
import com.daldezo.eternaltears.event.ArmorEffectTooltipHandler;
import com.daldezo.eternaltears.event.InfusedDyeAnvilHandler;
import com.daldezo.eternaltears.event.MultisplashPotionHandler;
import com.daldezo.eternaltears.event.WanderersCurseHandler;
import com.daldezo.eternaltears.item.InfusedDyeInfusions;
import com.daldezo.eternaltears.item.ModDataComponents;
import com.daldezo.eternaltears.item.ModItems;
import com.daldezo.eternaltears.item.ModPoiTypes;
import com.daldezo.eternaltears.loot.UniqueDiaryLootModifier;
import com.daldezo.eternaltears.network.LoreBookSessionPacket;
import com.daldezo.eternaltears.network.UseBagPotionPacket;
import com.daldezo.eternaltears.recipe.MixPotionsRecipe;
import com.daldezo.eternaltears.recipe.ModRecipes;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.IntFunction;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.cauldron.CauldronInteraction;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Unit;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.DyeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUtils;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CampfireBlock;
import net.minecraft.world.level.block.LayeredCauldronBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.loot.IGlobalLootModifier;
import net.neoforged.neoforge.event.furnace.FurnaceFuelBurnTimeEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

import org.slf4j.Logger;

/**
 * The loader builds this class with the mod event bus and container. Its constructor is where
 * every deferred register gets attached, so a new register that is not passed the mod bus there
 * never has its entries registered.
 */
@Mod("eternaltears")
public class EternalTearsMod {
    public static final String MODID = "eternaltears";
    public static final Logger LOGGER = LogUtils.getLogger();

    // Blacklisted effects; potions with any of these get no soaked book in the creative tab
    public static final Set<ResourceLocation> EFFECT_BLACKLIST = Set.of(
            ResourceLocation.withDefaultNamespace("instant_health"),
            ResourceLocation.withDefaultNamespace("instant_damage"),
            ResourceLocation.withDefaultNamespace("saturation"),
            ResourceLocation.withDefaultNamespace("bad_omen"),
            ResourceLocation.withDefaultNamespace("raid_omen"),
            ResourceLocation.withDefaultNamespace("trial_omen"),
            ResourceLocation.withDefaultNamespace("hero_of_the_village"),
            ResourceLocation.withDefaultNamespace("luck"),
            ResourceLocation.withDefaultNamespace("unluck"),
            ResourceLocation.withDefaultNamespace("infested"),
            ResourceLocation.withDefaultNamespace("weaving"),
            ResourceLocation.withDefaultNamespace("oozing"),
            ResourceLocation.withDefaultNamespace("wind_charged"),
            ResourceLocation.withDefaultNamespace("darkness")
    );

    /**
     * Tabs declared on this register only exist once it is attached to the mod bus in the
     * constructor.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, MODID);

    /**
     * This register holds loot modifier codecs, not modifier instances. Data-driven global loot
     * modifiers select a codec by its registered name under this namespace.
     */
    public static final DeferredRegister<MapCodec<? extends IGlobalLootModifier>> LOOT_MODIFIERS =
            DeferredRegister.create(NeoForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS, MODID);

    /**
     * Registered as "unique_diary", so loot modifier data refers to it as
     * eternaltears:unique_diary.
     */
    public static final Supplier<MapCodec<UniqueDiaryLootModifier>> UNIQUE_DIARY_LOOT =
            LOOT_MODIFIERS.register("unique_diary", () -> UniqueDiaryLootModifier.CODEC);

    /**
     * The tab is registered under the id "example_tab", but its title comes from the
     * "itemGroup.eternaltears" key. It is ordered after the vanilla combat tab, and its icon is
     * the obsidian tears bottle.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> ETERNAL_TEARS_TAB = CREATIVE_MODE_TABS.register("example_tab", () -> CreativeModeTab.builder()
            .title(Component.translatable("itemGroup.eternaltears"))
            .withTabsBefore(CreativeModeTabs.COMBAT)
            .icon(() -> ModItems.OBSIDIAN_TEARS_BOTTLE.get().getDefaultInstance())
            .displayItems((parameters, output) -> {
                // A one-element array lets the lambdas below change the counter. It must always
                // equal the number of stacks accepted so far, which is also the grid index of the
                // next slot in a 9-wide tab. That is why every output.accept in this builder is
                // followed by count[0]++; one missing increment shifts every later divider's
                // recorded position.
                int[] count = {0};
                // Dividers are collected locally and published to DIVIDER_ROWS only after the
                // whole tab has been filled.
                List<DividerEntry> dividers = new ArrayList<>();

                // Helper: make a hidden-tooltip filler stack tagged with its slot index
                IntFunction<ItemStack> makeFiller = idx -> {
                    // Each filler carries its own slot index in custom data, so no two fillers
                    // have identical components. The creative tab output rejects a second stack
                    // with the same item and components, so identical fillers would break the tab
                    // build.
                    ItemStack filler = new ItemStack(ModItems.CREATIVE_FILLER.get());
                    CompoundTag tag = new CompoundTag();
                    tag.putInt("filler_index", idx);
                    filler.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));
                    // Hiding the tooltip keeps fillers from showing anything when hovered.
                    filler.set(DataComponents.HIDE_TOOLTIP, Unit.INSTANCE);
                    return filler;
                };

                // Pad remaining slots in current row with filler items
                Runnable padRow = () -> {
                    // The filler count is whatever completes the current row. For example, at
                    // count 13 the remainder is 4, so 5 fillers are added and count reaches 18,
                    // exactly two rows. At a multiple of 9 nothing is added.
                    int remainder = count[0] % 9;
                    if (remainder != 0) {
                        int pad = 9 - remainder;
                        for (int i = 0; i < pad; i++) {
                            output.accept(makeFiller.apply(count[0]));
                            count[0]++;
                        }
                    }
                };

                // Record a divider (pad row first, then place 9 fillers as the divider row)
                BiConsumer<String, String> addDivider = (textureName, translationKey) -> {
                    // Padding first guarantees the divider starts at column 0. For the first
                    // divider the count is 0, so it records slotIndex 0, fills slots 0–8, and the
                    // blocks start at slot 9.
                    padRow.run();
                    dividers.add(new DividerEntry(count[0],
                            ResourceLocation.fromNamespaceAndPath(MODID, "textures/gui/" + textureName + ".png"),
                            translationKey));
                    // Nine fillers occupy the whole row the divider covers, so real items never
                    // share that row.
                    for (int i = 0; i < 9; i++) {
                        output.accept(makeFiller.apply(count[0]));
                        count[0]++;
                    }
                };

                // ─── Blocks ───
                addDivider.accept("divider_blocks", "gui.eternaltears.divider.blocks");
                // Block items in fixed order, then the wispy carpets in the iteration order of
                // their map.
                output.accept(ModBlocks.ALCHEMICAL_CAULDRON.get());
                count[0]++;
                output.accept(ModBlocks.JAR.get());
                count[0]++;
                output.accept(ModBlocks.POTION_BREW_KEG.get());
                count[0]++;
                for (var item : ModItems.WISPY_CARPET_ITEMS.values()) {
                    output.accept(item.get());
                    count[0]++;
                }

                // ─── Items ───
                addDivider.accept("divider_items", "gui.eternaltears.divider.items");
                // Items section. Each accept is paired with an increment to keep slot positions
                // exact.
                output.accept(ModItems.OBSIDIAN_TEARS_BOTTLE.get());
                count[0]++;
                output.accept(ModItems.EMPTY_TEARS_BOTTLE.get());
                count[0]++;
                output.accept(ModItems.MULTISPLASH_POTION.get());
                count[0]++;
                output.accept(ModItems.SMOKE_FLASK.get());
                count[0]++;
                output.accept(ModItems.BOUND_SMOKE_FLASK.get());
                count[0]++;
                output.accept(ModItems.POTION_BAG.get());
                count[0]++;
                output.accept(ModItems.LARGE_POTION_BAG.get());
                count[0]++;
                output.accept(ModItems.INVERTED_POTION_BAG.get());
                count[0]++;
                output.accept(ModItems.INVERTED_LARGE_POTION_BAG.get());
                count[0]++;
                output.accept(ModItems.OBSIDIAN_DUST.get());
                count[0]++;
                output.accept(ModItems.UNSTABLE_DUST.get());
                count[0]++;
                output.accept(ModItems.INVERT_SLIMEBALL.get());
                count[0]++;
                output.accept(ModItems.ALCHEMICAL_COMPASS.get());
                count[0]++;
                output.accept(ModItems.ALCHEMICAL_GLOVE.get());
                count[0]++;
                // One entry per infused dye, in its map's iteration order.
                for (var dye : ModItems.INFUSED_DYES.values()) {
                    output.accept(dye.get());
                    count[0]++;
                }

                // ─── Books ───
                addDivider.accept("divider_books", "gui.eternaltears.divider.books");
                // Books section: the three plain books, then every lore book page.
                output.accept(ModItems.WET_BOOK.get());
                count[0]++;
                output.accept(ModItems.SLIMY_BOOK.get());
                count[0]++;
                output.accept(ModItems.LORE_BOOK.get());
                count[0]++;
                for (var page : ModItems.LORE_BOOK_PAGES.values()) {
                    output.accept(page.get());
                    count[0]++;
                }
                // Soaked books: one per distinct effect set from BuiltInRegistries.POTION, skipping blacklisted effects
                Set<String> seenBookEffectKeys = new HashSet<>();
                // Each registered potion is tried in registry order. The key is the sorted list of
                // "effectId:amplifier" strings, so duration is ignored. Swiftness and long
                // swiftness both give "minecraft:speed:0" and produce one book, while strong
                // swiftness gives "minecraft:speed:1" and gets its own.
                BuiltInRegistries.POTION.holders().forEach(potionHolder -> {
                    // Only the path is compared, so a potion named "empty" in any namespace is
                    // skipped.
                    if (potionHolder.key().location().getPath().equals("empty")) return;
                    List<MobEffectInstance> effects = potionHolder.value().getEffects();
                    // One blacklisted effect anywhere in the potion excludes it entirely. Effects
                    // without a registry key never match the blacklist.
                    boolean hasBlacklisted = effects.stream().anyMatch(e ->
                            e.getEffect().unwrapKey().map(key -> EFFECT_BLACKLIST.contains(key.location())).orElse(false));
                    if (hasBlacklisted) return;
                    // Sorting makes the key independent of the order in which a potion lists its
                    // effects. An effect with no key contributes "?" in place of its id.
                    String effectKey = effects.stream()
                            .map(e -> e.getEffect().unwrapKey().map(k -> k.location().toString()).orElse("?")
                                    + ":" + e.getAmplifier())
                            .sorted().reduce((a, b) -> a + "," + b).orElse("");
                    // An empty key means the potion has no effects, such as water or awkward, so
                    // it gets no book. A failed add means an earlier potion had the same key, so
                    // the first potion registered with a given effect set is the one shown.
                    if (effectKey.isEmpty() || !seenBookEffectKeys.add(effectKey)) return;
                    ItemStack soakedBook = new ItemStack(ModItems.SOAKED_BOOK.get());
                    // The book stores the whole potion holder, so its durations are those of that
                    // first potion.
                    PotionContents contents = new PotionContents(potionHolder);
                    soakedBook.set(DataComponents.POTION_CONTENTS, contents);
                    output.accept(soakedBook);
                    count[0]++;
                });

                // ─── Potions & Elixirs ───
                addDivider.accept("divider_potions", "gui.eternaltears.divider.potions");
                // Potions section: the two fixed bottles, then every stack the mix-potions recipe
                // can produce.
                output.accept(ModItems.MIXED_POTION_BOTTLE.get());
                count[0]++;
                output.accept(ModItems.UNSTABLE_POTION_MIXTURE.get());
                count[0]++;

                // Mixed potion recipe results
                for (ItemStack elixir : MixPotionsRecipe.getAllMixedPotionStacks()) {
                    output.accept(elixir);
                    count[0]++;
                }

                // Large potion bottles for potions without harmful effects (plus turtle master)
                BuiltInRegistries.POTION.holders().forEach(potionHolder -> {
                    // Large bottles take every non-empty potion with no harmful effect, including
                    // effect-free ones like water and awkward, since anyMatch on no effects is
                    // false. The turtle master check uses contains, so the long and strong
                    // variants are included too even though they carry a harmful effect.
                    if (potionHolder.key().location().getPath().equals("empty")) return;
                    // Only the HARMFUL category excludes a potion; beneficial and neutral effects
                    // both pass.
                    boolean hasHarmful = potionHolder.value().getEffects().stream()
                            .anyMatch(effect -> effect.getEffect().value().getCategory()
                                    == MobEffectCategory.HARMFUL);
                    String potionPath = potionHolder.key().location().getPath();
                    boolean isTurtleMaster = potionPath.contains("turtle_master");
                    if (!hasHarmful || isTurtleMaster) {
                        ItemStack stack = new ItemStack(ModItems.LARGE_POTION_BOTTLE.get());
                        stack.set(DataComponents.POTION_CONTENTS, new PotionContents(potionHolder));
                        output.accept(stack);
                        count[0]++;
                    }
                });

                // ─── Charged Multisplash Potions ───
                addDivider.accept("divider_charged", "gui.eternaltears.divider.charged");
                // The filter is the exact complement of the large bottle filter: a harmful effect
                // and not turtle master. Each potion therefore appears either as a large bottle or
                // as a charged and bound multisplash, never both.
                BuiltInRegistries.POTION.holders().forEach(potionHolder -> {
                    if (potionHolder.key().location().getPath().equals("empty")) return;
                    boolean hasHarmfulSplash = potionHolder.value().getEffects().stream()
                            .anyMatch(effect -> effect.getEffect().value().getCategory()
                                    == MobEffectCategory.HARMFUL);
                    boolean isTurtleMaster = potionHolder.key().location().getPath().contains("turtle_master");
                    if (hasHarmfulSplash && !isTurtleMaster) {
                        ItemStack charged = new ItemStack(ModItems.CHARGED_MULTISPLASH_POTION.get());
                        charged.set(DataComponents.POTION_CONTENTS, new PotionContents(potionHolder));
                        // Every charged stack in the tab starts with 5 in the explosion vial uses
                        // component.
                        charged.set(ModDataComponents.EXPLOSION_VIAL_USES.get(), 5);
                        output.accept(charged);
                        count[0]++;
                    }
                });

                // ─── Bound Multisplash Potions ───
                addDivider.accept("divider_bound", "gui.eternaltears.divider.bound");
                // The same filter as the charged section, so both multisplash sections list the
                // same potions in the same order.
                BuiltInRegistries.POTION.holders().forEach(potionHolder -> {
                    if (potionHolder.key().location().getPath().equals("empty")) return;
                    boolean hasHarmfulSplash = potionHolder.value().getEffects().stream()
                            .anyMatch(effect -> effect.getEffect().value().getCategory()
                                    == MobEffectCategory.HARMFUL);
                    boolean isTurtleMaster = potionHolder.key().location().getPath().contains("turtle_master");
                    if (hasHarmfulSplash && !isTurtleMaster) {
                        ItemStack bound = new ItemStack(ModItems.BOUND_MULTISPLASH_POTION.get());
                        bound.set(DataComponents.POTION_CONTENTS, new PotionContents(potionHolder));
                        bound.set(ModDataComponents.EXPLOSION_VIAL_USES.get(), 5);
                        // The glint override forces the enchanted shimmer, which visually
                        // separates bound stacks from charged ones.
                        bound.set(DataComponents.ENCHANTMENT_GLINT_OVERRIDE, true);
                        output.accept(bound);
                        count[0]++;
                    }
                });

                // The list is assigned only after the last divider, so it always holds one
                // complete build's positions. Before the first build, the field holds the empty
                // list it was initialised with.
                DIVIDER_ROWS = dividers;
            })
            .build());

    /** A divider row in the Eternal Tears creative tab. */
    public record DividerEntry(int slotIndex, ResourceLocation texture, String translationKey) {}

    /** Populated during tab building. */
    public static List<DividerEntry> DIVIDER_ROWS = List.of();

    /**
     * Every register must be attached here, during mod construction and before the registration
     * events fire. The order of the register calls does not matter, because each register only
     * listens for its own registry.
     */
    public EternalTearsMod(IEventBus modEventBus, ModContainer modContainer) {
        // Register the commonSetup method for modloading
        modEventBus.addListener(this::commonSetup);

        // Register payload handlers for custom packets
        modEventBus.addListener(this::registerPayloads);

        // Register the Deferred Register to the mod event bus so items get registered
        ModItems.ITEMS.register(modEventBus);
        // Register advancement triggers
        ModAdvancements.TRIGGERS.register(modEventBus);

        // Point-of-interest types are registered like the other content registers.
        ModPoiTypes.POI_TYPES.register(modEventBus);

        // Register loot modifiers
        LOOT_MODIFIERS.register(modEventBus);
        // Register mod effects
        ModEffects.EFFECTS.register(modEventBus);

        // Register mod recipe serializers
        ModRecipes.SERIALIZERS.register(modEventBus);

        // Register mod data components
        ModDataComponents.DATA_COMPONENTS.register(modEventBus);

        // Register mod blocks, block entities, and menus
        ModBlocks.BLOCKS.register(modEventBus);
        // Block entity types and menu types are attached together with the blocks that use them.
        ModBlockEntities.BLOCK_ENTITY_TYPES.register(modEventBus);
        ModMenus.MENU_TYPES.register(modEventBus);

        // Register the Deferred Register to the mod event bus so tabs get registered
        CREATIVE_MODE_TABS.register(modEventBus);


        // Register ourselves for server and other game events we are interested in.
        // Note that this is necessary if and only if we want *this* class (EternalTearsMod) to respond directly to events.
        // Do not add this line if there are no @SubscribeEvent-annotated functions in this class, like onServerStarting() below.
        NeoForge.EVENT_BUS.register(this);
        // Handlers passed as instances have their @SubscribeEvent instance methods subscribed to
        // the game bus.
        NeoForge.EVENT_BUS.register(new WanderersCurseHandler());
        NeoForge.EVENT_BUS.register(new MultisplashPotionHandler());
        NeoForge.EVENT_BUS.register(new ArmorBindingHandler());
        NeoForge.EVENT_BUS.register(new InfusedDyeAnvilHandler());
        NeoForge.EVENT_BUS.register(new ArmorBoundEffectHandler());
        NeoForge.EVENT_BUS.register(new ArmorEffectTooltipHandler());
        NeoForge.EVENT_BUS.register(new ArmorDurabilityHandler());
        // Passing a Class rather than an instance subscribes only that class's static
        // @SubscribeEvent methods.
        NeoForge.EVENT_BUS.register(CreativeTabDividerRenderer.class);

        // Register our mod's ModConfigSpec so that FML can create and load the config file for us
        modContainer.registerConfig(ModConfig.Type.COMMON, Config.SPEC);
    }

    /**
     * Common setup runs during parallel mod loading. The cauldron interaction maps are ordinary
     * maps, so all changes to them go through enqueueWork, which runs them on the main thread
     * afterwards.
     */
    private void commonSetup(FMLCommonSetupEvent event) {
        // Some common setup code
        LOGGER.info("HELLO FROM COMMON SETUP");

        // Each map.put below replaces any handler already mapped for that item. For Items.POTION,
        // this replaces vanilla's empty and water cauldron behaviour with the potion cauldron
        // logic.
        event.enqueueWork(() -> {
            // Register cauldron interactions for potion types
            Item[] singleSipItems = { Items.POTION };
            // Item suppliers are resolved here, after registration, which is why these arrays are
            // built inside the enqueued work.
            Item[] bigBottleItems = { ModItems.MIXED_POTION_BOTTLE.get(), ModItems.GOLEM_ELIXIR.get() };

            // Single sip items
            for (Item potionItem : singleSipItems) {
                // Empty → 1 level
                CauldronInteraction.EMPTY.map().put(potionItem, (state, level, pos, player, hand, stack) ->
                        pourPotionIntoCauldron(level, pos, player, hand, stack, 1, null));

                // Water → potion cauldron at the same level
                CauldronInteraction.WATER.map().put(potionItem, (state, level, pos, player, hand, stack) -> {
                    // A water cauldron keeps its level but its water is replaced, not mixed. A
                    // level-2 water cauldron becomes a level-2 potion cauldron holding the poured
                    // potion, and the null existing contents skip the match check.
                    int currentLevel = state.getValue(LayeredCauldronBlock.LEVEL);
                    return pourPotionIntoCauldron(level, pos, player, hand, stack, currentLevel, null);
                });

                // Potion cauldron with matching contents → +1 level
                PotionCauldronBlock.POTION_CAULDRON_INTERACTIONS.map().put(potionItem, (state, level, pos, player, hand, stack) -> {
                    // A full cauldron hands the click to the block's default interaction, so
                    // pouring into it never goes past level 3.
                    int currentLevel = state.getValue(LayeredCauldronBlock.LEVEL);
                    if (currentLevel >= 3) {
                        return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
                    }
                    // The current contents come from the block entity, and the pour fails unless
                    // they equal the potion. For example, level 2 of swiftness plus a swiftness
                    // potion becomes level 3, while a different potion returns FAIL.
                    return pourPotionIntoCauldron(level, pos, player, hand, stack, currentLevel + 1,
                            getExistingContents(level, pos));
                });
            }

            // Big bottle items: two pours per bottle, tracked through damage
            for (Item potionItem : bigBottleItems) {
                // Empty → 1 level
                CauldronInteraction.EMPTY.map().put(potionItem, (state, level, pos, player, hand, stack) ->
                        pourBigBottleIntoCauldron(level, pos, player, hand, stack, 1, null));

                // Water → potion cauldron at the same level
                CauldronInteraction.WATER.map().put(potionItem, (state, level, pos, player, hand, stack) -> {
                    // Same as the single-sip case, but the bottle is only used up after its second
                    // pour.
                    int currentLevel = state.getValue(LayeredCauldronBlock.LEVEL);
                    return pourBigBottleIntoCauldron(level, pos, player, hand, stack, currentLevel, null);
                });

                // Potion cauldron with matching contents → +1 level
                PotionCauldronBlock.POTION_CAULDRON_INTERACTIONS.map().put(potionItem, (state, level, pos, player, hand, stack) -> {
                    // Level 3 is the cap here too. Each pour from a big bottle raises the level by
                    // only one.
                    int currentLevel = state.getValue(LayeredCauldronBlock.LEVEL);
                    if (currentLevel >= 3) {
                        return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
                    }
                    return pourBigBottleIntoCauldron(level, pos, player, hand, stack, currentLevel + 1,
                            getExistingContents(level, pos));
                });
            }

            // Glass bottle can also take from cauldron
            PotionCauldronBlock.POTION_CAULDRON_INTERACTIONS.map().put(Items.GLASS_BOTTLE, EternalTearsMod::takeBottleFromCauldron);

            // Empty bucket can take water from a full, non-inverted potion cauldron holding plain water
            PotionCauldronBlock.POTION_CAULDRON_INTERACTIONS.map().put(Items.BUCKET, EternalTearsMod::takeWaterBucketFromPotionCauldron);

            // Invert Slimeball on a potion cauldron: consumes the item and sets INVERTED
            PotionCauldronBlock.POTION_CAULDRON_INTERACTIONS.map().put(ModItems.INVERT_SLIMEBALL.get(), (state, level, pos, player, hand, stack) -> {
                // The client reports success without touching the world. The server flips only the
                // INVERTED property, and since the block stays the same, its block entity and
                // potion contents carry over.
                if (level.isClientSide) return ItemInteractionResult.sidedSuccess(true);
                // Inverting twice is refused, and the slimeball is not used up.
                if (state.getValue(PotionCauldronBlock.INVERTED)) {
                    return ItemInteractionResult.FAIL; // already inverted
                }
                level.setBlockAndUpdate(pos, state.setValue(PotionCauldronBlock.INVERTED, true));
                // Creative players keep the slimeball.
                if (!player.getAbilities().instabuild) stack.shrink(1);
                // Feedback: slime jump + spell cast sounds
                level.playSound(null, pos, SoundEvents.SLIME_JUMP, SoundSource.BLOCKS, 1.0F, 1.0F);
                level.playSound(null, pos, SoundEvents.EVOKER_CAST_SPELL, SoundSource.BLOCKS, 0.6F, 1.4F);
                return ItemInteractionResult.sidedSuccess(false);
            });

            // Book: wet book, or from an inverted cauldron a slimy or (when heated) soaked book
            PotionCauldronBlock.POTION_CAULDRON_INTERACTIONS.map().put(Items.BOOK, (state, level, pos, player, hand, stack) -> {
                // On the client, success is reported immediately; the server makes every decision.
                if (level.isClientSide) return ItemInteractionResult.sidedSuccess(true);

                // A potion cauldron without its block entity has no contents to soak a book in, so
                // the click falls through to the default interaction.
                BlockEntity be = level.getBlockEntity(pos);
                if (!(be instanceof PotionCauldronBlockEntity potionBE)) {
                    return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
                }
                PotionContents contents = potionBE.getPotionContents();

                Item resultItem;
                boolean withEffect = false;

                // There are three outcomes. A plain cauldron gives a wet book, an inverted one
                // gives a slimy book, and an inverted one with heat below gives a soaked book.
                if (!state.getValue(PotionCauldronBlock.INVERTED)) {
                    // Not inverted: Wet Book
                    resultItem = ModItems.WET_BOOK.get();
                } else {
                    // Inverted: check if heated
                    BlockState below = level.getBlockState(pos.below());
                    // Heat means magma, lava, fire or soul fire directly below, or any lit
                    // campfire. The soul campfire counts because it is also a CampfireBlock.
                    boolean heated = below.is(Blocks.MAGMA_BLOCK)
                            || below.is(Blocks.LAVA)
                            || below.is(Blocks.FIRE)
                            || below.is(Blocks.SOUL_FIRE)
                            || (below.getBlock() instanceof CampfireBlock && below.getValue(CampfireBlock.LIT));

                    if (heated) {
                        // Inverted and heated: Soaked Book with effect
                        resultItem = ModItems.SOAKED_BOOK.get();
                        withEffect = true;
                    } else {
                        // Inverted without heat: Slimy Book, no effect
                        resultItem = ModItems.SLIMY_BOOK.get();
                    }
                }

                // Only the soaked book gets the cauldron's potion contents; wet and slimy books
                // carry no potion data.
                ItemStack resultStack = new ItemStack(resultItem);
                if (withEffect) {
                    resultStack.set(DataComponents.POTION_CONTENTS, contents);
                }

                // Consume the book
                stack.shrink(1);
                // If the book was the last one in the stack, the result replaces it in the same
                // hand. Otherwise the result goes into the inventory, or is dropped at the player
                // when the inventory is full.
                if (stack.isEmpty()) {
                    player.setItemInHand(hand, resultStack);
                } else if (!player.getInventory().add(resultStack)) {
                    player.drop(resultStack, false);
                }

                // Empty the cauldron
                level.setBlockAndUpdate(pos, Blocks.CAULDRON.defaultBlockState());
                // The cauldron is emptied at whatever level it had, so one book uses up a full
                // level-3 cauldron.
                level.playSound(null, pos, SoundEvents.BOTTLE_EMPTY, SoundSource.BLOCKS, 1.0F, 1.0F);

                return ItemInteractionResult.sidedSuccess(false);
            });

            // Dye in potion cauldron: apply infused dye recipe
            for (var entry : InfusedDyeInfusions.rules().values()) {
                // Each infusion rule maps the vanilla dye of its colour to the same handler.
                // Several rules sharing a colour just overwrite one entry, and the actual rule is
                // picked at click time by InfusedDyeInfusions.find.
                DyeItem dye = DyeItem.byColor(entry.color());
                PotionCauldronBlock.POTION_CAULDRON_INTERACTIONS.map().put(dye, EternalTearsMod::infuseDyeInPotionCauldron);
            }
        });
    }

    /**
     * Fill a bucket from a full, non-inverted potion cauldron that holds plain water.
     */
    private static ItemInteractionResult takeWaterBucketFromPotionCauldron(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, ItemStack stack) {
        // Only offer water when the cauldron is full.
        if (state.getValue(LayeredCauldronBlock.LEVEL) != 3) {
            // A cauldron below level 3 cannot fill a bucket, matching vanilla's full-cauldron
            // requirement.
            return ItemInteractionResult.FAIL;
        }

        // Inverted cauldrons can't be emptied with a bucket.
        if (state.getValue(PotionCauldronBlock.INVERTED)) {
            // An inverted cauldron refuses the bucket even when it holds water.
            return ItemInteractionResult.FAIL;
        }

        BlockEntity blockEntity = level.getBlockEntity(pos);
        if (!(blockEntity instanceof PotionCauldronBlockEntity potionCauldron)) {
            return ItemInteractionResult.FAIL;
        }

        // Exact equality on PotionContents.
        if (!potionCauldron.getPotionContents().equals(new PotionContents(Potions.WATER))) {
            // Only exact plain water passes. For example, three water bottles poured into an empty
            // cauldron make a level-3 potion cauldron holding the water potion, which this turns
            // back into a water bucket.
            return ItemInteractionResult.FAIL;
        }

        // createFilledResult handles creative mode and stacked buckets, giving a water bucket
        // either in the hand or in the inventory. Replacing the block with a vanilla cauldron
        // discards the block entity and its contents.
        if (!level.isClientSide) {
            player.setItemInHand(hand, ItemUtils.createFilledResult(stack, player, new ItemStack(Items.WATER_BUCKET)));
            level.setBlockAndUpdate(pos, Blocks.CAULDRON.defaultBlockState());
            level.playSound(null, pos, SoundEvents.BUCKET_FILL, SoundSource.BLOCKS, 1.0F, 1.0F);
            // The fluid pickup game event lets listeners such as sculk sensors react, as with
            // vanilla bucket use.
            level.gameEvent(player, GameEvent.FLUID_PICKUP, pos);
        }
        // Both sides return success, with the client flag set only on the client.
        return ItemInteractionResult.sidedSuccess(level.isClientSide);
    }

    /**
     * Click a potion cauldron with a dye. If the cauldron's contents match a configured recipe,
     * produce the infused dye and consume one level; otherwise fail.
     */
    private static ItemInteractionResult infuseDyeInPotionCauldron(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, ItemStack stack) {
        BlockEntity blockEntity = level.getBlockEntity(pos);
        if (!(blockEntity instanceof PotionCauldronBlockEntity potionCauldron)) {
            // Without its block entity the cauldron has no contents to match against a rule, so
            // the click falls through to the default interaction.
            return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
        }
        // The lookup uses the held dye stack and the cauldron's current contents. It runs on both
        // sides, so the client reports success only when it also finds a rule.
        Optional<InfusedDyeInfusions.Rule> infusion = InfusedDyeInfusions.find(stack, potionCauldron.getPotionContents());
        if (infusion.isEmpty()) {
            return ItemInteractionResult.FAIL; // no recipe for this dye/cauldron pair
        }
        if (level.isClientSide) {
            return ItemInteractionResult.sidedSuccess(true);
        }

        // The result stack is the one held by the matched rule.
        ItemStack result = infusion.get().result();
        if (player instanceof ServerPlayer serverPlayer) {
            // The advancement trigger fires only for server players, on every successful infusion.
            ModAdvancements.trigger(serverPlayer, "advancement_23");
        }

        // Consume one dye (unless creative).
        if (!player.getAbilities().instabuild) {
            stack.shrink(1);
        }

        // Give the infused dye to the player, dropping it if no room.
        if (stack.isEmpty()) {
            // The result replaces the dye in the hand only when the dye stack is used up. This can
            // only happen outside creative mode, since creative players keep the dye.
            player.setItemInHand(hand, result);
        } else if (!player.getInventory().add(result)) {
            player.drop(result, false);
        }

        // Consume one cauldron level; at level 1 the cauldron becomes empty.
        int currentLevel = state.getValue(LayeredCauldronBlock.LEVEL);
        // Each infusion uses one level. For example, level 3 becomes 2, and level 1 turns back
        // into an empty vanilla cauldron.
        if (currentLevel <= 1) {
            level.setBlockAndUpdate(pos, Blocks.CAULDRON.defaultBlockState());
        } else {
            level.setBlockAndUpdate(pos, state.setValue(LayeredCauldronBlock.LEVEL, currentLevel - 1));
        }
        level.playSound(null, pos, SoundEvents.BOTTLE_FILL, SoundSource.BLOCKS, 1.0F, 1.0F);

        return ItemInteractionResult.sidedSuccess(false);
    }

    /**
     * Get the potion contents in the cauldron, or EMPTY if not a potion cauldron.
     */
    private static PotionContents getExistingContents(Level level, BlockPos pos) {
        // Returning EMPTY instead of null matters to the callers: a null existing value means "no
        // check", while EMPTY almost always fails the equality check against a real potion.
        BlockEntity be = level.getBlockEntity(pos);
        if (be instanceof PotionCauldronBlockEntity potionBE) {
            return potionBE.getPotionContents();
        }
        return PotionContents.EMPTY;
    }

    /**
     * Helper to place a potion cauldron with given contents and level.
     */
    private static void placeCauldronWithContents(Level level, BlockPos pos, int newLevel, PotionContents contents) {
        // If the block is already a potion cauldron, its current state is reused, so INVERTED and
        // other properties survive a top-up. Any other cauldron becomes a default, non-inverted
        // potion cauldron.
        BlockState current = level.getBlockState(pos);
        level.setBlockAndUpdate(pos, (current.is(ModBlocks.POTION_CAULDRON.get()) ? current : ModBlocks.POTION_CAULDRON.get().defaultBlockState())
                .setValue(LayeredCauldronBlock.LEVEL, newLevel));
        // Contents are written only after the block is set, because the block entity exists only
        // once the potion cauldron block is in place.
        BlockEntity be = level.getBlockEntity(pos);
        if (be instanceof PotionCauldronBlockEntity potionBE) {
            potionBE.setPotionContents(contents);
        }
    }

    /**
     * Pour single-sip potion items (Potion) into a cauldron.
     */
    private static ItemInteractionResult pourPotionIntoCauldron(Level level, BlockPos pos, Player player,
                                                                 InteractionHand hand, ItemStack stack,
                                                                 int newLevel, PotionContents existingContents) {
        // A potion item without contents is not handled here and goes to the default interaction.
        PotionContents contents = stack.get(DataComponents.POTION_CONTENTS);
        if (contents == null) {
            return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
        }

        // Check if we can mix with existing contents
        if (existingContents != null && !existingContents.equals(contents)) {
            return ItemInteractionResult.FAIL;
        }

        // Only the server changes the world and inventories; the client just returns success.
        if (!level.isClientSide) {
            placeCauldronWithContents(level, pos, newLevel, contents);

            // Outside creative mode, one potion becomes one glass bottle, which is dropped if the
            // inventory is full. Creative players keep the potion and get no bottle.
            if (!player.getAbilities().instabuild) {
                stack.shrink(1);
                ItemStack bottle = new ItemStack(Items.GLASS_BOTTLE);
                if (!player.getInventory().add(bottle)) {
                    player.drop(bottle, false);
                }
            }

            level.playSound(null, pos, SoundEvents.BOTTLE_EMPTY, SoundSource.BLOCKS, 1.0F, 1.0F);
        }

        // Both sides report success, with the client flag set only on the client.
        return ItemInteractionResult.sidedSuccess(level.isClientSide);
    }

    /**
     * Pour big bottle items (mixed potion bottle, golem elixir) into a cauldron.
     */
    private static ItemInteractionResult pourBigBottleIntoCauldron(Level level, BlockPos pos, Player player,
                                                                    InteractionHand hand, ItemStack stack,
                                                                    int newLevel, PotionContents existingContents) {
        // Same checks as the single-sip pour; only how the bottle is used up differs.
        PotionContents contents = stack.get(DataComponents.POTION_CONTENTS);
        if (contents == null) {
            return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
        }

        // Check if we can mix with existing contents
        if (existingContents != null && !existingContents.equals(contents)) {
            return ItemInteractionResult.FAIL;
        }

        if (!level.isClientSide) {
            placeCauldronWithContents(level, pos, newLevel, contents);

            if (!player.getAbilities().instabuild) {
                // Damage serves as a pour counter. A fresh bottle at damage 0 is marked 1 after
                // its first pour, and the second pour replaces it with an empty tears bottle. So
                // one big bottle fills two levels.
                int damage = stack.getOrDefault(DataComponents.DAMAGE, 0);
                if (damage == 0) {
                    stack.set(DataComponents.DAMAGE, 1);
                } else {
                    stack.shrink(1);
                    ItemStack bottle = new ItemStack(ModItems.EMPTY_TEARS_BOTTLE.get());
                    if (!player.getInventory().add(bottle)) {
                        player.drop(bottle, false);
                    }
                }
            }

            level.playSound(null, pos, SoundEvents.BOTTLE_EMPTY, SoundSource.BLOCKS, 1.0F, 1.0F);
        }

        return ItemInteractionResult.sidedSuccess(level.isClientSide);
    }

    /**
     * Take potion from cauldron with glass bottle.
     */
    private static ItemInteractionResult takeBottleFromCauldron(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, ItemStack stack) {
        // On the client, success is returned at once; the server does all the work.
        if (level.isClientSide) return ItemInteractionResult.sidedSuccess(true);

        // Read contents from the block entity
        PotionContents contents = PotionContents.EMPTY;
        // Without a block entity the bottle still fills, carrying EMPTY contents.
        BlockEntity be = level.getBlockEntity(pos);
        if (be instanceof PotionCauldronBlockEntity potionBE) {
            contents = potionBE.getPotionContents();
        }

        // The taken potion is always a regular potion item, whatever item was poured in, so a big
        // bottle's contents come back as ordinary potions.
        ItemStack filledBottle = new ItemStack(Items.POTION);
        filledBottle.set(DataComponents.POTION_CONTENTS, contents);

        // If the glass bottle was the last in the stack, the filled bottle takes its place in the
        // hand. Otherwise it goes to the inventory, or is dropped when the inventory is full.
        stack.shrink(1);
        if (stack.isEmpty()) {
            player.setItemInHand(hand, filledBottle);
        } else if (!player.getInventory().add(filledBottle)) {
            player.drop(filledBottle, false);
        }

        // Each bottle takes one level. For example, level 1 minus one is 0, which turns the
        // cauldron back into an empty vanilla cauldron and discards its contents.
        int newLevel = state.getValue(LayeredCauldronBlock.LEVEL) - 1;
        if (newLevel <= 0) {
            level.setBlockAndUpdate(pos, Blocks.CAULDRON.defaultBlockState());
        } else {
            level.setBlockAndUpdate(pos, state.setValue(LayeredCauldronBlock.LEVEL, newLevel));
        }
        // The fill sound plays at the cauldron for nearby players, as the other cauldron handlers
        // do.
        level.playSound(null, pos, SoundEvents.BOTTLE_FILL, SoundSource.BLOCKS, 1.0F, 1.0F);

        return ItemInteractionResult.sidedSuccess(false);
    }

    /**
     * Subscribed through the game-bus registration of this instance in the constructor.
     */
    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {
        LOGGER.info("HELLO from server starting");
    }

    /**
     * Burn time is in ticks. At 400 ticks, unstable dust lasts long enough for a standard furnace
     * to smell two items at 200 ticks each. Other items keep their default burn time.
     */
    @SubscribeEvent
    public void onFurnaceFuelBurnTime(FurnaceFuelBurnTimeEvent event) {
        if (event.getItemStack().is(ModItems.UNSTABLE_DUST.get())) {
            event.setBurnTime(400);
        }
    }

    /**
     * Register network payloads for C2S packets.
     */
    public void registerPayloads(RegisterPayloadHandlersEvent event) {
        // The string is the payload protocol version for this registrar. Both payloads are
        // client-to-server only, and each handler just passes its payload and context on to the
        // packet class.
        PayloadRegistrar registrar = event.registrar("1.0.0");

        // Register the bag potion usage packet (C2S)
        registrar.playToServer(
                UseBagPotionPacket.TYPE,
                UseBagPotionPacket.STREAM_CODEC,
                (payload, context) -> UseBagPotionPacket.handle(payload, context)
        );

        // Register the lore book session packet (C2S)
        registrar.playToServer(
                LoreBookSessionPacket.TYPE,
                LoreBookSessionPacket.STREAM_CODEC,
                (payload, context) -> LoreBookSessionPacket.handle(payload, context)
        );
    }
}
