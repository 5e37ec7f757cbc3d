// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.entity.ai.village.poi;

import java.util.*;
import java.util.function.Predicate;
import java.util.stream.Stream;
import net.minecraft.core.*;

public class PoiManager {
	private final Map<BlockPos, PoiRecord> records = new HashMap<>();

	public void add(BlockPos pos, Holder<PoiType> type) { records.put(pos.immutable(), new PoiRecord(pos.immutable(), type)); }
	public void remove(BlockPos pos) { records.remove(pos); }

	public Stream<PoiRecord> getInRange(Predicate<Holder<PoiType>> type, BlockPos pos, int distance, Occupancy occupancy) {
		long max = (long) distance * distance;
		return records.values().stream().filter(r -> r.getPos().distSqr(pos) <= max && type.test(r.getPoiType()) && occupancy.getTest().test(r));
	}

	public Optional<BlockPos> findClosest(Predicate<Holder<PoiType>> type, BlockPos pos, int distance, Occupancy occupancy) {
		return findClosest(type, p -> true, pos, distance, occupancy);
	}

	public Optional<BlockPos> findClosest(Predicate<Holder<PoiType>> type, Predicate<BlockPos> posFilter, BlockPos pos, int distance, Occupancy occupancy) {
		return getInRange(type, pos, distance, occupancy).map(PoiRecord::getPos).filter(posFilter).min(Comparator.comparingDouble(p -> p.distSqr(pos)));
	}

	public enum Occupancy {
		HAS_SPACE(PoiRecord::hasSpace), IS_OCCUPIED(PoiRecord::isOccupied), ANY(r -> true);

		private final Predicate<? super PoiRecord> test;

		Occupancy(Predicate<? super PoiRecord> test) { this.test = test; }

		public Predicate<? super PoiRecord> getTest() { return test; }
	}
}
