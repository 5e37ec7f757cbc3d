// Stand-in for REI.
package me.shedaniel.rei.api.client.gui.widgets;

import me.shedaniel.math.*;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;

public final class Widgets {
	public static Widget createRecipeBase(Rectangle bounds) { return new Sprite("recipe_base", bounds); }
	public static Slot createSlot(Point point) { return new Slot(point); }
	public static Widget createArrow(Point point) { return new Sprite("arrow", new Rectangle(point.x, point.y, 24, 17)); }

	private static final class Sprite extends Widget {
		private final ResourceLocation sprite;
		private final Rectangle bounds;

		Sprite(String name, Rectangle bounds) { this.sprite = ResourceLocation.fromNamespaceAndPath("roughlyenoughitems", name); this.bounds = bounds; }

		@Override public Rectangle getBounds() { return bounds; }

		@Override
		public void render(GuiGraphics graphics, int mouseX, int mouseY, float delta) { graphics.blitSprite(sprite, bounds.x, bounds.y, bounds.width, bounds.height); }
	}
}
