// Stand-in for Minecraft 1.21.1.
package net.minecraft.locale;

import com.google.gson.*;
import java.io.*;
import java.util.*;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.resources.*;

public abstract class Language {
	private static Language instance;
	public static synchronized Language getInstance() {
		if (instance == null) instance = loadDefault();
		return instance;
	}
	public abstract String getOrDefault(String key, String fallback);
	public String getOrDefault(String key) { return getOrDefault(key, key); }

	/**
	 * Lazily merges every pack's en_us.json on first use; the game loads its default language
	 * eagerly and swaps it through inject.
	 */
	private static Language loadDefault() {
		Map<String, String> map = new HashMap<>();
		for (Resource r : new MultiPackResourceManager(PackType.CLIENT_RESOURCES).listResources("lang", id -> id.getPath().endsWith("/en_us.json")).values()) {
			try (Reader reader = r.openAsReader()) {
				JsonObject o = JsonParser.parseReader(reader).getAsJsonObject();
				o.entrySet().forEach(e -> map.put(e.getKey(), e.getValue().getAsString()));
			} catch (IOException e) { throw new UncheckedIOException(e); }
		}
		return new Language() {
			@Override public String getOrDefault(String key, String fallback) { return map.getOrDefault(key, fallback); }
		};
	}
}
