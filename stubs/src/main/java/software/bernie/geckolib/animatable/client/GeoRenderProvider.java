// Stand-in for GeckoLib 4.
package software.bernie.geckolib.animatable.client;

import net.minecraft.client.renderer.*;
import net.minecraft.world.item.*;
import software.bernie.geckolib.animatable.*;

public interface GeoRenderProvider {
	BlockEntityWithoutLevelRenderer getGeoItemRenderer();

	// Stand-in: asks a GeckoLib item for its renderer provider, as the game's item-extension hook does.
	static GeoRenderProvider of(Item item) {
		GeoRenderProvider[] found = {null};
		if (item instanceof GeoItem geo) geo.createGeoRenderer(p -> found[0] = p);
		return found[0];
	}
}
