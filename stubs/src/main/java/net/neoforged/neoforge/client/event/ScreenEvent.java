// Stand-in for NeoForge 21.1.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.*;
import net.neoforged.bus.api.*;

public abstract class ScreenEvent extends Event {
	private final Screen screen;
	protected ScreenEvent(Screen screen) { this.screen = screen; }
	public Screen getScreen() { return screen; }
	public abstract static class Render extends ScreenEvent {
		private final GuiGraphics guiGraphics;
		/**
		 * Mouse position and partial tick are dropped; NeoForge exposes them.
		 */
		protected Render(Screen screen, GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) { super(screen); this.guiGraphics = guiGraphics; }
		public GuiGraphics getGuiGraphics() { return guiGraphics; }
		public static class Post extends Render {
			public Post(Screen screen, GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) { super(screen, guiGraphics, mouseX, mouseY, partialTick); }
		}
	}
	public abstract static class MouseButtonPressed extends ScreenEvent {
		/**
		 * Mouse position and button are dropped here, unlike NeoForge.
		 */
		protected MouseButtonPressed(Screen screen, double mouseX, double mouseY, int button) { super(screen); }
		public static class Pre extends MouseButtonPressed implements ICancellableEvent {
			public Pre(Screen screen, double mouseX, double mouseY, int button) { super(screen, mouseX, mouseY, button); }
		}
	}
}
