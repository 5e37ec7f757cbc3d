// Stand-in for Minecraft 1.21.1.
package net.minecraft.advancements;

import com.mojang.serialization.Codec;
import net.minecraft.server.PlayerAdvancements;

public interface CriterionTrigger<T extends CriterionTriggerInstance> {
	void addPlayerListener(PlayerAdvancements playerAdvancements, Listener<T> listener);
	void removePlayerListener(PlayerAdvancements playerAdvancements, Listener<T> listener);
	Codec<T> codec();

	record Listener<T extends CriterionTriggerInstance>(T trigger, AdvancementHolder advancement, String criterion) {
		public void run(PlayerAdvancements playerAdvancements) { playerAdvancements.award(advancement, criterion); }
	}
}
