// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.item.component;

import com.mojang.serialization.*;
import net.minecraft.nbt.*;

public final class CustomData {
	public static final CustomData EMPTY = new CustomData(new CompoundTag());
	/**
	 * Reads only a compound value and throws on anything else; the game's codec also accepts an
	 * SNBT string.
	 */
	public static final Codec<CustomData> CODEC = new Codec<>() {
		@Override public Object write(CustomData value) { return NbtOps.INSTANCE.convertTo(JavaOps.INSTANCE, value.tag); }
		@Override public CustomData read(Object value) {
			if (JavaOps.INSTANCE.convertTo(NbtOps.INSTANCE, value) instanceof CompoundTag tag) return new CustomData(tag);
			throw new IllegalArgumentException("Not a compound tag: " + value);
		}
	};
	private final CompoundTag tag;

	private CustomData(CompoundTag tag) { this.tag = tag; }
	public static CustomData of(CompoundTag tag) { return new CustomData(tag.copy()); }
	public CompoundTag copyTag() { return tag.copy(); }
	@Override public boolean equals(Object o) { return o == this || o instanceof CustomData d && tag.equals(d.tag); }
	@Override public int hashCode() { return tag.hashCode(); }
}
