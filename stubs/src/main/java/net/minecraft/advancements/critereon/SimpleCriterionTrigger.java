// Stand-in for Minecraft 1.21.1.
package net.minecraft.advancements.critereon;

import java.util.*;
import java.util.function.*;
import net.minecraft.advancements.*;
import net.minecraft.server.level.*;

public abstract class SimpleCriterionTrigger<T extends SimpleCriterionTrigger.SimpleInstance> implements CriterionTrigger<T> {
	// Stand-in: this trigger's criteria are looked up in the server's advancements
	@SuppressWarnings("unchecked")
	protected void trigger(ServerPlayer player, Predicate<T> testTrigger) {
		for (AdvancementHolder holder : player.getServer().getAdvancements().getAllAdvancements())
			holder.value().criteria().forEach((name, criterion) -> {
				if (criterion.trigger() != this) return;
				T instance = (T) criterion.triggerInstance();
				// Each call tests criteria of all advancements; Minecraft tests only ungranted
				// criteria the player listens for.
				if (testTrigger.test(instance) && instance.player().map(p -> p.matches(EntityPredicate.createContext(player, player))).orElse(true)) player.getAdvancements().award(holder, name);
			});
	}

	public interface SimpleInstance extends CriterionTriggerInstance {
		Optional<ContextAwarePredicate> player();
	}
}
