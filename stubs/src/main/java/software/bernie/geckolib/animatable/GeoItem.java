// Stand-in for GeckoLib 4.
package software.bernie.geckolib.animatable;

import java.util.function.Consumer;

import net.minecraft.world.entity.Entity;

import software.bernie.geckolib.animatable.client.GeoRenderProvider;

public interface GeoItem extends GeoAnimatable {
	default void createGeoRenderer(Consumer<GeoRenderProvider> consumer) {}

	@Override
	default double getTick(Object itemStackOrEntity) {
		return itemStackOrEntity instanceof Entity e ? e.tickCount : 0;
	}
}
