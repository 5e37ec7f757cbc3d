// Stand-in for Minecraft 1.21.1.
package net.minecraft.network;

import java.nio.charset.StandardCharsets;
import java.util.*;
import net.minecraft.core.BlockPos;

// Stand-in: a plain growable byte buffer (big-endian, VarInts as the game writes them) with reader and writer indices.
public class FriendlyByteBuf {
	private byte[] data = new byte[64];
	private int writerIndex, readerIndex;

	public FriendlyByteBuf() { }
	public int readableBytes() { return writerIndex - readerIndex; }
	public FriendlyByteBuf writeByte(int v) {
		if (writerIndex == data.length) data = Arrays.copyOf(data, data.length * 2);
		data[writerIndex++] = (byte) v;
		return this;
	}
	public byte readByte() {
		if (readerIndex >= writerIndex) throw new IndexOutOfBoundsException("readerIndex(" + readerIndex + ") + length(1) exceeds writerIndex(" + writerIndex + ")");
		return data[readerIndex++];
	}
	public FriendlyByteBuf writeBoolean(boolean v) { return writeByte(v ? 1 : 0); }
	public boolean readBoolean() { return readByte() != 0; }
	public FriendlyByteBuf writeInt(int v) { for (int s = 24; s >= 0; s -= 8) writeByte(v >> s); return this; }
	public int readInt() { int v = 0; for (int i = 0; i < 4; i++) v = v << 8 | readByte() & 0xFF; return v; }
	public FriendlyByteBuf writeLong(long v) { return writeInt((int) (v >> 32)).writeInt((int) v); }
	public long readLong() { return (long) readInt() << 32 | readInt() & 0xFFFFFFFFL; }
	public FriendlyByteBuf writeVarInt(int v) {
		while ((v & ~0x7F) != 0) { writeByte(v & 0x7F | 0x80); v >>>= 7; }
		return writeByte(v);
	}
	public int readVarInt() {
		int v = 0;
		for (int shift = 0; shift < 35; shift += 7) {
			byte b = readByte();
			v |= (b & 0x7F) << shift;
			if ((b & 0x80) == 0) return v;
		}
		throw new IllegalStateException("VarInt too big");
	}
	public FriendlyByteBuf writeUtf(String s) {
		byte[] b = s.getBytes(StandardCharsets.UTF_8);
		writeVarInt(b.length);
		for (byte x : b) writeByte(x);
		return this;
	}
	public String readUtf() {
		byte[] b = new byte[readVarInt()];
		for (int i = 0; i < b.length; i++) b[i] = readByte();
		return new String(b, StandardCharsets.UTF_8);
	}
	public FriendlyByteBuf writeBlockPos(BlockPos pos) { return writeLong(pos.asLong()); }
	public BlockPos readBlockPos() { return BlockPos.of(readLong()); }
	public FriendlyByteBuf writeUUID(UUID id) { return writeLong(id.getMostSignificantBits()).writeLong(id.getLeastSignificantBits()); }
	public UUID readUUID() { return new UUID(readLong(), readLong()); }
}
