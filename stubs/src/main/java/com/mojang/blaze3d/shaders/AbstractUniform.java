// Stand-in for Mojang libraries.
package com.mojang.blaze3d.shaders;

public class AbstractUniform {
	public void set(float x, float y, float z, float w) {}
}
