// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.item;

// Stand-in: tiers and combat are not modelled (nor for the axe, bow, crossbow, trident and mace).
public class SwordItem extends Item {
	public SwordItem(Properties properties) { super(properties); }
}
