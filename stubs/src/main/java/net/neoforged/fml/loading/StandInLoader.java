// Stand-in for NeoForge 21.1 (net.neoforged): stand-in only, no such class in FML; the loader doing FML's part.
package net.neoforged.fml.loading;

import java.lang.reflect.*;
import java.net.*;
import java.nio.charset.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import net.minecraft.client.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.neoforged.api.distmarker.*;
import net.neoforged.bus.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.*;
import net.neoforged.fml.common.*;
import net.neoforged.fml.event.lifecycle.*;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.network.event.*;
import net.neoforged.neoforge.registries.*;

public final class StandInLoader {
	private static final Pattern MOD_ID = Pattern.compile("^\\s*modId\\s*=\\s*\"([^\"]+)\"");
	private static final Map<String, ModContainer> MODS = new LinkedHashMap<>();
	private static final List<Class<?>> CLASSES = new ArrayList<>(), REGISTERED_SUBSCRIBERS = new ArrayList<>();
	private static boolean commonLoaded, clientLoaded;
	public static synchronized void load(Dist dist) {
		if (!commonLoaded) {
			commonLoaded = true;
			Bootstrap.bootStrap();
			Objects.requireNonNull(NeoForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS); // NeoForge's registries join the root registry
			scan();
			attach(dist, false);
			Set<ResourceKey<? extends Registry<?>>> order = new LinkedHashSet<>(List.of(Registries.DATA_COMPONENT_TYPE, Registries.SOUND_EVENT,
					Registries.PARTICLE_TYPE, Registries.MOB_EFFECT, Registries.BLOCK, Registries.ITEM));
			BuiltInRegistries.REGISTRY.forEach(registry -> order.add(registry.key()));
			for (ResourceKey<? extends Registry<?>> key : order) postModBus(new RegisterEvent(key, BuiltInRegistries.REGISTRY.get(key.location())));
			postModBus(new RegisterPayloadHandlersEvent());
			setup(new FMLCommonSetupEvent());
		}
		if (dist.isClient() && !clientLoaded) {
			clientLoaded = true;
			attach(dist, true);
			Minecraft mc = Minecraft.getInstance();
			postModBus(new RegisterKeyMappingsEvent(mc.options));
			postModBus(new RegisterColorHandlersEvent.Block(mc.getBlockColors()));
			postModBus(new RegisterColorHandlersEvent.Item(mc.getItemColors(), mc.getBlockColors()));
			postModBus(new RegisterRenderBuffersEvent(new HashSet<>()));
			postModBus(new EntityRenderersEvent.RegisterRenderers());
			postModBus(new RegisterShadersEvent(mc.getResourceManager()));
			postModBus(new RegisterMenuScreensEvent());
			postModBus(new RegisterClientTooltipComponentFactoriesEvent());
			setup(new FMLClientSetupEvent());
		}
	}
	// Common phase: what runs on both dists (or on the server dist); client phase: what is client-only
	private static boolean on(Dist[] dists, Dist dist, boolean clientPhase) {
		return clientPhase ? dists.length == 1 && dists[0] == Dist.CLIENT : List.of(dists).contains(Dist.DEDICATED_SERVER) && (dists.length > 1 || !dist.isClient());
	}
	private static void attach(Dist dist, boolean clientPhase) {
		for (Class<?> c : CLASSES) {
			Mod mod = c.getAnnotation(Mod.class);
			if (mod != null && on(mod.dist(), dist, clientPhase)) construct(c, mod.value(), dist);
		}
		for (Class<?> c : CLASSES) {
			EventBusSubscriber sub = c.getAnnotation(EventBusSubscriber.class);
			if (sub == null || !on(sub.value(), dist, clientPhase)) continue;
			(sub.bus() == EventBusSubscriber.Bus.MOD ? container(sub.modid().isEmpty() ? MODS.keySet().iterator().next() : sub.modid()).getEventBus() : NeoForge.EVENT_BUS).register(c);
			REGISTERED_SUBSCRIBERS.add(c);
		}
	}
	private static void postModBus(Event event) { MODS.values().forEach(mod -> mod.getEventBus().post(event)); }
	private static void setup(ParallelDispatchEvent event) { postModBus(event); event.runEnqueuedWork(); }
	private static void construct(Class<?> modClass, String modId, Dist dist) {
		ModContainer mod = container(modId);
		Constructor<?> constructor = modClass.getDeclaredConstructors()[0];
		// Any parameter type other than IEventBus or ModContainer receives the Dist here, where
		// FML refuses unsupported constructor parameters.
		Object[] args = Arrays.stream(constructor.getParameterTypes()).map(t -> t == IEventBus.class ? mod.getEventBus() : t == ModContainer.class ? mod : dist).toArray();
		try {
			constructor.setAccessible(true);
			constructor.newInstance(args);
		} catch (ReflectiveOperationException e) { throw new IllegalStateException("Failed to construct mod " + modClass.getName(), e); }
	}
	private static ModContainer container(String modId) { return Objects.requireNonNull(MODS.get(modId), () -> "No neoforge.mods.toml declares mod " + modId); }
	// Class directories only: the [[mods]] ids of each neoforge.mods.toml, and the @Mod / @EventBusSubscriber classes beside it
	private static void scan() {
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		try {
			for (URL toml : Collections.list(loader.getResources("META-INF/neoforge.mods.toml"))) {
				boolean inMods = false;
				for (String line : new String(toml.openStream().readAllBytes(), StandardCharsets.UTF_8).split("\\R")) {
					if (line.strip().startsWith("[")) inMods = line.strip().equals("[[mods]]");
					Matcher m = MOD_ID.matcher(line);
					if (inMods && m.find()) MODS.putIfAbsent(m.group(1), new ModContainer(m.group(1), new EventBus()));
				}
				Path root = Path.of(toml.toURI()).getParent().getParent();
				for (Path p : Files.walk(root).filter(f -> f.toString().endsWith(".class")).sorted().toList()) {
					String name = root.relativize(p).toString().replace('/', '.').replace('\\', '.');
					Class<?> c = Class.forName(name.substring(0, name.length() - 6), false, loader);
					if (c.isAnnotationPresent(Mod.class) || c.isAnnotationPresent(EventBusSubscriber.class)) CLASSES.add(c);
				}
			}
		} catch (Exception e) { throw new IllegalStateException(e); }
	}
	public static Map<String, ModContainer> mods() { return Collections.unmodifiableMap(MODS); }
	public static List<Class<?>> registeredSubscribers() { return List.copyOf(REGISTERED_SUBSCRIBERS); }
}
