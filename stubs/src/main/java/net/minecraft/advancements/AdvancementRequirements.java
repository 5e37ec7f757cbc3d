// Stand-in for Minecraft 1.21.1.
package net.minecraft.advancements;

import java.util.*;
import java.util.function.*;

public record AdvancementRequirements(List<List<String>> requirements) {
	public static AdvancementRequirements allOf(Collection<String> criteria) { return new AdvancementRequirements(criteria.stream().map(List::of).toList()); }
	public boolean test(Predicate<String> predicate) { return !requirements.isEmpty() && requirements.stream().allMatch(group -> group.stream().anyMatch(predicate)); }
}
