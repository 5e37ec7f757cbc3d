// Stand-in for Minecraft 1.21.1.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.*;

public interface MultiBufferSource {
	VertexConsumer getBuffer(RenderType type);

	class BufferSource implements MultiBufferSource {
		private final Map<RenderType, Counter> buffers = new LinkedHashMap<>();

		@Override public VertexConsumer getBuffer(RenderType type) { return buffers.computeIfAbsent(type, t -> new Counter()); }
		public int vertexCount(RenderType type) { return buffers.containsKey(type) ? buffers.get(type).vertices : 0; }
		public void endBatch() { buffers.clear(); }
	}

	final class Counter implements VertexConsumer {
		private int vertices;
		public VertexConsumer addVertex(float x, float y, float z) { vertices++; return this; }
		public VertexConsumer setColor(int r, int g, int b, int a) { return this; }
		public VertexConsumer setUv(float u, float v) { return this; }
		public VertexConsumer setOverlay(int overlay) { return this; }
		public VertexConsumer setLight(int light) { return this; }
		public VertexConsumer setNormal(float x, float y, float z) { return this; }
	}
}
