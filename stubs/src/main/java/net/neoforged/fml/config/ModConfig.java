// Stand-in for NeoForge 21.1.
package net.neoforged.fml.config;

import net.neoforged.fml.ModContainer;

public final class ModConfig {
	private final Type type;
	private final IConfigSpec spec;
	private final ModContainer container;

	public ModConfig(Type type, IConfigSpec spec, ModContainer container) {
		this.type = type;
		this.spec = spec;
		this.container = container;
	}

	public Type getType() { return type; }
	public IConfigSpec getSpec() { return spec; }
	public String getModId() { return container.getModId(); }

	public enum Type { COMMON, CLIENT, SERVER, STARTUP }
}
