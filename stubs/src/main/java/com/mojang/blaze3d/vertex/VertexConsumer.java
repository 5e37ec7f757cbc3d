// Stand-in for Mojang libraries.
package com.mojang.blaze3d.vertex;

// Vertices go nowhere in the stand-in: every consumer accepts and drops them.
public interface VertexConsumer {
	default VertexConsumer addVertex(PoseStack.Pose pose, float x, float y, float z) { return this; }
	default VertexConsumer setColor(int argb) { return this; }
	default VertexConsumer setUv(float u, float v) { return this; }
	default VertexConsumer setOverlay(int overlay) { return this; }
	default VertexConsumer setLight(int light) { return this; }
	default VertexConsumer setNormal(PoseStack.Pose pose, float x, float y, float z) { return this; }
}
