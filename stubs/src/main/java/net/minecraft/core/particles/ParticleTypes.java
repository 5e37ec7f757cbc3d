// Stand-in for Minecraft 1.21.1.
package net.minecraft.core.particles;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;

/**
 * Registers nine game particle types, without the override-limiter flag the game gives both
 * campfire smokes.
 */
public class ParticleTypes {
	public static final SimpleParticleType BUBBLE = register("bubble");
	public static final SimpleParticleType CAMPFIRE_COSY_SMOKE = register("campfire_cosy_smoke");
	public static final SimpleParticleType CAMPFIRE_SIGNAL_SMOKE = register("campfire_signal_smoke");
	public static final SimpleParticleType ENCHANT = register("enchant");
	public static final SimpleParticleType END_ROD = register("end_rod");
	public static final ParticleType<ColorParticleOption> ENTITY_EFFECT = Registry.register(BuiltInRegistries.PARTICLE_TYPE, "entity_effect", new ParticleType<>());
	public static final SimpleParticleType SMOKE = register("smoke");
	public static final SimpleParticleType SPLASH = register("splash");
	public static final SimpleParticleType WHITE_ASH = register("white_ash");

	private static SimpleParticleType register(String name) { return Registry.register(BuiltInRegistries.PARTICLE_TYPE, name, new SimpleParticleType()); }
}
