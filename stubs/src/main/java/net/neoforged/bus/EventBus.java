// Stand-in for NeoForge 21.1.
package net.neoforged.bus;

import java.lang.invoke.*;
import java.lang.reflect.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.function.Consumer;
import net.neoforged.bus.api.*;

public class EventBus implements IEventBus {
	private final List<Listener> listeners = new CopyOnWriteArrayList<>();

	private record Listener(Class<?> type, EventPriority priority, boolean receiveCanceled, Consumer<Event> action, Map<Class<?>, Boolean> accepts) {}

	@Override
	public void register(Object target) {
		boolean statics = target instanceof Class<?>;
		Class<?> owner = statics ? (Class<?>) target : target.getClass();
		List<Listener> found = new ArrayList<>();
		for (Class<?> c = owner; c != null && c != Object.class; c = statics ? null : c.getSuperclass())
			for (Method m : c.getDeclaredMethods()) {
				SubscribeEvent sub = m.getAnnotation(SubscribeEvent.class);
				if (sub == null || Modifier.isStatic(m.getModifiers()) != statics) continue;
				if (m.getParameterCount() != 1 || !Event.class.isAssignableFrom(m.getParameterTypes()[0]))
					throw new IllegalArgumentException(m + " has @SubscribeEvent but not one Event parameter");
				MethodHandle handle;
				try {
					m.setAccessible(true);
					handle = MethodHandles.lookup().unreflect(m);
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
				MethodHandle bound = statics ? handle : handle.bindTo(target);
				found.add(new Listener(m.getParameterTypes()[0], sub.priority(), sub.receiveCanceled(), e -> invoke(bound, e), null));
			}
		if (found.isEmpty()) throw new IllegalArgumentException(owner + " has no @SubscribeEvent methods");
		listeners.addAll(found);
	}

	private static void invoke(MethodHandle handle, Event event) {
		try {
			handle.invoke(event);
		} catch (RuntimeException | Error e) {
			throw e;
		} catch (Throwable t) {
			throw new RuntimeException(t);
		}
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T extends Event> void addListener(Consumer<T> consumer) {
		listeners.add(new Listener(null, EventPriority.NORMAL, false, (Consumer<Event>) consumer, new ConcurrentHashMap<>()));
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T extends Event> void addListener(Class<T> eventType, Consumer<T> consumer) {
		listeners.add(new Listener(eventType, EventPriority.NORMAL, false, (Consumer<Event>) consumer, null));
	}

	@Override
	public <T extends Event> T post(T event) {
		List<Listener> sorted = new ArrayList<>(listeners);
		sorted.sort(Comparator.comparing(Listener::priority));
		for (Listener l : sorted) {
			if (event instanceof ICancellableEvent c && c.isCanceled() && !l.receiveCanceled()) continue;
			if (l.type() != null) {
				if (l.type().isInstance(event)) l.action().accept(event);
				continue;
			}
			Boolean ok = l.accepts().get(event.getClass());
			if (ok == Boolean.FALSE) continue;
			try {
				l.action().accept(event);
				l.accepts().put(event.getClass(), true);
			} catch (ClassCastException e) {
				if (ok != null || !thrownByLambdaCast(e)) throw e;
				l.accepts().put(event.getClass(), false);
			}
		}
		return event;
	}

	private static boolean thrownByLambdaCast(ClassCastException e) {
		StackTraceElement[] trace = e.getStackTrace();
		if (trace.length == 0) return false;
		String c = trace[0].getClassName();
		return c.contains("$$Lambda") || c.equals(EventBus.class.getName()) && trace[0].getMethodName().equals("post");
	}
}
