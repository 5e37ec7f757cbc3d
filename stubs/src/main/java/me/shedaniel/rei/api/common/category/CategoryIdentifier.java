// Stand-in for REI.
package me.shedaniel.rei.api.common.category;

import me.shedaniel.rei.api.common.display.*;
import net.minecraft.resources.*;

public record CategoryIdentifier<D extends Display>(ResourceLocation getIdentifier) {
	public static <D extends Display> CategoryIdentifier<D> of(String namespace, String path) { return new CategoryIdentifier<>(ResourceLocation.fromNamespaceAndPath(namespace, path)); }
}
