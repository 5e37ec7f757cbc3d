// Stand-in for Mojang libraries.
package com.mojang.blaze3d.vertex;

// Vertices go nowhere in the stand-in; implementations only accept them.
public interface VertexConsumer {
	VertexConsumer addVertex(float x, float y, float z);
	VertexConsumer setColor(int r, int g, int b, int a);
	VertexConsumer setUv(float u, float v);
	VertexConsumer setOverlay(int overlay);
	VertexConsumer setLight(int light);
	VertexConsumer setNormal(float x, float y, float z);

	default VertexConsumer addVertex(PoseStack.Pose pose, float x, float y, float z) {
		var v = pose.pose().transformPosition(x, y, z, new org.joml.Vector3f());
		return addVertex(v.x, v.y, v.z);
	}

	default VertexConsumer setColor(int argb) { return setColor(argb >> 16 & 255, argb >> 8 & 255, argb & 255, argb >>> 24); }

	default VertexConsumer setNormal(PoseStack.Pose pose, float x, float y, float z) {
		var n = pose.normal().transform(x, y, z, new org.joml.Vector3f());
		return setNormal(n.x, n.y, n.z);
	}
}
