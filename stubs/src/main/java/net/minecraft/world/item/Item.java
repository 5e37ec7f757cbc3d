// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.item;

import java.util.*;
import javax.annotation.Nullable;
import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.Util;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.Block;

public class Item implements ItemLike {
	public static final Map<Block, Item> BY_BLOCK = new HashMap<>();
	private final DataComponentMap components;
	@Nullable private final Item craftingRemainingItem;

	public Item(Properties properties) {
		this.components = properties.components.build();
		this.craftingRemainingItem = properties.craftingRemainingItem;
	}

	public static Item byBlock(Block block) { return BY_BLOCK.getOrDefault(block, Items.AIR); }
	@Override public Item asItem() { return this; }
	public Holder.Reference<Item> builtInRegistryHolder() { return BuiltInRegistries.ITEM.getResourceKey(this).flatMap(BuiltInRegistries.ITEM::getHolder).orElseThrow(); }
	public DataComponentMap components() { return components; }
	public ItemStack getDefaultInstance() { return new ItemStack(this); }

	// Food starts being eaten when the player can eat; other items do nothing.
	public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
		ItemStack stack = player.getItemInHand(hand);
		FoodProperties food = stack.get(DataComponents.FOOD);
		if (food == null) return InteractionResultHolder.pass(stack);
		if (!player.canEat(food.canAlwaysEat())) return InteractionResultHolder.fail(stack);
		player.startUsingItem(hand);
		return InteractionResultHolder.consume(stack);
	}
	public InteractionResult useOn(UseOnContext context) { return InteractionResult.PASS; }
	// Food is eaten when its use time ends: the eater's hunger is fed and one is used up.
	public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) {
		FoodProperties food = stack.get(DataComponents.FOOD);
		if (food == null) return stack;
		// Food effects and eating sounds are left out in this stub, unlike Minecraft, where eating
		// also gives the food's effects and plays sounds.
		if (entity instanceof Player player) player.getFoodData().eat(food);
		stack.consume(1, entity);
		return stack;
	}
	public int getUseDuration(ItemStack stack, LivingEntity entity) { FoodProperties food = stack.get(DataComponents.FOOD); return food == null ? 0 : food.eatDurationTicks(); }
	public UseAnim getUseAnimation(ItemStack stack) { return stack.has(DataComponents.FOOD) ? UseAnim.EAT : UseAnim.NONE; }
	public void inventoryTick(ItemStack stack, Level level, Entity entity, int slotId, boolean isSelected) { }
	public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) { }
	public boolean isFoil(ItemStack stack) { return stack.isEnchanted(); }
	public boolean overrideStackedOnOther(ItemStack stack, Slot slot, ClickAction action, Player player) { return false; }
	public boolean overrideOtherStackedOnMe(ItemStack stack, ItemStack other, Slot slot, ClickAction action, Player player, SlotAccess access) { return false; }

	public ItemStack getCraftingRemainingItem(ItemStack stack) { return hasCraftingRemainingItem(stack) ? new ItemStack(craftingRemainingItem) : ItemStack.EMPTY; }
	public boolean hasCraftingRemainingItem(ItemStack stack) { return craftingRemainingItem != null; }

	public String getDescriptionId() { return Util.makeDescriptionId("item", BuiltInRegistries.ITEM.getKey(this)); }
	public String getDescriptionId(ItemStack stack) { return getDescriptionId(); }
	public Component getName(ItemStack stack) { return Component.translatable(getDescriptionId(stack)); }

	public static class Properties {
		/**
		 * Only stack size, rarity and enchantments are set by default in this stub, unlike
		 * Minecraft, whose default item components also include lore, repair cost and attribute
		 * modifiers.
		 */
		final DataComponentMap.Builder components = DataComponentMap.builder()
				.set(DataComponents.MAX_STACK_SIZE, 64).set(DataComponents.RARITY, Rarity.COMMON)
				.set(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY);
		@Nullable Item craftingRemainingItem;

		public Properties stacksTo(int max) { return component(DataComponents.MAX_STACK_SIZE, max); }
		public Properties durability(int max) { return component(DataComponents.MAX_DAMAGE, max).stacksTo(1).component(DataComponents.DAMAGE, 0); }
		public Properties craftRemainder(Item item) { craftingRemainingItem = item; return this; }
		public Properties rarity(Rarity rarity) { return component(DataComponents.RARITY, rarity); }
		public <T> Properties component(DataComponentType<T> type, T value) { components.set(type, value); return this; }
	}

	public interface TooltipContext {
		@Nullable HolderLookup.Provider registries();
		default float tickRate() { return 20.0F; }
		/**
		 * The tick rate stays 20 in this stub, unlike Minecraft, where a context made from a level
		 * reports that level's tick rate.
		 */
		static TooltipContext of(Level level) { return level::registryAccess; }
	}
}
