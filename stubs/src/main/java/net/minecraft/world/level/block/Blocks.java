// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.level.block;

import net.minecraft.core.*;
import net.minecraft.core.cauldron.CauldronInteraction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.*;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;

public class Blocks {
	/**
	 * Air is a plain Block marked as air rather than Minecraft's AirBlock, and every entry gets
	 * only the collision and air settings shown, not Minecraft's strength, sound or map colour.
	 */
	public static final Block AIR = register("air", new Block(Properties.of().noCollission().air()));
	public static final Block STONE = register("stone", new Block(Properties.of()));
	public static final Block OBSIDIAN = register("obsidian", new Block(Properties.of()));
	public static final Block CRYING_OBSIDIAN = register("crying_obsidian", new Block(Properties.of()));
	public static final Block MAGMA_BLOCK = register("magma_block", new Block(Properties.of()));
	/**
	 * Water, lava and both fires are plain blocks with no fluid, flow or burning, unlike
	 * Minecraft's liquid and fire blocks.
	 */
	public static final Block WATER = register("water", new Block(Properties.of().noCollission()));
	public static final Block LAVA = register("lava", new Block(Properties.of().noCollission()));
	public static final Block FIRE = register("fire", new Block(Properties.of().noCollission()));
	public static final Block SOUL_FIRE = register("soul_fire", new Block(Properties.of().noCollission()));
	public static final Block CAMPFIRE = register("campfire", new CampfireBlock(true, 1, Properties.of()));
	public static final Block CRAFTING_TABLE = register("crafting_table", new CraftingTableBlock(Properties.of()));
	public static final Block CAULDRON = register("cauldron", new CauldronBlock(Properties.of()));
	public static final Block WATER_CAULDRON = register("water_cauldron", new LayeredCauldronBlock(Biome.Precipitation.RAIN, CauldronInteraction.WATER, Properties.ofFullCopy(CAULDRON)));
	public static final Block CAKE = register("cake", new CakeBlock(Properties.of()));
	public static final Block BREWING_STAND = register("brewing_stand", new BrewingStandBlock(Properties.of()));
	public static final Block POPPY = flower("poppy", MobEffects.NIGHT_VISION, 5.0F);
	public static final Block ALLIUM = flower("allium", MobEffects.FIRE_RESISTANCE, 4.0F);
	public static final Block AZURE_BLUET = flower("azure_bluet", MobEffects.BLINDNESS, 8.0F);
	public static final Block RED_TULIP = flower("red_tulip", MobEffects.WEAKNESS, 9.0F);
	public static final Block ORANGE_TULIP = flower("orange_tulip", MobEffects.WEAKNESS, 9.0F);
	public static final Block WHITE_TULIP = flower("white_tulip", MobEffects.WEAKNESS, 9.0F);
	public static final Block PINK_TULIP = flower("pink_tulip", MobEffects.WEAKNESS, 9.0F);
	public static final Block OXEYE_DAISY = flower("oxeye_daisy", MobEffects.REGENERATION, 8.0F);
	public static final Block CORNFLOWER = flower("cornflower", MobEffects.JUMP, 6.0F);
	public static final Block LILY_OF_THE_VALLEY = flower("lily_of_the_valley", MobEffects.POISON, 12.0F);
	public static final Block TORCHFLOWER = flower("torchflower", MobEffects.NIGHT_VISION, 5.0F);
	public static final Block SUNFLOWER = register("sunflower", new TallFlowerBlock(Properties.of().noCollission()));
	public static final Block LILAC = register("lilac", new TallFlowerBlock(Properties.of().noCollission()));
	public static final Block ROSE_BUSH = register("rose_bush", new TallFlowerBlock(Properties.of().noCollission()));
	public static final Block PEONY = register("peony", new TallFlowerBlock(Properties.of().noCollission()));

	private static Block flower(String name, Holder<MobEffect> effect, float seconds) { return register(name, new FlowerBlock(effect, seconds, Properties.of().noCollission())); }

	public static Block register(String name, Block block) { return Registry.register(BuiltInRegistries.BLOCK, ResourceLocation.withDefaultNamespace(name), block); }
}
