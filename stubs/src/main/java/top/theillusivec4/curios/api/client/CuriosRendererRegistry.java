// Stand-in for Curios.
package top.theillusivec4.curios.api.client;

import java.util.*;
import java.util.function.Supplier;

import net.minecraft.world.item.Item;

public final class CuriosRendererRegistry {
	private static final Map<Item, Supplier<ICurioRenderer>> SUPPLIERS = new HashMap<>();
	private static final Map<Item, ICurioRenderer> RENDERERS = new HashMap<>();

	public static void register(Item item, Supplier<ICurioRenderer> renderer) {
		SUPPLIERS.put(item, renderer);
		RENDERERS.remove(item);
	}

	public static synchronized Optional<ICurioRenderer> getRenderer(Item item) {
		Supplier<ICurioRenderer> supplier = SUPPLIERS.get(item);
		return supplier == null ? Optional.empty() : Optional.of(RENDERERS.computeIfAbsent(item, i -> supplier.get()));
	}
}
