// Stand-in for Minecraft 1.21.1.
package net.minecraft.core.particles;

public record ColorParticleOption(ParticleType<ColorParticleOption> type, int color) implements ParticleOptions {
	public static ColorParticleOption create(ParticleType<ColorParticleOption> type, int argb) { return new ColorParticleOption(type, argb); }
	public static ColorParticleOption create(ParticleType<ColorParticleOption> type, float r, float g, float b) {
		return create(type, 0xFF000000 | Math.round(r * 255) << 16 | Math.round(g * 255) << 8 | Math.round(b * 255));
	}
	@Override public ParticleType<ColorParticleOption> getType() { return type; }
}
