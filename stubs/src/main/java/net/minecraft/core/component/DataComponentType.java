// Stand-in for Minecraft 1.21.1.
package net.minecraft.core.component;

import com.mojang.serialization.Codec;
import javax.annotation.Nullable;
import net.minecraft.core.registries.BuiltInRegistries;

public interface DataComponentType<T> {
	@Nullable Codec<T> codec();
	static <T> Builder<T> builder() { return new Builder<>(); }

	class Builder<T> {
		@Nullable private Codec<T> codec;
		public Builder<T> persistent(Codec<T> codec) { this.codec = codec; return this; }
		public DataComponentType<T> build() {
			Codec<T> c = codec;
			return new DataComponentType<>() {
				@Override public Codec<T> codec() { return c; }
				// Unregistered prints null; the game prints [unregistered].
				@Override public String toString() { return String.valueOf(BuiltInRegistries.DATA_COMPONENT_TYPE.getKey(this)); }
			};
		}
	}
}
