// Stand-in for NeoForge 21.1.
package net.neoforged.bus;

import java.lang.invoke.*;
import java.lang.reflect.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.function.*;
import net.neoforged.bus.api.*;

// Stand-in: listeners run in the order they were added; a canceled event reaches no further listener
public class EventBus implements IEventBus {
	private final List<Listener> listeners = new CopyOnWriteArrayList<>();
	// type null: a lambda; the event classes its cast refuses are learnt (NeoForge reads its generic type)
	private record Listener(Class<?> type, Consumer<Event> action, Set<Class<?>> refused) {}

	@Override
	@SuppressWarnings("unchecked")
	public void register(Object target) {
		boolean statics = target instanceof Class<?>;
		for (Class<?> c = statics ? (Class<?>) target : target.getClass(); c != null; c = statics ? null : c.getSuperclass())
			for (Method m : c.getDeclaredMethods()) {
				if (!m.isAnnotationPresent(SubscribeEvent.class) || Modifier.isStatic(m.getModifiers()) != statics) continue;
				try {
					m.setAccessible(true);
					MethodHandle handle = MethodHandles.lookup().unreflect(m);
					// Takes the first parameter unchecked; NeoForge throws unless the method has
					// exactly one Event parameter.
					listeners.add(new Listener(m.getParameterTypes()[0], MethodHandleProxies.asInterfaceInstance(Consumer.class, statics ? handle : handle.bindTo(target)), null));
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			}
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T extends Event> void addListener(Consumer<T> consumer) { listeners.add(new Listener(null, (Consumer<Event>) consumer, ConcurrentHashMap.newKeySet())); }

	@Override
	public <T extends Event> T post(T event) {
		for (Listener l : listeners) {
			if (event instanceof ICancellableEvent c && c.isCanceled()) break;
			if (l.type() != null ? !l.type().isInstance(event) : l.refused().contains(event.getClass())) continue;
			try {
				l.action().accept(event);
			} catch (ClassCastException e) {
				// the lambda's own cast fails in its hidden frame, so the trace starts here
				StackTraceElement[] trace = e.getStackTrace();
				if (l.type() != null || trace.length == 0 || !trace[0].getClassName().equals(EventBus.class.getName()) && !trace[0].getClassName().contains("$$Lambda")) throw e;
				l.refused().add(event.getClass());
			}
		}
		return event;
	}
}
