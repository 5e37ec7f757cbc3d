// Stand-in for Minecraft 1.21.1.
package net.minecraft.advancements;

import java.time.Instant;
import java.util.*;

public class AdvancementProgress {
	private final Map<String, Instant> criteria = new LinkedHashMap<>();
	private AdvancementRequirements requirements = new AdvancementRequirements(List.of());

	public void update(AdvancementRequirements requirements) {
		this.requirements = requirements;
		requirements.requirements().forEach(group -> group.forEach(name -> criteria.putIfAbsent(name, null)));
	}

	public boolean isDone() { return requirements.test(name -> criteria.get(name) != null); }

	public boolean grantProgress(String criterion) {
		if (!criteria.containsKey(criterion) || criteria.get(criterion) != null) return false;
		criteria.put(criterion, Instant.now());
		return true;
	}

	public Iterable<String> getRemainingCriteria() { return criteria.keySet().stream().filter(k -> criteria.get(k) == null).toList(); }
}
