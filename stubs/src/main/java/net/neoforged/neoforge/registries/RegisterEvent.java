// Stand-in for NeoForge 21.1.
package net.neoforged.neoforge.registries;

import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.neoforged.bus.api.*;

public class RegisterEvent extends Event {
	private final ResourceKey<? extends Registry<?>> registryKey;
	private final Registry<?> registry;
	public RegisterEvent(ResourceKey<? extends Registry<?>> registryKey, Registry<?> registry) { this.registryKey = registryKey; this.registry = registry; }
	@SuppressWarnings("unchecked")
	public <T> Registry<T> getRegistry(ResourceKey<? extends Registry<T>> key) { return key.equals(registryKey) ? (Registry<T>) registry : null; }
}
