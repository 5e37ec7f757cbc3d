// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.entity.ai.village.poi;

import net.minecraft.core.*;

public class PoiRecord {
	private final BlockPos pos;
	private final Holder<PoiType> poiType;
	private int freeTickets;

	public PoiRecord(BlockPos pos, Holder<PoiType> poiType) { this.pos = pos; this.poiType = poiType; this.freeTickets = poiType.value().maxTickets(); }

	public BlockPos getPos() { return pos; }
	public Holder<PoiType> getPoiType() { return poiType; }
	public boolean hasSpace() { return freeTickets > 0; }
	public boolean isOccupied() { return freeTickets != poiType.value().maxTickets(); }
}
