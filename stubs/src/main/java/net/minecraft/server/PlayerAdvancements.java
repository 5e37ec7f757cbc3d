// Stand-in for Minecraft 1.21.1.
package net.minecraft.server;

import java.util.*;
import net.minecraft.advancements.*;

// Stand-in: kept in memory (the game also saves it)
public class PlayerAdvancements {
	private final Map<AdvancementHolder, AdvancementProgress> progress = new HashMap<>();

	/**
	 * Grants no rewards on completion, unlike the game's award.
	 */
	public boolean award(AdvancementHolder advancement, String criterionKey) { return getOrStartProgress(advancement).grantProgress(criterionKey); }

	public AdvancementProgress getOrStartProgress(AdvancementHolder advancement) {
		return progress.computeIfAbsent(advancement, a -> {
			AdvancementProgress p = new AdvancementProgress();
			p.update(a.value().requirements());
			return p;
		});
	}
}
