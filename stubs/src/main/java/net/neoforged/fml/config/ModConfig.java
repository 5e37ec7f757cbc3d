// Stand-in for NeoForge 21.1.
package net.neoforged.fml.config;

import net.neoforged.fml.*;

public final class ModConfig {
	private final Type type;
	private final IConfigSpec spec;
	public ModConfig(Type type, IConfigSpec spec, ModContainer container) { this.type = type; this.spec = spec; }
	public Type getType() { return type; }
	public IConfigSpec getSpec() { return spec; }
	/**
	 * Only COMMON here; the game also has CLIENT, SERVER and STARTUP.
	 */
	public enum Type { COMMON }
}
