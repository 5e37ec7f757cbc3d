// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.level.levelgen.structure;

import net.minecraft.world.level.ChunkPos;

// Stand-in: one placed structure, its start chunk and the box its pieces fill (the game keeps a list of pieces).
public final class StructureStart {
	/**
	 * The game instead judges a start valid by whether it has pieces.
	 */
	public static final StructureStart INVALID_START = new StructureStart(null, new ChunkPos(0, 0), null);
	private final Structure structure;
	private final ChunkPos chunkPos;
	private final BoundingBox boundingBox;

	public StructureStart(Structure structure, ChunkPos chunkPos, BoundingBox boundingBox) { this.structure = structure; this.chunkPos = chunkPos; this.boundingBox = boundingBox; }

	public boolean isValid() { return structure != null && boundingBox != null; }
	public Structure getStructure() { return structure; }
	public ChunkPos getChunkPos() { return chunkPos; }
	public BoundingBox getBoundingBox() { return boundingBox; }
}
