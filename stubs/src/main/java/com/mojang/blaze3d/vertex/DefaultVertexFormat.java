// Stand-in for Mojang libraries.
package com.mojang.blaze3d.vertex;

import java.util.List;

public class DefaultVertexFormat {
	public static final VertexFormat POSITION_TEX = new VertexFormat(List.of("Position", "UV0"));
	public static final VertexFormat NEW_ENTITY = new VertexFormat(List.of("Position", "Color", "UV0", "UV1", "UV2", "Normal"));
}
