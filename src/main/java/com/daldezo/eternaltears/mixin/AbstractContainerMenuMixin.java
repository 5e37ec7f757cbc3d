package com.daldezo.eternaltears.mixin;

import com.daldezo.eternaltears.access.BrewingStandOwnerAccess;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(AbstractContainerMenu.class)
public abstract class AbstractContainerMenuMixin {
	// A player's click that puts the ingredient into a brewing stand makes that player its brewing owner
	// (BaseContainerBlockEntityMixin clears the owner whenever the ingredient slot is set)
	@Inject(method = "clicked", at = @At("TAIL"))
	private void eternalTears$setBrewingOwner(int slotId, int button, ClickType clickType, Player player, CallbackInfo ci) {
		// Runs at TAIL, so slot contents already reflect this click.
		for (Slot slot : ((AbstractContainerMenu) (Object) this).slots) {
			// Container slot 3 is the brewing stand's ingredient slot. Only the first click after
			// the owner is cleared sets it. A shift-click counts even though slotId is then the
			// source slot.
			if (slot.container instanceof BrewingStandOwnerAccess access && slot.getContainerSlot() == 3 && slot.hasItem()
					&& access.eternalTears$getBrewingOwner() == null && (slot.index == slotId || clickType == ClickType.QUICK_MOVE)) {
				access.eternalTears$setBrewingOwner(player.getUUID());
			}
		}
	}
}
