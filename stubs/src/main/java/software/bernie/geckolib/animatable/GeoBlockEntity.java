// Stand-in for GeckoLib 4.
package software.bernie.geckolib.animatable;

import net.minecraft.world.level.block.entity.BlockEntity;

public interface GeoBlockEntity extends GeoAnimatable {
	@Override
	default double getTick(Object blockEntity) {
		BlockEntity be = (BlockEntity) this;
		return be.getLevel() == null ? 0 : be.getLevel().getGameTime();
	}
}
