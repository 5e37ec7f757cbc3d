// Stand-in for Minecraft 1.21.1.
package net.minecraft.server;

import java.util.*;
import net.minecraft.advancements.*;
import net.minecraft.server.level.ServerPlayer;

public class PlayerAdvancements {
	private final Map<AdvancementHolder, AdvancementProgress> progress = new LinkedHashMap<>();

	// Stand-in constructor: the game's also takes the data fixer, player list and save file
	public PlayerAdvancements(ServerAdvancementManager manager, ServerPlayer player) {
		for (AdvancementHolder holder : manager.getAllAdvancements()) {
			AdvancementProgress p = getOrStartProgress(holder);
			if (!p.isDone()) for (String name : p.getRemainingCriteria()) listen(holder, name, true);
		}
	}

	public boolean award(AdvancementHolder advancement, String criterionKey) {
		AdvancementProgress p = getOrStartProgress(advancement);
		if (!p.grantProgress(criterionKey)) return false;
		listen(advancement, criterionKey, false);
		if (p.isDone()) for (String name : p.getRemainingCriteria()) listen(advancement, name, false);
		return true;
	}

	public AdvancementProgress getOrStartProgress(AdvancementHolder advancement) {
		return progress.computeIfAbsent(advancement, a -> {
			AdvancementProgress p = new AdvancementProgress();
			p.update(a.value().requirements());
			return p;
		});
	}

	private void listen(AdvancementHolder advancement, String name, boolean add) {
		Criterion<?> criterion = advancement.value().criteria().get(name);
		if (criterion != null) listen(criterion, advancement, name, add);
	}

	private <T extends CriterionTriggerInstance> void listen(Criterion<T> criterion, AdvancementHolder advancement, String name, boolean add) {
		CriterionTrigger.Listener<T> listener = new CriterionTrigger.Listener<>(criterion.triggerInstance(), advancement, name);
		if (add) criterion.trigger().addPlayerListener(this, listener);
		else criterion.trigger().removePlayerListener(this, listener);
	}
}
