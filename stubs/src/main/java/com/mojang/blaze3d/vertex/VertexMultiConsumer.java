// Stand-in for Mojang libraries.
package com.mojang.blaze3d.vertex;

public class VertexMultiConsumer {
	// Both consumers drop vertices, so the combined one does too.
	public static VertexConsumer create(VertexConsumer first, VertexConsumer second) { return new VertexConsumer() {}; }
}
