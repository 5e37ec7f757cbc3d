// Stand-in for Curios.
package top.theillusivec4.curios.api;

import java.util.*;

import net.minecraft.core.registries.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

import top.theillusivec4.curios.api.type.capability.*;
import top.theillusivec4.curios.api.type.inventory.*;
import top.theillusivec4.curios.common.CuriosSlotData;

public final class CuriosApi {
	public static final String MODID = "curios";
	private static final Map<LivingEntity, ICuriosItemHandler> INVENTORIES = new WeakHashMap<>();

	public static synchronized Optional<ICuriosItemHandler> getCuriosInventory(LivingEntity entity) {
		ICuriosItemHandler handler = INVENTORIES.get(entity);
		if (handler == null) {
			Map<String, Integer> slots = CuriosSlotData.slotsFor(BuiltInRegistries.ENTITY_TYPE.getKey(entity.getType()));
			if (slots.isEmpty()) return Optional.empty();
			Map<String, ICurioStacksHandler> curios = new LinkedHashMap<>();
			slots.forEach((id, size) -> curios.put(id, new StacksHandler(id, size)));
			handler = new Inventory(entity, Map.copyOf(curios));
			INVENTORIES.put(entity, handler);
		}
		return Optional.of(handler);
	}

	public static boolean isStackValid(SlotContext slotContext, ItemStack stack) {
		boolean tagged = stack.is(TagKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath(MODID, slotContext.identifier())))
				|| stack.is(TagKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath(MODID, "curio")));
		return tagged && (!(stack.getItem() instanceof ICurioItem curio) || curio.canEquip(slotContext, stack));
	}

	private record Inventory(LivingEntity getWearer, Map<String, ICurioStacksHandler> getCurios) implements ICuriosItemHandler {}

	private record StacksHandler(String getIdentifier, IDynamicStackHandler getStacks) implements ICurioStacksHandler {
		StacksHandler(String id, int size) { this(id, new Stacks(new ItemStack[size])); }

		@Override public int getSlots() { return getStacks.getSlots(); }
	}

	private record Stacks(ItemStack[] items) implements IDynamicStackHandler {
		@Override public int getSlots() { return items.length; }
		@Override public ItemStack getStackInSlot(int slot) { return items[slot] == null ? ItemStack.EMPTY : items[slot]; }
		@Override public void setStackInSlot(int slot, ItemStack stack) { items[slot] = stack; }
	}
}
