// Stand-in for Minecraft 1.21.1.
package net.minecraft.core.cauldron;

import it.unimi.dsi.fastutil.objects.Object2ObjectOpenHashMap;
import java.util.Map;
import java.util.function.Predicate;
import net.minecraft.core.*;
import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.*;
import net.minecraft.stats.Stats;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.item.alchemy.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import static net.minecraft.world.level.block.LayeredCauldronBlock.LEVEL;

@FunctionalInterface
public interface CauldronInteraction {
	InteractionMap EMPTY = newInteractionMap("empty");
	InteractionMap WATER = newInteractionMap("water");

	ItemInteractionResult interact(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, ItemStack stack);

	static InteractionMap newInteractionMap(String name) {
		Object2ObjectOpenHashMap<Item, CauldronInteraction> map = new Object2ObjectOpenHashMap<>();
		map.defaultReturnValue((state, level, pos, player, hand, stack) -> ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION);
		return new InteractionMap(name, map);
	}

	/**
	 * Registers only the water bucket, empty bucket and bottle interactions of the empty and water
	 * maps; the game's bootstrap also adds lava, powder snow and dye-washing ones.
	 */
	static void bootStrap() {
		if (EMPTY.map().containsKey(Items.WATER_BUCKET)) return;
		CauldronInteraction fillWater = (state, level, pos, player, hand, stack) -> emptyBucket(level, pos, player, hand, stack,
				Blocks.WATER_CAULDRON.defaultBlockState().setValue(LEVEL, 3), SoundEvents.BUCKET_EMPTY);
		EMPTY.map().put(Items.WATER_BUCKET, fillWater);
		WATER.map().put(Items.WATER_BUCKET, fillWater);
		EMPTY.map().put(Items.POTION, (state, level, pos, player, hand, stack) -> !isWater(stack) ? ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION
				: apply(level, pos, player, hand, stack, new ItemStack(Items.GLASS_BOTTLE), Stats.USE_CAULDRON, Blocks.WATER_CAULDRON.defaultBlockState(), SoundEvents.BOTTLE_EMPTY, GameEvent.FLUID_PLACE));
		WATER.map().put(Items.BUCKET, (state, level, pos, player, hand, stack) -> fillBucket(state, level, pos, player, hand, stack,
				new ItemStack(Items.WATER_BUCKET), s -> s.getValue(LEVEL) == 3, SoundEvents.BUCKET_FILL));
		WATER.map().put(Items.GLASS_BOTTLE, (state, level, pos, player, hand, stack) -> apply(level, pos, player, hand, stack, PotionContents.createItemStack(Items.POTION, Potions.WATER),
				Stats.USE_CAULDRON, state.getValue(LEVEL) == 1 ? Blocks.CAULDRON.defaultBlockState() : state.setValue(LEVEL, state.getValue(LEVEL) - 1), SoundEvents.BOTTLE_FILL, GameEvent.FLUID_PICKUP));
		WATER.map().put(Items.POTION, (state, level, pos, player, hand, stack) -> state.getValue(LEVEL) == 3 || !isWater(stack) ? ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION
				: apply(level, pos, player, hand, stack, new ItemStack(Items.GLASS_BOTTLE), Stats.USE_CAULDRON, state.cycle(LEVEL), SoundEvents.BOTTLE_EMPTY, GameEvent.FLUID_PLACE));
	}

	static ItemInteractionResult fillBucket(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, ItemStack empty, ItemStack filled,
											Predicate<BlockState> statePredicate, SoundEvent fillSound) {
		if (!statePredicate.test(state)) return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
		return apply(level, pos, player, hand, empty, filled, Stats.USE_CAULDRON, Blocks.CAULDRON.defaultBlockState(), fillSound, GameEvent.FLUID_PICKUP);
	}

	static ItemInteractionResult emptyBucket(Level level, BlockPos pos, Player player, InteractionHand hand, ItemStack filled, BlockState newState, SoundEvent emptySound) {
		return apply(level, pos, player, hand, filled, new ItemStack(Items.BUCKET), Stats.FILL_CAULDRON, newState, emptySound, GameEvent.FLUID_PLACE);
	}

	private static boolean isWater(ItemStack stack) {
		PotionContents contents = stack.get(DataComponents.POTION_CONTENTS);
		return contents != null && contents.is(Potions.WATER);
	}

	private static ItemInteractionResult apply(Level level, BlockPos pos, Player player, InteractionHand hand, ItemStack used, ItemStack result, ResourceLocation stat,
											   BlockState next, SoundEvent sound, Holder<GameEvent> event) {
		if (!level.isClientSide) {
			Item item = used.getItem();
			player.setItemInHand(hand, ItemUtils.createFilledResult(used, player, result));
			player.awardStat(stat);
			player.awardStat(Stats.ITEM_USED.get(item));
			level.setBlockAndUpdate(pos, next);
			level.playSound(null, pos, sound, SoundSource.BLOCKS, 1.0F, 1.0F);
			level.gameEvent(null, event, pos);
		}
		return ItemInteractionResult.sidedSuccess(level.isClientSide);
	}

	record InteractionMap(String name, Map<Item, CauldronInteraction> map) {}
}
