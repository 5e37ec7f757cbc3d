// Stand-in for NeoForge 21.1.
package net.neoforged.neoforge.client;

import java.util.*;
import java.util.function.Function;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.world.inventory.tooltip.TooltipComponent;

public final class ClientTooltipComponentManager {
	private static final Map<Class<? extends TooltipComponent>, Function<TooltipComponent, ClientTooltipComponent>> FACTORIES = new LinkedHashMap<>();

	public static ClientTooltipComponent createClientTooltipComponent(TooltipComponent component) {
		Function<TooltipComponent, ClientTooltipComponent> factory = FACTORIES.get(component.getClass());
		if (factory == null) throw new IllegalArgumentException("Unknown TooltipComponent " + component.getClass().getName());
		return factory.apply(component);
	}

	// Stand-in host: RegisterClientTooltipComponentFactoriesEvent writes here
	public static Map<Class<? extends TooltipComponent>, Function<TooltipComponent, ClientTooltipComponent>> factories() { return FACTORIES; }
}
