// Stand-in for NeoForge 21.1.
package net.neoforged.neoforge.event.entity.living;

import java.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.neoforged.bus.api.*;

public class ArmorHurtEvent extends LivingEvent implements ICancellableEvent {
	private final EnumMap<EquipmentSlot, ArmorEntry> armorEntries;
	public ArmorHurtEvent(EnumMap<EquipmentSlot, ArmorEntry> armorMap, LivingEntity entity) { super(entity); this.armorEntries = armorMap; }
	public ItemStack getArmorItemStack(EquipmentSlot slot) { return armorEntries.containsKey(slot) ? armorEntries.get(slot).armorItemStack : ItemStack.EMPTY; }
	public Float getNewDamage(EquipmentSlot slot) { return armorEntries.containsKey(slot) ? armorEntries.get(slot).newDamage : null; }
	public Map<EquipmentSlot, ArmorEntry> getArmorMap() { return armorEntries; }
	public void setNewDamage(EquipmentSlot slot, float damage) { if (armorEntries.containsKey(slot)) armorEntries.get(slot).newDamage = damage; }
	public static class ArmorEntry {
		public ItemStack armorItemStack;
		public float newDamage;
		/**
		 * Only newDamage takes the damage; NeoForge also keeps originalDamage.
		 */
		public ArmorEntry(ItemStack armorStack, float damageIn) { this.armorItemStack = armorStack; this.newDamage = damageIn; }
	}
}
