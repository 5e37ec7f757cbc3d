/*
 * Sends both of the item renderer's foil buffer lookups to InfusedDyeGlint, which can then draw a
 * coloured glint for dyed items. Each redirect takes the target call's arguments and then the
 * leading arguments of render itself, which Mixin appends. That gives the helper the stack and the
 * display context that vanilla does not pass to these calls.
 */
package com.daldezo.eternaltears.mixin;

import com.daldezo.eternaltears.client.InfusedDyeGlint;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(ItemRenderer.class)
public abstract class ItemRendererMixin {
	/**
	 * The extra ItemStack parameter is the stack argument of render, captured by Mixin, so the
	 * glint colour can come from the item being drawn.
	 */
	@Redirect(method = "render", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/renderer/entity/ItemRenderer;getFoilBuffer(Lnet/minecraft/client/renderer/MultiBufferSource;Lnet/minecraft/client/renderer/RenderType;ZZ)Lcom/mojang/blaze3d/vertex/VertexConsumer;"))
	private VertexConsumer eternalTears$foilBuffer(MultiBufferSource buffers, RenderType type, boolean itemGlint, boolean hasFoil,
												   ItemStack stack) {
		return InfusedDyeGlint.foilBuffer(buffers, type, itemGlint, hasFoil, stack);
	}

	/**
	 * This redirect captures the display context as well as the stack. The direct buffer path
	 * receives both.
	 */
	@Redirect(method = "render", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/renderer/entity/ItemRenderer;getFoilBufferDirect(Lnet/minecraft/client/renderer/MultiBufferSource;Lnet/minecraft/client/renderer/RenderType;ZZ)Lcom/mojang/blaze3d/vertex/VertexConsumer;"))
	private VertexConsumer eternalTears$foilBufferDirect(MultiBufferSource buffers, RenderType type, boolean itemGlint, boolean hasFoil,
														 ItemStack stack, ItemDisplayContext displayContext) {
		return InfusedDyeGlint.foilBufferDirect(buffers, type, itemGlint, hasFoil, stack, displayContext);
	}
}
