// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.*;
import net.minecraft.world.item.Item.Properties;

public class Items {
	public static final Item AIR = registerBlock(Blocks.AIR);
	public static final Item STONE = registerBlock(Blocks.STONE);
	public static final Item OBSIDIAN = registerBlock(Blocks.OBSIDIAN);
	public static final Item CRYING_OBSIDIAN = registerBlock(Blocks.CRYING_OBSIDIAN);
	public static final Item POPPY = registerBlock(Blocks.POPPY);
	public static final Item ALLIUM = registerBlock(Blocks.ALLIUM);
	public static final Item AZURE_BLUET = registerBlock(Blocks.AZURE_BLUET);
	public static final Item RED_TULIP = registerBlock(Blocks.RED_TULIP);
	public static final Item ORANGE_TULIP = registerBlock(Blocks.ORANGE_TULIP);
	public static final Item WHITE_TULIP = registerBlock(Blocks.WHITE_TULIP);
	public static final Item PINK_TULIP = registerBlock(Blocks.PINK_TULIP);
	public static final Item OXEYE_DAISY = registerBlock(Blocks.OXEYE_DAISY);
	public static final Item CORNFLOWER = registerBlock(Blocks.CORNFLOWER);
	public static final Item LILY_OF_THE_VALLEY = registerBlock(Blocks.LILY_OF_THE_VALLEY);
	public static final Item TORCHFLOWER = registerBlock(Blocks.TORCHFLOWER);
	public static final Item SUNFLOWER = registerBlock(Blocks.SUNFLOWER);
	public static final Item LILAC = registerBlock(Blocks.LILAC);
	public static final Item ROSE_BUSH = registerBlock(Blocks.ROSE_BUSH);
	public static final Item PEONY = registerBlock(Blocks.PEONY);
	public static final Item CRAFTING_TABLE = registerBlock(Blocks.CRAFTING_TABLE);
	public static final Item TURTLE_HELMET = register("turtle_helmet", new ArmorItem(ArmorItem.Type.HELMET, new Properties().durability(ArmorItem.Type.HELMET.getDurability(25))));
	public static final Item IRON_SWORD = register("iron_sword", new SwordItem(new Properties().durability(250)));
	public static final Item IRON_CHESTPLATE = register("iron_chestplate", new ArmorItem(ArmorItem.Type.CHESTPLATE, new Properties().durability(ArmorItem.Type.CHESTPLATE.getDurability(15))));
	public static final Item GOLD_INGOT = item("gold_ingot");
	public static final Item BUCKET = register("bucket", new Item(new Properties().stacksTo(16)));
	public static final Item WATER_BUCKET = register("water_bucket", new Item(new Properties().craftRemainder(BUCKET).stacksTo(1)));
	public static final Item REDSTONE = item("redstone");
	public static final Item LEATHER = item("leather");
	public static final Item MILK_BUCKET = register("milk_bucket", new MilkBucketItem(new Properties().craftRemainder(BUCKET).stacksTo(1)));
	public static final Item BOOK = item("book");
	public static final Item GLOWSTONE_DUST = item("glowstone_dust");
	public static final Item PUFFERFISH = item("pufferfish");
	public static final Item WHITE_DYE = dye(DyeColor.WHITE);
	public static final Item ORANGE_DYE = dye(DyeColor.ORANGE);
	public static final Item MAGENTA_DYE = dye(DyeColor.MAGENTA);
	public static final Item LIGHT_BLUE_DYE = dye(DyeColor.LIGHT_BLUE);
	public static final Item YELLOW_DYE = dye(DyeColor.YELLOW);
	public static final Item LIME_DYE = dye(DyeColor.LIME);
	public static final Item PINK_DYE = dye(DyeColor.PINK);
	public static final Item GRAY_DYE = dye(DyeColor.GRAY);
	public static final Item LIGHT_GRAY_DYE = dye(DyeColor.LIGHT_GRAY);
	public static final Item CYAN_DYE = dye(DyeColor.CYAN);
	public static final Item PURPLE_DYE = dye(DyeColor.PURPLE);
	public static final Item BLUE_DYE = dye(DyeColor.BLUE);
	public static final Item BROWN_DYE = dye(DyeColor.BROWN);
	public static final Item GREEN_DYE = dye(DyeColor.GREEN);
	public static final Item RED_DYE = dye(DyeColor.RED);
	public static final Item BLACK_DYE = dye(DyeColor.BLACK);
	public static final Item GHAST_TEAR = item("ghast_tear");
	public static final Item NETHER_WART = item("nether_wart");
	public static final Item POTION = register("potion", new PotionItem(new Properties().stacksTo(1)));
	public static final Item GLASS_BOTTLE = item("glass_bottle");
	public static final Item SPIDER_EYE = item("spider_eye");
	public static final Item GUNPOWDER = item("gunpowder");
	public static final Item STRING = item("string");
	public static final Item FERMENTED_SPIDER_EYE = item("fermented_spider_eye");
	public static final Item BLAZE_POWDER = item("blaze_powder");
	public static final Item MAGMA_CREAM = item("magma_cream");
	public static final Item CAULDRON = registerBlock(Blocks.CAULDRON);
	public static final Item GLISTERING_MELON_SLICE = item("glistering_melon_slice");
	public static final Item GOLDEN_CARROT = item("golden_carrot");
	public static final Item RABBIT_FOOT = item("rabbit_foot");
	public static final Item IRON_HORSE_ARMOR = register("iron_horse_armor", new ArmorItem(ArmorItem.Type.BODY, new Properties().stacksTo(1)));
	public static final Item GOLDEN_HORSE_ARMOR = register("golden_horse_armor", new ArmorItem(ArmorItem.Type.BODY, new Properties().stacksTo(1)));
	public static final Item DIAMOND_HORSE_ARMOR = register("diamond_horse_armor", new ArmorItem(ArmorItem.Type.BODY, new Properties().stacksTo(1)));
	public static final Item LEATHER_HORSE_ARMOR = register("leather_horse_armor", new ArmorItem(ArmorItem.Type.BODY, new Properties().stacksTo(1)));
	public static final Item SPLASH_POTION = register("splash_potion", new ThrowablePotionItem(new Properties().stacksTo(1)));
	public static final Item LINGERING_POTION = register("lingering_potion", new ThrowablePotionItem(new Properties().stacksTo(1)));
	public static final Item PHANTOM_MEMBRANE = item("phantom_membrane");
	public static final Item SUGAR = item("sugar");

	private static Item item(String name) { return register(name, new Item(new Properties())); }
	private static Item dye(DyeColor color) { return register(color.getName() + "_dye", new DyeItem(color, new Properties())); }
	private static Item registerBlock(Block block) { return registerBlock(new BlockItem(block, new Properties())); }
	private static Item registerBlock(BlockItem item) { return register(BuiltInRegistries.BLOCK.getKey(item.getBlock()).getPath(), item); }
	private static Item register(String name, Item item) { return Registry.register(BuiltInRegistries.ITEM, ResourceLocation.withDefaultNamespace(name), item); }
}
