// Stand-in for Minecraft 1.21.1.
package net.minecraft.client.renderer;

import com.google.gson.*;
import com.mojang.blaze3d.shaders.*;
import com.mojang.blaze3d.vertex.*;
import java.io.*;
import java.util.*;
import net.minecraft.resources.*;
import net.minecraft.server.packs.resources.*;

public class ShaderInstance {
	private static final AbstractUniform DUMMY_UNIFORM = new AbstractUniform();
	private final String name;
	private final Map<String, Uniform> uniforms = new HashMap<>();

	// Reads the program file and opens the vertex and fragment shaders it names, as the game does; nothing is compiled.
	public ShaderInstance(ResourceProvider provider, ResourceLocation location, VertexFormat vertexFormat) throws IOException {
		name = location.toString();
		try (Reader reader = open(provider, location, ".json")) {
			JsonObject root = JsonParser.parseReader(reader).getAsJsonObject();
			open(provider, ResourceLocation.parse(root.get("vertex").getAsString()), ".vsh").close();
			open(provider, ResourceLocation.parse(root.get("fragment").getAsString()), ".fsh").close();
			// Uniforms are made empty; their types, counts and default values, and the samplers,
			// are ignored, unlike the game.
			if (root.has("uniforms")) root.getAsJsonArray("uniforms").forEach(u -> uniforms.put(u.getAsJsonObject().get("name").getAsString(), new Uniform()));
		} catch (RuntimeException e) {
			throw new IOException("Invalid shader " + location, e);
		}
	}

	private static Reader open(ResourceProvider provider, ResourceLocation loc, String ext) throws IOException {
		return provider.getResourceOrThrow(ResourceLocation.fromNamespaceAndPath(loc.getNamespace(), "shaders/core/" + loc.getPath() + ext)).openAsReader();
	}

	public String getName() { return name; }
	public Uniform getUniform(String name) { return uniforms.get(name); }
	public AbstractUniform safeGetUniform(String name) { return uniforms.containsKey(name) ? uniforms.get(name) : DUMMY_UNIFORM; }
}
