// Stand-in for Minecraft 1.21.1.
package net.minecraft.client;

import java.util.UUID;

public class User {
	private final String name;
	private final UUID uuid;

	// Stand-in constructor: an offline user (no tokens).
	public User(String name, UUID uuid) { this.name = name; this.uuid = uuid; }

	public String getName() { return name; }
	public UUID getProfileId() { return uuid; }
}
