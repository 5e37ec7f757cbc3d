// Stand-in for Minecraft 1.21.1.
package net.minecraft.advancements;

import com.mojang.serialization.*;
import com.mojang.serialization.codecs.*;
import java.util.*;
import net.minecraft.resources.*;

// Stand-in: every criterion is required
public record Advancement(Optional<ResourceLocation> parent, Optional<DisplayInfo> display, Map<String, Criterion<?>> criteria, AdvancementRequirements requirements) {
	/**
	 * Any "requirements" field is ignored; Minecraft reads it and defaults to all criteria.
	 */
	public static final Codec<Advancement> CODEC = RecordCodecBuilder.create(i -> i.group(
			ResourceLocation.CODEC.optionalFieldOf("parent").forGetter(Advancement::parent),
			DisplayInfo.CODEC.optionalFieldOf("display").forGetter(Advancement::display),
			Codec.unboundedMap(Codec.STRING, Criterion.CODEC).fieldOf("criteria").forGetter(Advancement::criteria)
	).apply(i, (parent, display, criteria) -> new Advancement(parent, display, criteria, AdvancementRequirements.allOf(criteria.keySet()))));
}
