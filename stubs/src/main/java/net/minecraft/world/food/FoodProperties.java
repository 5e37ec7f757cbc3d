// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.food;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

public record FoodProperties(int nutrition, float saturation, boolean canAlwaysEat) {
	public static final Codec<FoodProperties> DIRECT_CODEC = RecordCodecBuilder.create(i -> i.group(
			Codec.INT.fieldOf("nutrition").forGetter(FoodProperties::nutrition),
			Codec.FLOAT.fieldOf("saturation").forGetter(FoodProperties::saturation),
			Codec.BOOL.optionalFieldOf("can_always_eat", false).forGetter(FoodProperties::canAlwaysEat)
	).apply(i, FoodProperties::new));

	// The game's default eating time, 1.6 seconds (no food the mod names has another).
	public int eatDurationTicks() { return 32; }
}
