// Stand-in for Minecraft 1.21.1.
package net.minecraft.nbt;

public record StringTag(String data) implements Tag {
	public static StringTag valueOf(String data) { return new StringTag(data); }
	@Override public byte getId() { return TAG_STRING; }
	@Override public Tag copy() { return this; }
	@Override public String getAsString() { return data; }
	/**
	 * Always double-quotes; the game may single-quote instead.
	 */
	@Override public String toString() { return '"' + data.replace("\\", "\\\\").replace("\"", "\\\"") + '"'; }
}
