// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.item.crafting;

import com.mojang.serialization.*;
import java.util.*;
import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.core.registries.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.*;

// Stand-in: written as a list of {"item"} / {"tag"} values; read from one value or a list.
public final class Ingredient implements Predicate<ItemStack> {
	public static final Codec<Ingredient> CODEC = new Codec<>() {
		@Override public Object write(Ingredient ingredient) {
			return ingredient.values.stream().map(v -> Map.of(v.tag != null ? "tag" : "item", (v.tag != null ? v.tag.location() : BuiltInRegistries.ITEM.getKey(v.item)).toString())).toList();
		}
		@Override public Ingredient read(Object value) {
			List<Value> values = new ArrayList<>();
			for (Object o : value instanceof List<?> l ? l : List.of(value)) {
				Map<String, Object> m = MapCodec.asMap(o);
				if (m.get("tag") instanceof String tag) values.add(new Value(null, TagKey.create(Registries.ITEM, ResourceLocation.parse(tag))));
				else if (m.get("item") instanceof String id && BuiltInRegistries.ITEM.get(ResourceLocation.parse(id)) instanceof Item item) values.add(new Value(item, null));
				else throw new IllegalArgumentException("Unknown ingredient: " + o);
			}
			return new Ingredient(values);
		}
	};
	private final List<Value> values;

	private Ingredient(List<Value> values) { this.values = values; }
	/**
	 * An ingredient read from an empty list matches nothing here, while in Minecraft an ingredient
	 * with no values matches an empty stack.
	 */
	@Override public boolean test(@Nullable ItemStack stack) { return stack != null && values.stream().anyMatch(v -> v.tag != null ? stack.is(v.tag) : stack.is(v.item)); }

	private record Value(@Nullable Item item, @Nullable TagKey<Item> tag) { }
}
