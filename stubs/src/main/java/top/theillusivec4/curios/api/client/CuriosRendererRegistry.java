// Stand-in for Curios.
package top.theillusivec4.curios.api.client;

import java.util.*;
import java.util.function.*;
import net.minecraft.world.item.*;

public final class CuriosRendererRegistry {
	private static final Map<Item, Supplier<ICurioRenderer>> SUPPLIERS = new HashMap<>();
	private static final Map<Item, ICurioRenderer> RENDERERS = new HashMap<>();

	public static void register(Item item, Supplier<ICurioRenderer> renderer) { SUPPLIERS.put(item, renderer); }
	// Each item's renderer is made once, when first asked for.
	public static Optional<ICurioRenderer> getRenderer(Item item) { return Optional.ofNullable(SUPPLIERS.get(item)).map(s -> RENDERERS.computeIfAbsent(item, i -> s.get())); }
}
