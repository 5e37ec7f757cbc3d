// Stand-in for Minecraft 1.21.1.
package net.minecraft.client.gui.screens.advancements;

import net.minecraft.advancements.*;
import net.minecraft.client.*;
import net.minecraft.network.chat.*;

public class AdvancementTab {
	private final AdvancementsScreen screen;
	private final AdvancementNode rootNode;
	private final DisplayInfo display;

	// Stand-in constructor: the game's tab type and index are left out.
	public AdvancementTab(Minecraft minecraft, AdvancementsScreen screen, AdvancementNode rootNode, DisplayInfo display) { this.screen = screen; this.rootNode = rootNode; this.display = display; }

	public Component getTitle() { return display.getTitle(); }
	public AdvancementsScreen getScreen() { return screen; }
}
