/*
 * Lets armour carry a coloured glint. Both redirects work on the same armour piece: the first
 * records which stack is being drawn, and the second picks the glint render type from that stack's
 * colour. It relies on hasFoil being called for a piece before its glint is rendered.
 */
package com.daldezo.eternaltears.mixin;

import com.daldezo.eternaltears.client.ColoredGlintRenderTypes;
import com.daldezo.eternaltears.client.InfusedDyeGlint;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(HumanoidArmorLayer.class)
public abstract class HumanoidArmorLayerMixin {
	/**
	 * Written in the hasFoil redirect and read in the glint redirect. Before any piece is drawn it
	 * holds EMPTY, so the vanilla glint is used.
	 */
	@Unique
	private ItemStack eternalTears$armorStack = ItemStack.EMPTY;

	// Remembers the armour piece being drawn; a coloured glint is drawn even without enchantments
	@Redirect(method = "renderArmorPiece*", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/item/ItemStack;hasFoil()Z"))
	private boolean eternalTears$hasFoil(ItemStack stack) {
		this.eternalTears$armorStack = stack;
		// Vanilla foil is still checked, so enchanted armour keeps its glint. An unenchanted piece
		// with a custom glint now gets one too.
		return stack.hasFoil() || InfusedDyeGlint.hasCustomGlint(stack);
	}

	@Redirect(method = "renderGlint*", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/renderer/RenderType;armorEntityGlint()Lnet/minecraft/client/renderer/RenderType;"))
	private RenderType eternalTears$armorGlint() {
		// The code treats a negative colour as meaning no custom glint, and falls back to the
		// vanilla armour glint.
		int color = InfusedDyeGlint.color(this.eternalTears$armorStack);
		return color < 0 ? RenderType.armorEntityGlint() : ColoredGlintRenderTypes.armor(color);
	}
}
