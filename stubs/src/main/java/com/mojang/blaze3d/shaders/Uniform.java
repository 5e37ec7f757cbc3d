// Stand-in for Mojang libraries.
package com.mojang.blaze3d.shaders;

public class Uniform extends AbstractUniform {
	private final float[] values;

	public Uniform(float[] defaults) { this.values = defaults.clone(); }

	public float[] getFloatBuffer() { return values.clone(); }

	@Override
	public void set(float x, float y, float z, float w) { System.arraycopy(new float[] {x, y, z, w}, 0, values, 0, Math.min(4, values.length)); }
}
