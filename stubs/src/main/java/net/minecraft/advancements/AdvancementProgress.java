// Stand-in for Minecraft 1.21.1.
package net.minecraft.advancements;

import java.util.*;

public class AdvancementProgress {
	private AdvancementRequirements requirements = new AdvancementRequirements(List.of());
	private final Set<String> obtained = new HashSet<>();

	public void update(AdvancementRequirements requirements) { this.requirements = requirements; }
	public boolean isDone() { return requirements.test(obtained::contains); }
	public boolean grantProgress(String criterion) { return requirements.requirements().stream().anyMatch(group -> group.contains(criterion)) && obtained.add(criterion); }
}
