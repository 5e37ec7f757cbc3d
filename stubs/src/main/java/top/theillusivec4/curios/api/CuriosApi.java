// Stand-in for Curios.
package top.theillusivec4.curios.api;

import java.util.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.tags.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import top.theillusivec4.curios.api.type.capability.*;
import top.theillusivec4.curios.api.type.inventory.*;
import top.theillusivec4.curios.common.*;

public final class CuriosApi {
	private static final Map<LivingEntity, ICuriosItemHandler> INVENTORIES = new WeakHashMap<>();

	// An entity's curios, one slot per slot type its entity type is given (CuriosSlotData), kept per entity.
	public static synchronized Optional<ICuriosItemHandler> getCuriosInventory(LivingEntity entity) {
		Set<String> slots = CuriosSlotData.slotsFor(BuiltInRegistries.ENTITY_TYPE.getKey(entity.getType()));
		if (slots.isEmpty()) return Optional.empty();
		// Each slot type holds one stack here, and the inventory lives only in this map, so it is
		// not saved with the entity as Curios does.
		return Optional.of(INVENTORIES.computeIfAbsent(entity, e -> {
			Map<String, ICurioStacksHandler> curios = new LinkedHashMap<>();
			for (String id : slots) curios.put(id, new StacksHandler(id, new Stacks(new ItemStack[] {ItemStack.EMPTY})));
			return new Inventory(e, curios);
		}));
	}

	// A stack fits a slot type when tagged curios:<slot type> (or curios:curio) and its item agrees.
	public static boolean isStackValid(SlotContext slotContext, ItemStack stack) {
		boolean tagged = stack.is(TagKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath("curios", slotContext.identifier()))) || stack.is(TagKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath("curios", "curio")));
		return tagged && (!(stack.getItem() instanceof ICurioItem curio) || curio.canEquip(slotContext, stack));
	}

	private record Inventory(LivingEntity getWearer, Map<String, ICurioStacksHandler> getCurios) implements ICuriosItemHandler {}

	private record StacksHandler(String getIdentifier, IDynamicStackHandler getStacks) implements ICurioStacksHandler {
		@Override public int getSlots() { return getStacks.getSlots(); }
	}

	private record Stacks(ItemStack[] items) implements IDynamicStackHandler {
		@Override public int getSlots() { return items.length; }
		@Override public ItemStack getStackInSlot(int slot) { return items[slot]; }
		@Override public void setStackInSlot(int slot, ItemStack stack) { items[slot] = stack; }
	}
}
