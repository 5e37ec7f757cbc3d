// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.level.levelgen.structure;

// Stand-in: a structure kind (registered in Registries.STRUCTURE by whoever sets up a world); no generation.
public class Structure {}
