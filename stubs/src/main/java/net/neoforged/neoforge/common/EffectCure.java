// Stand-in for NeoForge 21.1.
package net.neoforged.neoforge.common;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public record EffectCure(String name) {
	private static final Map<String, EffectCure> CURES = new ConcurrentHashMap<>();

	public static EffectCure get(String name) { return CURES.computeIfAbsent(name, EffectCure::new); }
}
