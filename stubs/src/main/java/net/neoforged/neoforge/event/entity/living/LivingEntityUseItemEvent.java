// Stand-in for NeoForge 21.1.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.neoforged.bus.api.*;

public abstract class LivingEntityUseItemEvent extends LivingEvent {
	private final ItemStack item;
	/**
	 * Fixed here; NeoForge allows setDuration.
	 */
	private final int duration;
	private LivingEntityUseItemEvent(LivingEntity entity, ItemStack item, int duration) { super(entity); this.item = item; this.duration = duration; }
	public ItemStack getItem() { return item; }
	public int getDuration() { return duration; }
	public static class Start extends LivingEntityUseItemEvent implements ICancellableEvent {
		public Start(LivingEntity entity, ItemStack item, int duration) { super(entity, item, duration); }
	}
	public static class Finish extends LivingEntityUseItemEvent {
		private final ItemStack result;
		/**
		 * NeoForge also has setResultStack; this stub does not.
		 */
		public Finish(LivingEntity entity, ItemStack item, int duration, ItemStack result) { super(entity, item, duration); this.result = result; }
		public ItemStack getResultStack() { return result; }
	}
}
