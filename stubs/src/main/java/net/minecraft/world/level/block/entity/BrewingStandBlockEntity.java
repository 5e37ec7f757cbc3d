// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.alchemy.PotionBrewing;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.event.EventHooks;

public class BrewingStandBlockEntity extends BaseContainerBlockEntity {
	public static final int FUEL_USES = 20;
	private NonNullList<ItemStack> items = NonNullList.withSize(5, ItemStack.EMPTY);
	int brewTime;
	int fuel;
	private Item ingredient;
	protected final ContainerData dataAccess = new ContainerData() {
		@Override public int get(int i) { return i == 0 ? brewTime : i == 1 ? fuel : 0; }
		@Override public void set(int i, int v) { if (i == 0) brewTime = v; else if (i == 1) fuel = v; }
		@Override public int getCount() { return 2; }
	};

	public BrewingStandBlockEntity(BlockPos pos, BlockState state) { super(BlockEntityType.BREWING_STAND, pos, state); }

	@Override protected Component getDefaultName() { return Component.translatable("container.brewing"); }
	@Override public int getContainerSize() { return items.size(); }
	@Override protected NonNullList<ItemStack> getItems() { return items; }

	/**
	 * Unlike the game, ticking never updates the stand's has-bottle block-state properties.
	 */
	public static void serverTick(Level level, BlockPos pos, BlockState state, BrewingStandBlockEntity be) {
		ItemStack fuelStack = be.items.get(4);
		if (be.fuel <= 0 && fuelStack.is(Items.BLAZE_POWDER)) {
			be.fuel = FUEL_USES;
			fuelStack.shrink(1);
			be.setChanged();
		}
		boolean brewable = isBrewable(level.potionBrewing(), be.items);
		ItemStack ingredientStack = be.items.get(3);
		if (be.brewTime > 0) {
			be.brewTime--;
			if (be.brewTime == 0 && brewable) doBrew(level, pos, be.items);
			else if (!brewable || !ingredientStack.is(be.ingredient)) be.brewTime = 0;
			be.setChanged();
		} else if (brewable && be.fuel > 0) {
			be.fuel--;
			be.brewTime = 400;
			be.ingredient = ingredientStack.getItem();
			be.setChanged();
		}
	}

	private static boolean isBrewable(PotionBrewing brewing, NonNullList<ItemStack> items) {
		ItemStack ingredient = items.get(3);
		if (ingredient.isEmpty() || !brewing.isIngredient(ingredient)) return false;
		for (int i = 0; i < 3; i++) if (!items.get(i).isEmpty() && brewing.hasMix(items.get(i), ingredient)) return true;
		return false;
	}

	private static void doBrew(Level level, BlockPos pos, NonNullList<ItemStack> items) {
		if (EventHooks.onPotionAttemptBrew(items)) return;
		ItemStack ingredient = items.get(3);
		PotionBrewing brewing = level.potionBrewing();
		for (int i = 0; i < 3; i++) items.set(i, brewing.mix(ingredient, items.get(i)));
		EventHooks.onPotionBrewed(items);
		if (ingredient.hasCraftingRemainingItem()) {
			ItemStack remainder = ingredient.getCraftingRemainingItem();
			ingredient.shrink(1);
			if (ingredient.isEmpty()) ingredient = remainder;
			else Containers.dropItemStack(level, pos.getX(), pos.getY(), pos.getZ(), remainder);
		} else {
			ingredient.shrink(1);
		}
		items.set(3, ingredient);
		level.levelEvent(1035, pos, 0);
	}

	@Override
	protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
		items = NonNullList.withSize(5, ItemStack.EMPTY);
		ContainerHelper.loadAllItems(tag, items, registries);
		brewTime = tag.getShort("BrewTime");
		if (brewTime > 0) ingredient = items.get(3).getItem();
		fuel = tag.getByte("Fuel");
	}

	@Override
	protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
		tag.putShort("BrewTime", (short) brewTime);
		ContainerHelper.saveAllItems(tag, items, registries);
		tag.putByte("Fuel", (byte) fuel);
	}

	@Override
	public boolean canPlaceItem(int slot, ItemStack stack) {
		PotionBrewing brewing = level.potionBrewing();
		return slot == 3 ? brewing.isIngredient(stack) : slot == 4 ? stack.is(Items.BLAZE_POWDER) : (brewing.isInput(stack) || stack.is(Items.GLASS_BOTTLE)) && getItem(slot).isEmpty();
	}

	@Override protected AbstractContainerMenu createMenu(int containerId, Inventory inventory) { return new BrewingStandMenu(containerId, inventory, this, dataAccess); }
}
