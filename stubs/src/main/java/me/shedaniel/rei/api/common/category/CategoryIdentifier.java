// Stand-in for REI.
package me.shedaniel.rei.api.common.category;

import me.shedaniel.rei.api.common.display.Display;

import net.minecraft.resources.ResourceLocation;

public final class CategoryIdentifier<D extends Display> {
	private final ResourceLocation location;

	private CategoryIdentifier(ResourceLocation location) { this.location = location; }

	public static <D extends Display> CategoryIdentifier<D> of(String namespace, String path) { return of(ResourceLocation.fromNamespaceAndPath(namespace, path)); }
	public static <D extends Display> CategoryIdentifier<D> of(ResourceLocation location) { return new CategoryIdentifier<>(location); }

	public ResourceLocation getIdentifier() { return location; }
	@Override public boolean equals(Object o) { return o instanceof CategoryIdentifier<?> c && c.location.equals(location); }
	@Override public int hashCode() { return location.hashCode(); }
	@Override public String toString() { return location.toString(); }
}
