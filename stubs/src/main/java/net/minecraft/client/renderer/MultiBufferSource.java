// Stand-in for Minecraft 1.21.1.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.*;

public interface MultiBufferSource {
	VertexConsumer getBuffer(RenderType type);

	class BufferSource implements MultiBufferSource {
		/**
		 * Gives a fresh empty consumer per call; the game batches into shared buffers.
		 */
		@Override public VertexConsumer getBuffer(RenderType type) { return new VertexConsumer() {}; }
	}
}
