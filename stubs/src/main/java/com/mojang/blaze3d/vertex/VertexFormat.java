// Stand-in for Mojang libraries.
package com.mojang.blaze3d.vertex;

import java.util.List;

public record VertexFormat(List<String> getElementAttributeNames) {
	public enum Mode { QUADS, TRIANGLES, LINES }
}
