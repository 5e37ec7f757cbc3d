// Stand-in for NeoForge 21.1.
package net.neoforged.neoforge.client.gui;

import net.minecraft.client.gui.screens.*;
import net.minecraft.network.chat.*;
import net.neoforged.fml.*;

// Stand-in: the mod's config has no values to edit, so the screen holds its title and closes back to the parent
public class ConfigurationScreen extends Screen {
	private final Screen parent;
	public ConfigurationScreen(ModContainer mod, Screen parent) { super(Component.translatable("neoforge.configuration.uititle", mod.getModId())); this.parent = parent; }
	@Override public void onClose() { minecraft.setScreen(parent); }
}
