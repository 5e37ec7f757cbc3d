// Stand-in for NeoForge 21.1 (net.neoforged): stand-in only, no such class in FML; the loader doing FML's part.
package net.neoforged.fml.loading;

import java.io.*;
import java.lang.reflect.Constructor;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.Stream;
import net.minecraft.client.Minecraft;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.*;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.Bootstrap;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.EventBus;
import net.neoforged.bus.api.*;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.*;
import net.neoforged.fml.event.lifecycle.*;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.*;

public final class StandInLoader {
	private static final Pattern MOD_ID = Pattern.compile("^\\s*modId\\s*=\\s*\"([^\"]+)\"");
	private static final Map<String, ModContainer> MODS = new LinkedHashMap<>();
	private static final List<Class<?>> MOD_CLASSES = new ArrayList<>();
	private static final List<Class<?>> SUBSCRIBERS = new ArrayList<>();
	private static final List<Class<?>> REGISTERED_SUBSCRIBERS = new ArrayList<>();
	private static boolean commonLoaded;
	private static boolean clientLoaded;

	public static synchronized void load(Dist dist) {
		if (!commonLoaded) {
			commonLoaded = true;
			loadCommon(dist);
		}
		if (dist.isClient() && !clientLoaded) {
			clientLoaded = true;
			loadClient();
		}
	}

	private static void loadCommon(Dist dist) {
		Bootstrap.bootStrap();
		Objects.requireNonNull(NeoForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS); // NeoForge's registries join the root registry
		scan();
		for (Class<?> c : MOD_CLASSES) if (common(c.getAnnotation(Mod.class).dist(), dist)) construct(c, dist);
		for (Class<?> c : SUBSCRIBERS) if (common(c.getAnnotation(EventBusSubscriber.class).value(), dist)) subscribe(c);
		Set<ResourceKey<? extends Registry<?>>> order = new LinkedHashSet<>(List.of(Registries.DATA_COMPONENT_TYPE, Registries.SOUND_EVENT,
				Registries.PARTICLE_TYPE, Registries.MOB_EFFECT, Registries.BLOCK, Registries.ITEM));
		BuiltInRegistries.REGISTRY.forEach(registry -> order.add(registry.key()));
		for (ResourceKey<? extends Registry<?>> key : order) postModBus(new RegisterEvent(key, BuiltInRegistries.REGISTRY.get(key.location())));
		postModBus(new RegisterPayloadHandlersEvent());
		setup(new FMLCommonSetupEvent());
	}

	private static void loadClient() {
		for (Class<?> c : MOD_CLASSES) if (clientOnly(c.getAnnotation(Mod.class).dist())) construct(c, Dist.CLIENT);
		for (Class<?> c : SUBSCRIBERS) if (clientOnly(c.getAnnotation(EventBusSubscriber.class).value())) subscribe(c);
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

	private static boolean common(Dist[] dists, Dist dist) {
		List<Dist> list = List.of(dists);
		return list.containsAll(List.of(Dist.values())) || !dist.isClient() && list.equals(List.of(dist));
	}

	private static boolean clientOnly(Dist[] dists) { return List.of(dists).equals(List.of(Dist.CLIENT)); }

	private static void postModBus(Event event) { MODS.values().forEach(mod -> mod.getEventBus().post(event)); }

	private static void setup(ParallelDispatchEvent event) {
		postModBus(event);
		event.runEnqueuedWork();
	}

	private static void construct(Class<?> modClass, Dist dist) {
		ModContainer mod = container(modClass.getAnnotation(Mod.class).value(), modClass);
		Constructor<?>[] constructors = modClass.getDeclaredConstructors();
		if (constructors.length != 1) throw new IllegalStateException(modClass + " must have exactly one constructor");
		Class<?>[] types = constructors[0].getParameterTypes();
		Object[] args = new Object[types.length];
		for (int i = 0; i < args.length; i++) {
			args[i] = types[i] == IEventBus.class ? mod.getEventBus() : types[i] == ModContainer.class ? mod : types[i] == Dist.class ? dist : null;
			if (args[i] == null) throw new IllegalStateException(modClass + " constructor takes an unsupported " + types[i].getName());
		}
		try {
			constructors[0].setAccessible(true);
			constructors[0].newInstance(args);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Failed to construct mod " + modClass.getName(), e.getCause() != null ? e.getCause() : e);
		}
	}

	private static void subscribe(Class<?> c) {
		EventBusSubscriber sub = c.getAnnotation(EventBusSubscriber.class);
		String modId = sub.modid().isEmpty() ? MODS.keySet().iterator().next() : sub.modid();
		(sub.bus() == EventBusSubscriber.Bus.MOD ? container(modId, c).getEventBus() : NeoForge.EVENT_BUS).register(c);
		REGISTERED_SUBSCRIBERS.add(c);
	}

	private static ModContainer container(String modId, Class<?> user) {
		ModContainer mod = MODS.get(modId);
		if (mod == null) throw new IllegalStateException(user.getName() + " names mod '" + modId + "', which no neoforge.mods.toml declares");
		return mod;
	}

	private static void scan() {
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		try {
			for (URL toml : Collections.list(loader.getResources("META-INF/neoforge.mods.toml"))) {
				boolean inMods = false;
				for (String line : read(toml.openStream()).split("\\R")) {
					if (line.strip().startsWith("[")) inMods = line.strip().equals("[[mods]]");
					Matcher m = MOD_ID.matcher(line);
					if (inMods && m.find()) MODS.putIfAbsent(m.group(1), new ModContainer(m.group(1), new EventBus()));
				}
				for (Map.Entry<String, String> e : classFiles(toml).entrySet()) {
					if (!e.getValue().contains("Lnet/neoforged/fml/common/Mod;") && !e.getValue().contains("Lnet/neoforged/fml/common/EventBusSubscriber;")) continue;
					Class<?> c = Class.forName(e.getKey(), false, loader);
					if (c.isAnnotationPresent(Mod.class)) MOD_CLASSES.add(c);
					if (c.isAnnotationPresent(EventBusSubscriber.class)) SUBSCRIBERS.add(c);
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		} catch (ReflectiveOperationException | URISyntaxException e) {
			throw new IllegalStateException(e);
		}
		if (MODS.isEmpty()) throw new IllegalStateException("No META-INF/neoforge.mods.toml on the classpath");
	}

	private static String read(InputStream in) throws IOException {
		try (in) {
			return new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
		}
	}

	private static Map<String, String> classFiles(URL toml) throws IOException, URISyntaxException {
		if (!toml.getProtocol().equals("file")) throw new IllegalStateException("Only mods in class directories are loaded: " + toml);
		Path root = Path.of(toml.toURI()).getParent().getParent();
		Map<String, String> out = new TreeMap<>();
		try (Stream<Path> files = Files.walk(root)) {
			for (Path p : files.filter(f -> f.toString().endsWith(".class")).toList())
				out.put(className(root.relativize(p).toString().replace(File.separatorChar, '/')), read(Files.newInputStream(p)));
		}
		return out;
	}

	private static String className(String path) { return path.substring(0, path.length() - 6).replace('/', '.'); }

	public static Map<String, ModContainer> mods() { return Collections.unmodifiableMap(MODS); }
	public static List<Class<?>> subscriberClasses() { return List.copyOf(SUBSCRIBERS); }
	public static List<Class<?>> registeredSubscribers() { return List.copyOf(REGISTERED_SUBSCRIBERS); }
}
