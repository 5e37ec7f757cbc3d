// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.entity.player;

import java.util.*;
import java.util.function.Predicate;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Container;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.*;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.ArmorHurtEvent;

public class Inventory implements Container {
	public static final int SLOT_OFFHAND = 40;
	public static final int[] ALL_ARMOR_SLOTS = {0, 1, 2, 3};
	private static final EquipmentSlot[] ARMOR_BY_INDEX = {EquipmentSlot.FEET, EquipmentSlot.LEGS, EquipmentSlot.CHEST, EquipmentSlot.HEAD};
	public final NonNullList<ItemStack> items = NonNullList.withSize(36, ItemStack.EMPTY);
	public final NonNullList<ItemStack> armor = NonNullList.withSize(4, ItemStack.EMPTY);
	public final NonNullList<ItemStack> offhand = NonNullList.withSize(1, ItemStack.EMPTY);
	private final List<NonNullList<ItemStack>> compartments = List.of(items, armor, offhand);
	public int selected;
	public final Player player;

	public Inventory(Player player) { this.player = player; }
	public Component getDisplayName() { return Component.translatable("container.inventory"); }
	public ItemStack getSelected() { return selected >= 0 && selected < 9 ? items.get(selected) : ItemStack.EMPTY; }

	public int getFreeSlot() { return firstMatching(ItemStack::isEmpty); }
	private int firstMatching(Predicate<ItemStack> test) { for (int i = 0; i < 36; i++) if (test.test(items.get(i))) return i; return -1; }

	public int getSlotWithRemainingSpace(ItemStack stack) {
		Predicate<ItemStack> fits = here -> !here.isEmpty() && ItemStack.isSameItemSameComponents(here, stack) && here.isStackable() && here.getCount() < getMaxStackSize(here);
		return fits.test(getItem(selected)) ? selected : fits.test(getItem(SLOT_OFFHAND)) ? SLOT_OFFHAND : firstMatching(fits);
	}

	public boolean contains(ItemStack stack) {
		for (List<ItemStack> list : compartments) for (ItemStack here : list) if (!here.isEmpty() && ItemStack.isSameItemSameComponents(here, stack)) return true;
		return false;
	}

	public boolean add(ItemStack stack) { return add(-1, stack); }

	public boolean add(int slot, ItemStack stack) {
		if (stack.isEmpty()) return false;
		int before = stack.getCount();
		while (!stack.isEmpty()) {
			int to = slot != -1 ? slot : getSlotWithRemainingSpace(stack);
			if (to == -1) to = getFreeSlot();
			int left = to == -1 ? stack.getCount() : addResource(to, stack);
			if (left == stack.getCount()) break;
			stack.setCount(left);
		}
		if (stack.getCount() == before && player.hasInfiniteMaterials()) { stack.setCount(0); return true; }
		return stack.getCount() < before;
	}

	private int addResource(int slot, ItemStack stack) {
		ItemStack here = getItem(slot);
		if (here.isEmpty()) { here = stack.copyWithCount(0); setItem(slot, here); }
		int move = Math.max(0, Math.min(stack.getCount(), getMaxStackSize(here) - here.getCount()));
		here.grow(move);
		return stack.getCount() - move;
	}

	public void placeItemBackInInventory(ItemStack stack) {
		while (!stack.isEmpty()) {
			int slot = getSlotWithRemainingSpace(stack);
			if (slot == -1) slot = getFreeSlot();
			if (slot == -1) { player.drop(stack, false); return; }
			stack.setCount(addResource(slot, stack));
		}
	}

	public void tick() {
		for (List<ItemStack> list : compartments) for (int i = 0; i < list.size(); i++) if (!list.get(i).isEmpty()) list.get(i).inventoryTick(player.level(), player, i, selected == i);
	}

	public void dropAll() {
		for (List<ItemStack> list : compartments) for (int i = 0; i < list.size(); i++) if (!list.get(i).isEmpty()) player.drop(list.set(i, ItemStack.EMPTY), true, false);
	}

	public void hurtArmor(DamageSource source, float damage, int[] slots) {
		if (damage <= 0.0F) return;
		EnumMap<EquipmentSlot, ArmorHurtEvent.ArmorEntry> entries = new EnumMap<>(EquipmentSlot.class);
		// Unlike the game, fire damage does not skip fire-resistant armour here.
		for (int index : slots) if (armor.get(index).getItem() instanceof ArmorItem) entries.put(ARMOR_BY_INDEX[index], new ArmorHurtEvent.ArmorEntry(armor.get(index), Math.max(1.0F, damage / 4.0F)));
		if (entries.isEmpty()) return;
		ArmorHurtEvent event = NeoForge.EVENT_BUS.post(new ArmorHurtEvent(entries, player));
		if (event.isCanceled()) return;
		for (EquipmentSlot slot : entries.keySet()) {
			Float newDamage = event.getNewDamage(slot);
			if (newDamage != null) event.getArmorItemStack(slot).hurtAndBreak((int) newDamage.floatValue(), player, slot);
		}
	}

	// Slots saved as the game does: 0-35 items, 100-103 armour, 150 offhand.
	public ListTag save(ListTag list) {
		for (int i = 0; i < 41; i++) {
			if (getItem(i).isEmpty()) continue;
			CompoundTag entry = new CompoundTag();
			entry.putByte("Slot", (byte) (i < 36 ? i : i < 40 ? i + 64 : 150));
			list.add(getItem(i).save(player.registryAccess(), entry));
		}
		return list;
	}

	public void load(ListTag list) {
		clearContent();
		for (int i = 0; i < list.size(); i++) {
			CompoundTag entry = list.getCompound(i);
			int slot = entry.getByte("Slot") & 255;
			setItem(slot < 36 ? slot : slot < 104 ? slot - 64 : slot == 150 ? 40 : -1, ItemStack.parse(player.registryAccess(), entry).orElse(ItemStack.EMPTY));
		}
	}

	private NonNullList<ItemStack> compartmentOf(int slot) { return slot < 36 ? items : slot < 40 ? armor : offhand; }
	private int indexIn(int slot) { return slot < 36 ? slot : slot < 40 ? slot - 36 : slot - 40; }

	@Override public int getContainerSize() { return 41; }
	@Override public boolean isEmpty() { return compartments.stream().allMatch(list -> list.stream().allMatch(ItemStack::isEmpty)); }
	@Override public ItemStack getItem(int slot) { return slot >= 0 && slot < 41 ? compartmentOf(slot).get(indexIn(slot)) : ItemStack.EMPTY; }
	@Override public void setItem(int slot, ItemStack stack) { if (slot >= 0 && slot < 41) compartmentOf(slot).set(indexIn(slot), stack); }
	@Override public ItemStack removeItem(int slot, int amount) { return amount <= 0 ? ItemStack.EMPTY : getItem(slot).split(amount); }
	@Override public ItemStack removeItemNoUpdate(int slot) { ItemStack here = getItem(slot); setItem(slot, ItemStack.EMPTY); return here; }
	/**
	 * Empty here, whereas the game's inventory counts each change.
	 */
	@Override public void setChanged() {}
	@Override public boolean stillValid(Player player) { return !this.player.isRemoved() && player.distanceToSqr(this.player) <= 64.0; }
	@Override public void clearContent() { compartments.forEach(List::clear); }
}
