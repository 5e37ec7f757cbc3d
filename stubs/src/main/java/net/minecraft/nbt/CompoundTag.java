// Stand-in for Minecraft 1.21.1.
package net.minecraft.nbt;

import java.util.*;
import java.util.stream.Collectors;
import javax.annotation.Nullable;

public class CompoundTag implements Tag {
	/**
	 * Keeps insertion order; the game's CompoundTag backs this with a HashMap, so the order of
	 * keys can differ there.
	 */
	final Map<String, Tag> tags = new LinkedHashMap<>();

	@Override public byte getId() { return TAG_COMPOUND; }
	public Set<String> getAllKeys() { return tags.keySet(); }
	@Nullable public Tag put(String key, Tag tag) { if (tag == null) throw new IllegalArgumentException("Invalid null NBT value with key " + key); return tags.put(key, tag); }
	public void putByte(String key, byte v) { put(key, ByteTag.valueOf(v)); }
	public void putShort(String key, short v) { put(key, ShortTag.valueOf(v)); }
	public void putInt(String key, int v) { put(key, IntTag.valueOf(v)); }
	public void putLong(String key, long v) { put(key, LongTag.valueOf(v)); }
	public void putFloat(String key, float v) { put(key, FloatTag.valueOf(v)); }
	public void putDouble(String key, double v) { put(key, DoubleTag.valueOf(v)); }
	public void putBoolean(String key, boolean v) { put(key, ByteTag.valueOf(v)); }
	public void putUUID(String key, UUID v) { put(key, NbtUtils.createUUID(v)); }
	public void putLongArray(String key, long[] v) { put(key, new LongArrayTag(v)); }
	@Nullable public Tag get(String key) { return tags.get(key); }
	public byte getTagType(String key) { Tag t = tags.get(key); return t == null ? TAG_END : t.getId(); }
	public boolean contains(String key) { return tags.containsKey(key); }
	public boolean contains(String key, int type) {
		int t = getTagType(key);
		return t == type || type == TAG_ANY_NUMERIC && t >= TAG_BYTE && t <= TAG_DOUBLE;
	}
	private NumericTag num(String key) { return tags.get(key) instanceof NumericTag n ? n : ByteTag.ZERO; }
	public byte getByte(String key) { return num(key).getAsByte(); }
	public short getShort(String key) { return num(key).getAsShort(); }
	public int getInt(String key) { return num(key).getAsInt(); }
	public long getLong(String key) { return num(key).getAsLong(); }
	public float getFloat(String key) { return num(key).getAsFloat(); }
	public double getDouble(String key) { return num(key).getAsDouble(); }
	public boolean getBoolean(String key) { return getByte(key) != 0; }
	public boolean hasUUID(String key) { return tags.get(key) instanceof IntArrayTag a && a.getAsIntArray().length == 4; }
	public UUID getUUID(String key) { return NbtUtils.loadUUID(tags.get(key)); }
	public long[] getLongArray(String key) { return tags.get(key) instanceof LongArrayTag a ? a.getAsLongArray() : new long[0]; }
	public CompoundTag getCompound(String key) { return tags.get(key) instanceof CompoundTag c ? c : new CompoundTag(); }
	public ListTag getList(String key, int type) { return tags.get(key) instanceof ListTag l && (l.isEmpty() || l.getElementType() == type) ? l : new ListTag(); }
	public void remove(String key) { tags.remove(key); }
	@Override public CompoundTag copy() { CompoundTag c = new CompoundTag(); tags.forEach((k, v) -> c.tags.put(k, v.copy())); return c; }
	@Override public boolean equals(Object o) { return o instanceof CompoundTag c && tags.equals(c.tags); }
	@Override public int hashCode() { return tags.hashCode(); }
	/**
	 * Prints keys bare; the game formats through StringTagVisitor, which quotes any key that is
	 * not a simple name.
	 */
	@Override public String toString() { return tags.entrySet().stream().map(e -> e.getKey() + ":" + e.getValue()).collect(Collectors.joining(",", "{", "}")); }
}
