// Stand-in for Minecraft 1.21.1.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.*;
import net.minecraft.client.renderer.*;
import net.minecraft.resources.*;

public class ItemRenderer {
	public static final ResourceLocation ENCHANTED_GLINT_ENTITY = ResourceLocation.withDefaultNamespace("textures/misc/enchanted_glint_entity.png");
	public static final ResourceLocation ENCHANTED_GLINT_ITEM = ResourceLocation.withDefaultNamespace("textures/misc/enchanted_glint_item.png");

	public static VertexConsumer getFoilBuffer(MultiBufferSource buffers, RenderType type, boolean isItem, boolean glint) {
		return !glint ? buffers.getBuffer(type) : VertexMultiConsumer.create(buffers.getBuffer(Minecraft.useShaderTransparency() && type == Sheets.translucentItemSheet()
				? RenderType.glintTranslucent() : isItem ? RenderType.glint() : RenderType.entityGlint()), buffers.getBuffer(type));
	}

	public static VertexConsumer getFoilBufferDirect(MultiBufferSource buffers, RenderType type, boolean isItem, boolean glint) {
		return !glint ? buffers.getBuffer(type) : VertexMultiConsumer.create(buffers.getBuffer(isItem ? RenderType.glint() : RenderType.entityGlintDirect()), buffers.getBuffer(type));
	}
}
