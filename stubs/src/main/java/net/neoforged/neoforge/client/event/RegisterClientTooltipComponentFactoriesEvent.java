// Stand-in for NeoForge 21.1.
package net.neoforged.neoforge.client.event;

import java.util.function.*;
import net.minecraft.client.gui.screens.inventory.tooltip.*;
import net.minecraft.world.inventory.tooltip.*;
import net.neoforged.bus.api.*;
import net.neoforged.neoforge.client.*;

public class RegisterClientTooltipComponentFactoriesEvent extends Event {
	@SuppressWarnings("unchecked")
	public <T extends TooltipComponent> void register(Class<T> type, Function<? super T, ? extends ClientTooltipComponent> factory) {
		ClientTooltipComponentManager.factories().put(type, (Function<TooltipComponent, ClientTooltipComponent>) factory);
	}
}
