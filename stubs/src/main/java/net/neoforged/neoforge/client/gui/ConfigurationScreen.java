// Stand-in for NeoForge 21.1.
package net.neoforged.neoforge.client.gui;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.neoforged.fml.ModContainer;

// Stand-in: the mod's config has no values to edit, so the screen holds its title and a Done button back to the parent
public class ConfigurationScreen extends Screen {
	private final Screen parent;

	public ConfigurationScreen(ModContainer mod, Screen parent) {
		super(Component.translatable("neoforge.configuration.uititle", mod.getModId()));
		this.parent = parent;
	}

	@Override
	protected void init() { addRenderableWidget(Button.builder(Component.translatable("gui.done"), b -> onClose()).bounds(width / 2 - 100, height - 28, 200, 20).build()); }

	@Override
	public void onClose() { minecraft.setScreen(parent); }
}
