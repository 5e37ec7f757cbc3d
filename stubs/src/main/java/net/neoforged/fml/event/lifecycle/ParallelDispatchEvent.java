// Stand-in for NeoForge 21.1.
package net.neoforged.fml.event.lifecycle;

import java.util.*;
import java.util.concurrent.*;
import net.neoforged.bus.api.*;

public abstract class ParallelDispatchEvent extends Event {
	private final Map<Runnable, CompletableFuture<Void>> work = new LinkedHashMap<>();
	/**
	 * The same Runnable queued twice runs once here; FML runs the work of each call.
	 */
	public CompletableFuture<Void> enqueueWork(Runnable runnable) { return work.computeIfAbsent(runnable, r -> new CompletableFuture<>()); }
	// Stand-in host: the loader runs the queued work right after the event
	public void runEnqueuedWork() { work.forEach((task, future) -> { task.run(); future.complete(null); }); }
}
