// Stand-in for GeckoLib 4.
package software.bernie.geckolib.animatable.client;

import java.util.function.Consumer;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.item.Item;

import software.bernie.geckolib.animatable.GeoItem;

public interface GeoRenderProvider {
	BlockEntityWithoutLevelRenderer getGeoItemRenderer();

	// Stand-in: asks a GeckoLib item for its renderer provider, as the game's item-extension hook does.
	static GeoRenderProvider of(Item item) {
		GeoRenderProvider[] found = {null};
		if (item instanceof GeoItem geo) geo.createGeoRenderer((Consumer<GeoRenderProvider>) p -> found[0] = p);
		return found[0];
	}
}
