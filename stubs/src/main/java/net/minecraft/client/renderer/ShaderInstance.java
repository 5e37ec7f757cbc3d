// Stand-in for Minecraft 1.21.1.
package net.minecraft.client.renderer;

import com.google.gson.*;
import com.mojang.blaze3d.shaders.*;
import com.mojang.blaze3d.vertex.VertexFormat;

import java.io.*;
import java.util.*;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceProvider;

public class ShaderInstance {
	private static final AbstractUniform DUMMY_UNIFORM = new AbstractUniform();
	private final String name;
	private final Map<String, Uniform> uniforms = new HashMap<>();

	public ShaderInstance(ResourceProvider provider, ResourceLocation location, VertexFormat vertexFormat) throws IOException {
		this.name = location.toString();
		JsonObject root;
		try (Reader reader = open(provider, location.getNamespace(), location.getPath() + ".json")) {
			root = JsonParser.parseReader(reader).getAsJsonObject();
			for (String stage : new String[] {"vertex", "fragment"}) {
				ResourceLocation program = ResourceLocation.parse(root.get(stage).getAsString());
				open(provider, program.getNamespace(), program.getPath() + (stage.equals("vertex") ? ".vsh" : ".fsh")).close();
			}
			if (root.has("uniforms")) for (JsonElement e : root.getAsJsonArray("uniforms")) {
				JsonObject u = e.getAsJsonObject();
				float[] values = new float[u.get("count").getAsInt()];
				for (int i = 0; i < values.length; i++) values[i] = u.getAsJsonArray("values").get(i).getAsFloat();
				uniforms.put(u.get("name").getAsString(), new Uniform(values));
			}
		} catch (RuntimeException e) {
			throw new IOException("Invalid shader " + location, e);
		}
	}

	private static Reader open(ResourceProvider provider, String namespace, String file) throws IOException {
		ResourceLocation loc = ResourceLocation.fromNamespaceAndPath(namespace, "shaders/core/" + file);
		return provider.getResourceOrThrow(loc).openAsReader();
	}

	public String getName() { return name; }
	public Uniform getUniform(String name) { return uniforms.get(name); }

	public AbstractUniform safeGetUniform(String name) { return uniforms.containsKey(name) ? uniforms.get(name) : DUMMY_UNIFORM; }
}
