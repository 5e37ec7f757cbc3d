// Stand-in for Mojang libraries.
package com.mojang.blaze3d.vertex;

public class DefaultVertexFormat {
	public static final VertexFormat POSITION_TEX = new VertexFormat();
}
