// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.level;

import it.unimi.dsi.fastutil.longs.*;
import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.levelgen.structure.*;

public class StructureManager {
	private final Level level;
	private final List<StructureStart> starts = new ArrayList<>();

	public StructureManager(Level level) { this.level = level; }

	// Stand-in host method: places a structure start in this level
	public void addStart(StructureStart start) { if (start.isValid()) starts.add(start); }

	public StructureStart getStructureWithPieceAt(BlockPos pos, TagKey<Structure> tag) {
		var registry = level.registryAccess().registryOrThrow(Registries.STRUCTURE);
		// Tests only the start's whole bounding box, while Minecraft also needs one of its pieces
		// to contain the position.
		return starts.stream().filter(s -> s.getBoundingBox().isInside(pos) && registry.wrapAsHolder(s.getStructure()).is(tag)).findFirst().orElse(StructureStart.INVALID_START);
	}

	public Map<Structure, LongSet> getAllStructuresAt(BlockPos pos) {
		Map<Structure, LongSet> found = new HashMap<>();
		for (StructureStart s : starts) if (s.getBoundingBox().isInside(pos)) found.computeIfAbsent(s.getStructure(), k -> new LongOpenHashSet()).add(s.getChunkPos().toLong());
		return found;
	}
}
