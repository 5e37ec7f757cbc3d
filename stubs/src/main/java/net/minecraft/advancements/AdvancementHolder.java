// Stand-in for Minecraft 1.21.1.
package net.minecraft.advancements;

import net.minecraft.resources.*;

public record AdvancementHolder(ResourceLocation id, Advancement value) {
	@Override public boolean equals(Object other) { return this == other || other instanceof AdvancementHolder h && id.equals(h.id); }
	@Override public int hashCode() { return id.hashCode(); }
	@Override public String toString() { return id.toString(); }
}
