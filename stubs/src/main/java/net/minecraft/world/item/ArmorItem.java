// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.item;

import net.minecraft.world.entity.EquipmentSlot;

// Stand-in: armour material not modelled; the durability is given through the properties.
public class ArmorItem extends Item {
	private final Type type;

	public ArmorItem(Type type, Properties properties) { super(properties); this.type = type; }
	public Type getType() { return type; }
	public EquipmentSlot getEquipmentSlot() { return type.getSlot(); }

	public enum Type {
		HELMET(EquipmentSlot.HEAD, 11), CHESTPLATE(EquipmentSlot.CHEST, 16), LEGGINGS(EquipmentSlot.LEGS, 15), BOOTS(EquipmentSlot.FEET, 13), BODY(EquipmentSlot.BODY, 16);

		private final EquipmentSlot slot;
		private final int unitDurability;
		Type(EquipmentSlot slot, int unitDurability) { this.slot = slot; this.unitDurability = unitDurability; }
		public int getDurability(int durabilityFactor) { return unitDurability * durabilityFactor; }
		public EquipmentSlot getSlot() { return slot; }
	}
}
