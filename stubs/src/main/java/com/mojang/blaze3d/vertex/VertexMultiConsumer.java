// Stand-in for Mojang libraries.
package com.mojang.blaze3d.vertex;

public class VertexMultiConsumer {
	public static VertexConsumer create(VertexConsumer first, VertexConsumer second) { return new Double(first, second); }

	private record Double(VertexConsumer a, VertexConsumer b) implements VertexConsumer {
		public VertexConsumer addVertex(float x, float y, float z) { a.addVertex(x, y, z); b.addVertex(x, y, z); return this; }
		public VertexConsumer setColor(int r, int g, int bl, int al) { a.setColor(r, g, bl, al); b.setColor(r, g, bl, al); return this; }
		public VertexConsumer setUv(float u, float v) { a.setUv(u, v); b.setUv(u, v); return this; }
		public VertexConsumer setOverlay(int o) { a.setOverlay(o); b.setOverlay(o); return this; }
		public VertexConsumer setLight(int l) { a.setLight(l); b.setLight(l); return this; }
		public VertexConsumer setNormal(float x, float y, float z) { a.setNormal(x, y, z); b.setNormal(x, y, z); return this; }
	}
}
