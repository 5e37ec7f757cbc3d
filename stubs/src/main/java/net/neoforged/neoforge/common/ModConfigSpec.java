// Stand-in for NeoForge 21.1.
package net.neoforged.neoforge.common;

import net.neoforged.fml.config.*;

// Stand-in: the mod's spec defines no values, so the builder only builds
public class ModConfigSpec implements IConfigSpec {
	public static class Builder {
		public ModConfigSpec build() { return new ModConfigSpec(); }
	}
}
