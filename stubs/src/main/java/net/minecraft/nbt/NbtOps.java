// Stand-in for Minecraft 1.21.1.
package net.minecraft.nbt;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.*;
import java.util.*;
import java.util.stream.Stream;

public class NbtOps implements DynamicOps<Tag> {
	public static final NbtOps INSTANCE = new NbtOps();
	@Override public Tag empty() { return EndTag.INSTANCE; }
	@Override public Tag createNumeric(Number n) {
		return switch (n) {
			case Byte b -> ByteTag.valueOf(b);
			case Short s -> ShortTag.valueOf(s);
			case Integer i -> IntTag.valueOf(i);
			case Long l -> LongTag.valueOf(l);
			case Float f -> FloatTag.valueOf(f);
			default -> DoubleTag.valueOf(n.doubleValue());
		};
	}
	@Override public Tag createBoolean(boolean v) { return ByteTag.valueOf(v); }
	@Override public Tag createString(String v) { return StringTag.valueOf(v); }
	@Override public Tag createList(Stream<Tag> input) { ListTag l = new ListTag(); input.forEach(l::add); return l; }
	@Override public Tag createMap(Map<Tag, Tag> map) { CompoundTag c = new CompoundTag(); map.forEach((k, v) -> c.put(k.getAsString(), v)); return c; }
	@Override public DataResult<Number> getNumberValue(Tag in) { return in instanceof NumericTag n ? DataResult.success(n.getAsNumber()) : DataResult.error(() -> "Not a number: " + in); }
	@Override public DataResult<String> getStringValue(Tag in) { return in instanceof StringTag s ? DataResult.success(s.getAsString()) : DataResult.error(() -> "Not a string: " + in); }
	@Override public DataResult<Stream<Tag>> getStream(Tag in) {
		return switch (in) {
			case ListTag l -> DataResult.success(l.stream());
			case IntArrayTag a -> DataResult.success(Arrays.stream(a.getAsIntArray()).mapToObj(IntTag::valueOf));
			case LongArrayTag a -> DataResult.success(Arrays.stream(a.getAsLongArray()).mapToObj(LongTag::valueOf));
			default -> DataResult.error(() -> "Not a list: " + in);
		};
	}
	@Override public DataResult<Stream<Pair<Tag, Tag>>> getMapValues(Tag in) {
		return in instanceof CompoundTag c ? DataResult.success(c.getAllKeys().stream().map(k -> Pair.of((Tag) StringTag.valueOf(k), c.get(k)))) : DataResult.error(() -> "Not a map: " + in);
	}
	@Override public <U> U convertTo(DynamicOps<U> out, Tag in) {
		return switch (in) {
			case EndTag e -> out.empty();
			case ByteTag b -> out.createByte(b.getAsByte());
			case ShortTag s -> out.createShort(s.getAsShort());
			case IntTag i -> out.createInt(i.getAsInt());
			case LongTag l -> out.createLong(l.getAsLong());
			case FloatTag f -> out.createFloat(f.getAsFloat());
			case DoubleTag d -> out.createDouble(d.getAsDouble());
			case StringTag s -> out.createString(s.getAsString());
			case CompoundTag c -> convertMap(out, c);
			default -> convertList(out, in);
		};
	}
}
