// Stand-in for Minecraft 1.21.1.
package net.minecraft.advancements;

import javax.annotation.*;

public class AdvancementNode {
	private final AdvancementHolder holder;
	@Nullable private final AdvancementNode parent;
	public AdvancementNode(AdvancementHolder holder, @Nullable AdvancementNode parent) { this.holder = holder; this.parent = parent; }
	public AdvancementHolder holder() { return holder; }
	@Nullable public AdvancementNode parent() { return parent; }
}
