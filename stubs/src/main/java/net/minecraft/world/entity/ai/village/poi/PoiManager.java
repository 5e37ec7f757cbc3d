// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.entity.ai.village.poi;

import java.util.*;
import java.util.function.Predicate;
import net.minecraft.core.*;

public class PoiManager {
	private final Map<BlockPos, Holder<PoiType>> records = new HashMap<>();

	public void add(BlockPos pos, Holder<PoiType> type) { records.put(pos.immutable(), type); }
	public void remove(BlockPos pos) { records.remove(pos); }

	public Optional<BlockPos> findClosest(Predicate<Holder<PoiType>> type, Predicate<BlockPos> posFilter, BlockPos pos, int distance, Occupancy occupancy) {
		return records.keySet().stream().filter(p -> p.distSqr(pos) <= (double) distance * distance && type.test(records.get(p)) && posFilter.test(p))
				.min(Comparator.comparingDouble(p -> p.distSqr(pos)));
	}

	// Stand-in: nothing claims a point of interest here, so only ANY is kept
	public enum Occupancy { ANY }
}
