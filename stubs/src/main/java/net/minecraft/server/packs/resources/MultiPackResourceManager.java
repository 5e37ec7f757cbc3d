// Stand-in for Minecraft 1.21.1.
package net.minecraft.server.packs.resources;

import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.function.Predicate;
import java.util.jar.JarFile;
import java.util.stream.Stream;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackType;

// Stand-in: every classpath root (directory or jar) is a pack; files under <assets|data>/<namespace>/<path>.
public class MultiPackResourceManager implements ResourceManager {
	private final Map<ResourceLocation, List<Resource>> resources = new TreeMap<>();

	public MultiPackResourceManager(PackType type) {
		String dir = type.getDirectory() + "/";
		for (String root : roots(dir)) {
			File f = new File(root);
			if (f.isDirectory()) {
				Path base = f.toPath().resolve(dir);
				if (!Files.isDirectory(base)) continue;
				try (Stream<Path> files = Files.walk(base)) {
					files.filter(Files::isRegularFile).forEach(p -> add(root, base.relativize(p).toString().replace(File.separatorChar, '/'), () -> Files.newInputStream(p)));
				} catch (IOException e) { throw new UncheckedIOException(e); }
			} else if (f.isFile()) {
				try (JarFile jar = new JarFile(f)) {
					jar.stream().filter(e -> !e.isDirectory() && e.getName().startsWith(dir)).forEach(e -> {
						URI uri = URI.create("jar:" + f.toURI() + "!/" + e.getName());
						add(root, e.getName().substring(dir.length()), () -> uri.toURL().openStream());
					});
				} catch (IOException e) { throw new UncheckedIOException(e); }
			}
		}
	}
	private static Set<String> roots(String dir) {
		Set<String> roots = new LinkedHashSet<>();
		for (String e : System.getProperty("java.class.path", "").split(File.pathSeparator)) if (!e.isEmpty()) roots.add(new File(e).getAbsolutePath());
		try {
			Enumeration<URL> urls = Thread.currentThread().getContextClassLoader().getResources(dir);
			while (urls.hasMoreElements()) {
				String u = urls.nextElement().toString();
				if (u.startsWith("file:")) roots.add(new File(URI.create(u.substring(0, u.length() - dir.length()))).getAbsolutePath());
				else if (u.startsWith("jar:file:")) roots.add(new File(URI.create(u.substring(4, u.indexOf("!/")))).getAbsolutePath());
			}
		} catch (IOException e) { throw new UncheckedIOException(e); }
		return roots;
	}
	private void add(String root, String relative, IoSupplier<java.io.InputStream> stream) {
		int slash = relative.indexOf('/');
		if (slash <= 0) return;
		ResourceLocation id = ResourceLocation.tryParse(relative.substring(0, slash) + ":" + relative.substring(slash + 1));
		if (id == null) return;
		// Files ending in .mcmeta become resources of their own here; the game treats them as
		// metadata of the file they follow.
		List<Resource> stack = resources.computeIfAbsent(id, k -> new ArrayList<>());
		if (stack.stream().noneMatch(r -> r.sourcePackId().equals(root))) stack.add(new Resource(root, stream));
	}
	@Override public Optional<Resource> getResource(ResourceLocation location) { List<Resource> s = resources.get(location); return s == null ? Optional.empty() : Optional.of(s.getLast()); }
	@Override public Map<ResourceLocation, List<Resource>> listResourceStacks(String path, Predicate<ResourceLocation> filter) {
		Map<ResourceLocation, List<Resource>> out = new TreeMap<>();
		resources.forEach((id, stack) -> { if (id.getPath().startsWith(path + "/") && filter.test(id)) out.put(id, Collections.unmodifiableList(stack)); });
		return out;
	}
	@Override public Map<ResourceLocation, Resource> listResources(String path, Predicate<ResourceLocation> filter) {
		Map<ResourceLocation, Resource> out = new TreeMap<>();
		listResourceStacks(path, filter).forEach((id, stack) -> out.put(id, stack.getLast()));
		return out;
	}
}
