// Stand-in for Minecraft 1.21.1.
package net.minecraft.client.gui.screens.advancements;

import net.minecraft.advancements.*;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

public class AdvancementTab {
	private final AdvancementsScreen screen;
	private final AdvancementNode rootNode;
	private final Component title;
	private final AdvancementWidget root;

	// Stand-in constructor: the game's tab type and index are left out.
	public AdvancementTab(Minecraft minecraft, AdvancementsScreen screen, AdvancementNode rootNode, DisplayInfo display) {
		this.screen = screen;
		this.rootNode = rootNode;
		this.title = display.getTitle();
		this.root = new AdvancementWidget(this, minecraft, rootNode, display);
	}

	public AdvancementNode getRootNode() { return rootNode; }
	public Component getTitle() { return title; }
	public AdvancementsScreen getScreen() { return screen; }
	public AdvancementWidget getRootWidget() { return root; }
}
