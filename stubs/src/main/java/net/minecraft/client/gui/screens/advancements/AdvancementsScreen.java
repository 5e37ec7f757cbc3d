// Stand-in for Minecraft 1.21.1.
package net.minecraft.client.gui.screens.advancements;

import net.minecraft.client.gui.screens.*;
import net.minecraft.network.chat.*;

public class AdvancementsScreen extends Screen {
	/**
	 * The game's constructor takes ClientAdvancements.
	 */
	public AdvancementsScreen() { super(Component.translatable("gui.advancements")); }
}
