// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.flag;

// The game's experimental feature toggles: the stand-in has only the vanilla set, always enabled.
public final class FeatureFlagSet {
	FeatureFlagSet() {}
}
