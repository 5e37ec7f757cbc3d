// Stand-in for NeoForge 21.1.
package net.neoforged.neoforge.client.event;

import java.util.function.Function;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.neoforged.bus.api.Event;
import net.neoforged.neoforge.client.ClientTooltipComponentManager;

public class RegisterClientTooltipComponentFactoriesEvent extends Event {
	@SuppressWarnings("unchecked")
	public <T extends TooltipComponent> void register(Class<T> type, Function<? super T, ? extends ClientTooltipComponent> factory) {
		if (ClientTooltipComponentManager.factories().putIfAbsent(type, (Function<TooltipComponent, ClientTooltipComponent>) factory) != null)
			throw new IllegalArgumentException("Duplicate tooltip component factory for " + type);
	}
}
