// Stand-in for Minecraft 1.21.1.
package net.minecraft.stats;

public record Stat<T>(StatType<T> getType, T getValue) {}
