// Stand-in for Minecraft 1.21.1.
package net.minecraft.server.packs.resources;

import java.io.*;
import java.nio.charset.StandardCharsets;

public class Resource {
	private final String sourcePackId;
	private final IoSupplier<InputStream> streamSupplier;
	// Stand-in constructor: the pack is named by the classpath root the file comes from.
	public Resource(String sourcePackId, IoSupplier<InputStream> streamSupplier) { this.sourcePackId = sourcePackId; this.streamSupplier = streamSupplier; }
	public String sourcePackId() { return sourcePackId; }
	public InputStream open() throws IOException { return streamSupplier.get(); }
	public BufferedReader openAsReader() throws IOException { return new BufferedReader(new InputStreamReader(open(), StandardCharsets.UTF_8)); }
}
