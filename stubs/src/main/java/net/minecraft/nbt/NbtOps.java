// Stand-in for Minecraft 1.21.1.
package net.minecraft.nbt;

import com.mojang.serialization.DynamicOps;
import java.util.*;
import java.util.stream.*;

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
	/**
	 * Always builds a ListTag and throws on mixed element types; the game turns all-int or
	 * all-long lists into array tags and wraps mixed elements.
	 */
	@Override public Tag createList(Stream<Tag> input) { ListTag l = new ListTag(); input.forEach(l::add); return l; }
	@Override public Tag createMap(Map<Tag, Tag> map) { CompoundTag c = new CompoundTag(); map.forEach((k, v) -> c.put(k.getAsString(), v)); return c; }
	@Override public <U> U convertTo(DynamicOps<U> out, Tag in) {
		return switch (in) {
			case EndTag e -> out.empty();
			case NumericTag n -> out.createNumeric(n.getAsNumber());
			case StringTag s -> out.createString(s.data());
			case CompoundTag c -> convertMap(out, c.tags);
			case ListTag l -> out.createList(l.stream().map(t -> convertTo(out, t)));
			case IntArrayTag a -> out.createList(IntStream.of(a.getAsIntArray()).mapToObj(out::createNumeric));
			default -> out.createList(LongStream.of(((LongArrayTag) in).getAsLongArray()).mapToObj(out::createNumeric));
		};
	}
}
