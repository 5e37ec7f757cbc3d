// Stand-in for Minecraft 1.21.1.
package net.minecraft.server.packs.resources;

import java.io.FileNotFoundException;
import java.util.Optional;
import net.minecraft.resources.ResourceLocation;

@FunctionalInterface
public interface ResourceProvider {
	Optional<Resource> getResource(ResourceLocation location);
	/**
	 * Lacks the game's open and openAsReader defaults.
	 */
	default Resource getResourceOrThrow(ResourceLocation location) throws FileNotFoundException { return getResource(location).orElseThrow(() -> new FileNotFoundException(location.toString())); }
}
