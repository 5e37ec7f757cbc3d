// Stand-in for Minecraft 1.21.1.
package net.minecraft.util;

import java.util.Random;

// Stand-in: one implementation over java.util.Random (seedable for reproducible runs).
public interface RandomSource {
	static RandomSource create() { return create(new Random().nextLong()); }
	static RandomSource create(long seed) {
		Random r = new Random(seed);
		return new RandomSource() {
			@Override public int nextInt(int bound) { return r.nextInt(bound); }
			@Override public float nextFloat() { return r.nextFloat(); }
			@Override public double nextDouble() { return r.nextDouble(); }
			@Override public void setSeed(long seed) { r.setSeed(seed); }
		};
	}
	int nextInt(int bound);
	float nextFloat();
	double nextDouble();
	void setSeed(long seed);
	default double triangle(double center, double spread) { return center + spread * (nextDouble() - nextDouble()); }
}
