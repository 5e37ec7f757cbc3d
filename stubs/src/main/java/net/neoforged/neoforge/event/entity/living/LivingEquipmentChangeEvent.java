// Stand-in for NeoForge 21.1.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;

public class LivingEquipmentChangeEvent extends LivingEvent {
	private final EquipmentSlot slot;
	/**
	 * Drops from and to, which NeoForge exposes.
	 */
	public LivingEquipmentChangeEvent(LivingEntity entity, EquipmentSlot slot, ItemStack from, ItemStack to) { super(entity); this.slot = slot; }
	public EquipmentSlot getSlot() { return slot; }
}
