// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.level;

// Stand-in: what block colour handlers read (blocks and block entities); lighting and biome tints are not kept.
public interface BlockAndTintGetter extends BlockGetter {}
