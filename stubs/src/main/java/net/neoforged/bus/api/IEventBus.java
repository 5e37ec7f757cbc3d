// Stand-in for NeoForge 21.1.
package net.neoforged.bus.api;

import java.util.function.*;

public interface IEventBus {
	void register(Object target);
	<T extends Event> void addListener(Consumer<T> consumer);
	<T extends Event> T post(T event);
}
