/*
 * Hooks setItem on base container block entities. When a brewing stand's slot 3, the slot doBrew
 * uses as the ingredient, is written, it clears that stand's owner.
 */
package com.daldezo.eternaltears.mixin;

import com.daldezo.eternaltears.access.BrewingStandOwnerAccess;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BaseContainerBlockEntity;
import net.minecraft.world.level.block.entity.BrewingStandBlockEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(BaseContainerBlockEntity.class)
public abstract class BaseContainerBlockEntityMixin {
	@Inject(method = "setItem", at = @At("HEAD"))
	private void eternalTears$clearOwnerForAutomatedIngredient(int slot, ItemStack stack, CallbackInfo ci) {
		Object self = this;
		// self goes through Object because the mixin class is unrelated to these types. The owner
		// can only be set again after the slot write, so any setItem to slot 3 leaves the stand
		// ownerless.
		if (slot == 3 && self instanceof BrewingStandBlockEntity
				&& self instanceof BrewingStandOwnerAccess access) {
			access.eternalTears$setBrewingOwner(null);
		}
	}
}
