// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.level.gameevent;

import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public record GameEvent(int notificationRadius) {
	public static final Holder.Reference<GameEvent> FLUID_PICKUP = register("fluid_pickup");
	public static final Holder.Reference<GameEvent> FLUID_PLACE = register("fluid_place");

	private static Holder.Reference<GameEvent> register(String name) {
		return Registry.registerForHolder(BuiltInRegistries.GAME_EVENT, ResourceLocation.withDefaultNamespace(name), new GameEvent(16));
	}
}
