// Stand-in for Minecraft 1.21.1.
package net.minecraft.advancements;

import com.mojang.serialization.*;
import java.util.*;
import net.minecraft.core.registries.*;

public record Criterion<T extends CriterionTriggerInstance>(CriterionTrigger<T> trigger, T triggerInstance) {
	public static final Codec<Criterion<?>> CODEC = Codec.lazyInitialized(() -> BuiltInRegistries.TRIGGER_TYPES.byNameCodec()
			.<Criterion<?>>dispatch("trigger", Criterion::trigger, Criterion::criterionCodec));
	private static <T extends CriterionTriggerInstance> MapCodec<Criterion<T>> criterionCodec(CriterionTrigger<T> trigger) {
		return trigger.codec().optionalFieldOf("conditions").xmap(
				c -> new Criterion<>(trigger, c.orElseGet(() -> trigger.codec().parse(JavaOps.INSTANCE, Map.of()).getOrThrow())),
				c -> Optional.of(c.triggerInstance()));
	}
}
