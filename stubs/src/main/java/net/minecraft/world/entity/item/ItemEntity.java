// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
	private ItemStack item = ItemStack.EMPTY;
	private int pickupDelay;

	public ItemEntity(EntityType<? extends ItemEntity> type, Level level) { super(type, level); }

	public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
		this(level, x, y, z, stack, level.random.nextDouble() * 0.2 - 0.1, 0.2, level.random.nextDouble() * 0.2 - 0.1);
	}

	public ItemEntity(Level level, double x, double y, double z, ItemStack stack, double dx, double dy, double dz) {
		this(EntityType.ITEM, level);
		setPos(x, y, z);
		setDeltaMovement(dx, dy, dz);
		item = stack;
	}

	public ItemStack getItem() { return item; }
	public void setItem(ItemStack stack) { item = stack; }
	public void setPickUpDelay(int ticks) { pickupDelay = ticks; }
	public void setDefaultPickUpDelay() { pickupDelay = 10; }
	@Override protected double getDefaultGravity() { return 0.04; }

	@Override
	public void tick() {
		if (item.isEmpty()) { discard(); return; }
		super.tick();
		if (pickupDelay > 0 && pickupDelay != 32767) pickupDelay--;
		applyGravity();
		move(getDeltaMovement());
		double drag = onGround() ? 0.588 : 0.98;
		setDeltaMovement(getDeltaMovement().x * drag, getDeltaMovement().y * 0.98, getDeltaMovement().z * drag);
		// The fixed 6000-tick age is used here, whereas NeoForge takes the lifespan from the item.
		if (!level().isClientSide && tickCount >= 6000) discard();
	}

	/**
	 * Unlike NeoForge, no pickup events are posted and there is no check of an owner or target
	 * player.
	 */
	public void playerTouch(Player player) { if (!level().isClientSide && pickupDelay == 0 && !isRemoved() && player.getInventory().add(item) && item.isEmpty()) discard(); }
}
