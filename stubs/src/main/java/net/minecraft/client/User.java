// Stand-in for Minecraft 1.21.1.
package net.minecraft.client;

// Stand-in: an offline user, only its name.
public record User(String getName) {}
