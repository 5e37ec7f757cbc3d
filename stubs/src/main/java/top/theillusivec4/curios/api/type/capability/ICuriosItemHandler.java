// Stand-in for Curios.
package top.theillusivec4.curios.api.type.capability;

import java.util.*;
import java.util.function.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import top.theillusivec4.curios.api.*;
import top.theillusivec4.curios.api.type.inventory.*;

public interface ICuriosItemHandler {
	Map<String, ICurioStacksHandler> getCurios();
	LivingEntity getWearer();

	default Optional<ICurioStacksHandler> getStacksHandler(String identifier) { return Optional.ofNullable(getCurios().get(identifier)); }

	default List<SlotResult> findCurios(Predicate<ItemStack> filter) {
		List<SlotResult> found = new ArrayList<>();
		getCurios().forEach((id, handler) -> {
			for (int i = 0; i < handler.getSlots(); i++) {
				ItemStack stack = handler.getStacks().getStackInSlot(i);
				// Every result is marked non-cosmetic and visible here; Curios takes visibility
				// from the slot's render toggle.
				if (!stack.isEmpty() && filter.test(stack)) found.add(new SlotResult(new SlotContext(id, getWearer(), i, false, true), stack));
			}
		});
		return found;
	}

	default List<SlotResult> findCurios(Item item) { return findCurios(stack -> stack.is(item)); }
	default Optional<SlotResult> findFirstCurio(Item item) { return findCurios(item).stream().findFirst(); }
}
