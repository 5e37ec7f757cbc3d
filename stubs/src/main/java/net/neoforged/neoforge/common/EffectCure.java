// Stand-in for NeoForge 21.1.
package net.neoforged.neoforge.common;


public record EffectCure(String name) {
	// Stand-in: each cure is made once, as an EffectCures constant
	public static EffectCure get(String name) { return new EffectCure(name); }
}
