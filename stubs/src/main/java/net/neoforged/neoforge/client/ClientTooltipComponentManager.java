// Stand-in for NeoForge 21.1.
package net.neoforged.neoforge.client;

import java.util.*;
import java.util.function.*;
import net.minecraft.client.gui.screens.inventory.tooltip.*;
import net.minecraft.world.inventory.tooltip.*;

public final class ClientTooltipComponentManager {
	private static final Map<Class<? extends TooltipComponent>, Function<TooltipComponent, ClientTooltipComponent>> FACTORIES = new LinkedHashMap<>();
	/**
	 * An unregistered component class makes this stub throw NullPointerException, where NeoForge
	 * returns null.
	 */
	public static ClientTooltipComponent createClientTooltipComponent(TooltipComponent component) { return FACTORIES.get(component.getClass()).apply(component); }
	// Stand-in host: RegisterClientTooltipComponentFactoriesEvent writes here
	public static Map<Class<? extends TooltipComponent>, Function<TooltipComponent, ClientTooltipComponent>> factories() { return FACTORIES; }
}
