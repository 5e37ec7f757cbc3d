// Stand-in for Minecraft 1.21.1.
package net.minecraft.advancements.critereon;

import java.util.*;
import java.util.function.Predicate;
import net.minecraft.advancements.*;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.storage.loot.LootContext;

public abstract class SimpleCriterionTrigger<T extends SimpleCriterionTrigger.SimpleInstance> implements CriterionTrigger<T> {
	private final Map<PlayerAdvancements, Set<Listener<T>>> players = new IdentityHashMap<>();

	@Override
	public final void addPlayerListener(PlayerAdvancements playerAdvancements, Listener<T> listener) { players.computeIfAbsent(playerAdvancements, p -> new LinkedHashSet<>()).add(listener); }

	@Override
	public final void removePlayerListener(PlayerAdvancements playerAdvancements, Listener<T> listener) {
		Set<Listener<T>> set = players.get(playerAdvancements);
		if (set != null) set.remove(listener);
	}

	protected void trigger(ServerPlayer player, Predicate<T> testTrigger) {
		PlayerAdvancements advancements = player.getAdvancements();
		LootContext context = null;
		List<Listener<T>> matched = new ArrayList<>();
		for (Listener<T> listener : players.getOrDefault(advancements, Set.of())) {
			T instance = listener.trigger();
			if (!testTrigger.test(instance)) continue;
			if (instance.player().isPresent()) {
				if (context == null) context = EntityPredicate.createContext(player, player);
				if (!instance.player().get().matches(context)) continue;
			}
			matched.add(listener);
		}
		matched.forEach(listener -> listener.run(advancements));
	}

	public interface SimpleInstance extends CriterionTriggerInstance {
		Optional<ContextAwarePredicate> player();
	}
}
