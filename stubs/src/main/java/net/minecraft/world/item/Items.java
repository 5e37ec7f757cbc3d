// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.level.block.*;
import net.minecraft.world.item.Item.Properties;

// Stand-in: the flower items and the sixteen dyes are registered by the loops below (Blocks.POPPY.asItem(), DyeItem.byColor(c)).
public class Items {
	/**
	 * Registers a BlockItem for air here; in the game the air item is an AirItem, which is a plain
	 * item and not a block item.
	 */
	public static final Item AIR = block(Blocks.AIR);
	public static final Item STONE = block(Blocks.STONE);
	public static final Item OBSIDIAN = block(Blocks.OBSIDIAN);
	public static final Item CRYING_OBSIDIAN = block(Blocks.CRYING_OBSIDIAN);
	public static final Item CRAFTING_TABLE = block(Blocks.CRAFTING_TABLE);
	public static final Item CAULDRON = block(Blocks.CAULDRON);
	public static final Item TURTLE_HELMET = register("turtle_helmet", new ArmorItem(ArmorItem.Type.HELMET, new Properties().durability(275)));
	public static final Item IRON_SWORD = register("iron_sword", new SwordItem(new Properties().durability(250)));
	public static final Item IRON_CHESTPLATE = register("iron_chestplate", new ArmorItem(ArmorItem.Type.CHESTPLATE, new Properties().durability(240)));
	public static final Item GOLD_INGOT = item("gold_ingot");
	public static final Item BUCKET = register("bucket", new Item(new Properties().stacksTo(16)));
	/**
	 * A plain Item here, unlike the game's water bucket, which places water when used.
	 */
	public static final Item WATER_BUCKET = register("water_bucket", new Item(new Properties().craftRemainder(BUCKET).stacksTo(1)));
	/**
	 * A plain Item here; in the game the redstone item places redstone wire.
	 */
	public static final Item REDSTONE = item("redstone");
	public static final Item LEATHER = item("leather");
	public static final Item MILK_BUCKET = register("milk_bucket", new MilkBucketItem(new Properties().craftRemainder(BUCKET).stacksTo(1)));
	public static final Item BOOK = item("book");
	public static final Item GLOWSTONE_DUST = item("glowstone_dust");
	public static final Item PUFFERFISH = item("pufferfish");
	public static final Item GHAST_TEAR = item("ghast_tear");
	public static final Item BREAD = register("bread", new Item(new Properties().component(DataComponents.FOOD, new FoodProperties(5, 6.0F, false))));
	public static final Item NETHER_WART = item("nether_wart");
	/**
	 * Carries no default potion contents component here, unlike the game, so a new potion stack
	 * has none until one is set.
	 */
	public static final Item POTION = register("potion", new PotionItem(new Properties().stacksTo(1)));
	public static final Item GLASS_BOTTLE = item("glass_bottle");
	public static final Item SPIDER_EYE = item("spider_eye");
	public static final Item GUNPOWDER = item("gunpowder");
	public static final Item STRING = item("string");
	public static final Item FERMENTED_SPIDER_EYE = item("fermented_spider_eye");
	public static final Item BLAZE_POWDER = item("blaze_powder");
	public static final Item MAGMA_CREAM = item("magma_cream");
	public static final Item GLISTERING_MELON_SLICE = item("glistering_melon_slice");
	public static final Item GOLDEN_CARROT = item("golden_carrot");
	public static final Item RABBIT_FOOT = item("rabbit_foot");
	/**
	 * Horse armour is a body-type ArmorItem here; the game uses its animal armour item class for
	 * it.
	 */
	public static final Item IRON_HORSE_ARMOR = horseArmor("iron");
	public static final Item GOLDEN_HORSE_ARMOR = horseArmor("golden");
	public static final Item DIAMOND_HORSE_ARMOR = horseArmor("diamond");
	public static final Item LEATHER_HORSE_ARMOR = horseArmor("leather");
	public static final Item SPLASH_POTION = register("splash_potion", new ThrowablePotionItem(new Properties().stacksTo(1)));
	public static final Item LINGERING_POTION = register("lingering_potion", new ThrowablePotionItem(new Properties().stacksTo(1)));
	public static final Item PHANTOM_MEMBRANE = item("phantom_membrane");
	public static final Item SUGAR = item("sugar");

	static {
		for (Block b : BuiltInRegistries.BLOCK) if (b instanceof FlowerBlock || b instanceof TallFlowerBlock) block(b);
		for (DyeColor c : DyeColor.values()) register(c.getName() + "_dye", new DyeItem(c, new Properties()));
	}

	private static Item item(String name) { return register(name, new Item(new Properties())); }
	private static Item horseArmor(String kind) { return register(kind + "_horse_armor", new ArmorItem(ArmorItem.Type.BODY, new Properties().stacksTo(1))); }
	private static Item block(Block block) { return register(BuiltInRegistries.BLOCK.getKey(block).getPath(), new BlockItem(block, new Properties())); }
	private static Item register(String name, Item item) { return Registry.register(BuiltInRegistries.ITEM, ResourceLocation.withDefaultNamespace(name), item); }
}
