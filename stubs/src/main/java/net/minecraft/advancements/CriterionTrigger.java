// Stand-in for Minecraft 1.21.1.
package net.minecraft.advancements;

import com.mojang.serialization.*;

public interface CriterionTrigger<T extends CriterionTriggerInstance> {
	Codec<T> codec();
}
