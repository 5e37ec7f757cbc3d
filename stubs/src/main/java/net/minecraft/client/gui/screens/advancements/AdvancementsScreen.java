// Stand-in for Minecraft 1.21.1.
package net.minecraft.client.gui.screens.advancements;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class AdvancementsScreen extends Screen {
	// Stand-in constructor: the client's advancement list is not modelled.
	public AdvancementsScreen() { super(Component.translatable("gui.advancements")); }
}
