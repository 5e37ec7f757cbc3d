// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.entity.ai.village.poi;

import java.util.Optional;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.state.BlockState;

// Stand-in: only the state lookup over the registered types (no vanilla types: the mod names none).
public class PoiTypes {
	public static Optional<Holder<PoiType>> forState(BlockState state) {
		return BuiltInRegistries.POINT_OF_INTEREST_TYPE.holders().filter(h -> h.value().is(state)).<Holder<PoiType>>map(h -> h).findFirst();
	}
}
