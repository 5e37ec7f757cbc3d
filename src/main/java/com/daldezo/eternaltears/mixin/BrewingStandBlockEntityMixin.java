/*
 * Gives each brewing stand an owner UUID that is saved with the block entity, and replaces vanilla
 * doBrew with its own copy. If the owner is online and wearing an alchemical glove, the copy keeps
 * the ingredient 20% of the time and damages the glove instead. The owner is written in
 * saveAdditional and read back in loadAdditional. The brew fires the NeoForge attempt and brewed
 * events, mixes the three bottle slots, then consumes or keeps the ingredient before cancelling
 * the vanilla body.
 */
package com.daldezo.eternaltears.mixin;

import com.daldezo.eternaltears.access.BrewingStandOwnerAccess;
import com.daldezo.eternaltears.item.AlchemicalGloveBonuses;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Containers;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.alchemy.PotionBrewing;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BrewingStandBlockEntity;
import net.neoforged.neoforge.event.EventHooks;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(BrewingStandBlockEntity.class)
public abstract class BrewingStandBlockEntityMixin implements BrewingStandOwnerAccess {
	@Unique
	private static final String BREWING_OWNER_TAG = "EternalTearsBrewingOwner";
	@Unique
	private static final float REAGENT_SAVING_CHANCE = 0.20F;
	/**
	 * null means the stand has no owner. The container setItem hook resets it when slot 3 is
	 * written.
	 */
	@Unique
	private UUID eternalTears$brewingOwner;

	@Override
	public UUID eternalTears$getBrewingOwner() {
		return this.eternalTears$brewingOwner;
	}

	@Override
	public void eternalTears$setBrewingOwner(UUID owner) {
		// setChanged flags the stand so that a new or cleared owner is written on the next save.
		this.eternalTears$brewingOwner = owner;
		((BrewingStandBlockEntity) (Object) this).setChanged();
	}

	@Inject(method = "saveAdditional", at = @At("TAIL"))
	private void eternalTears$saveOwner(CompoundTag tag, HolderLookup.Provider registries, CallbackInfo ci) {
		// With no owner, no key is written, and load then reads the owner back as null.
		if (this.eternalTears$brewingOwner != null) {
			tag.putUUID(BREWING_OWNER_TAG, this.eternalTears$brewingOwner);
		}
	}

	@Inject(method = "loadAdditional", at = @At("TAIL"))
	private void eternalTears$loadOwner(CompoundTag tag, HolderLookup.Provider registries, CallbackInfo ci) {
		// An absent key resets the field to null instead of keeping an earlier value.
		this.eternalTears$brewingOwner = tag.hasUUID(BREWING_OWNER_TAG) ? tag.getUUID(BREWING_OWNER_TAG) : null;
	}

	/**
	 * Every path ends in ci.cancel(), so the vanilla doBrew body never runs.
	 */
	@Inject(method = "doBrew", at = @At("HEAD"), cancellable = true)
	private static void eternalTears$brewWithPossibleReagentSaving(Level level, BlockPos pos,
																   NonNullList<ItemStack> items, CallbackInfo ci) {
		// A true result means the brew was vetoed, and the slots are left untouched.
		if (EventHooks.onPotionAttemptBrew(items)) {
			ci.cancel();
			return;
		}

		ItemStack ingredient = items.get(3);
		PotionBrewing potionBrewing = level.potionBrewing();
		for (int slot = 0; slot < 3; slot++) {
			items.set(slot, potionBrewing.mix(ingredient, items.get(slot)));
		}

		EventHooks.onPotionBrewed(items);
		boolean preserveIngredient = false;
		// A lookup by UUID only finds online players, and there is no server on the client, so in
		// either case the ingredient is consumed normally.
		if (level.getBlockEntity(pos) instanceof BrewingStandOwnerAccess access
				&& access.eternalTears$getBrewingOwner() != null
				&& level.getServer() != null) {
			ServerPlayer owner = level.getServer().getPlayerList().getPlayer(access.eternalTears$getBrewingOwner());
			// The random draw happens only when the owner is online and gloved, so the 20% applies
			// to those brews alone.
			preserveIngredient = owner != null
					&& AlchemicalGloveBonuses.hasEquippedGlove(owner)
					&& level.random.nextFloat() < REAGENT_SAVING_CHANCE;
		}

		if (!preserveIngredient) {
			// With a remainder item, a last ingredient is replaced by that remainder in the slot.
			// From a larger stack, one is used and the remainder is dropped at the stand.
			if (ingredient.hasCraftingRemainingItem()) {
				ItemStack remainder = ingredient.getCraftingRemainingItem();
				ingredient.shrink(1);
				if (ingredient.isEmpty()) {
					ingredient = remainder;
				} else {
					Containers.dropItemStack(level, pos.getX(), pos.getY(), pos.getZ(), remainder);
				}
			} else {
				ingredient.shrink(1);
			}
		} else if (level.getBlockEntity(pos) instanceof BrewingStandOwnerAccess access
				&& access.eternalTears$getBrewingOwner() != null
				&& level.getServer() != null) {
			// The owner is looked up again because the first lookup's binding was local to the
			// earlier condition. The glove is damaged only when the ingredient was saved.
			ServerPlayer owner = level.getServer().getPlayerList().getPlayer(access.eternalTears$getBrewingOwner());
			if (owner != null) {
				AlchemicalGloveBonuses.damageEquippedGlove(owner);
			}
		}

		// Written back because the ingredient may have been swapped for its remainder.
		items.set(3, ingredient);
		level.levelEvent(1035, pos, 0);
		// Cancelling here stops vanilla from brewing a second time.
		ci.cancel();
	}
}
