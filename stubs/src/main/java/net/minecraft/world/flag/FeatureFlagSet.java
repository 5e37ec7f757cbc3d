// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.flag;

// Stand-in: only the vanilla set, always enabled.
public final class FeatureFlagSet {
	FeatureFlagSet() {}
}
