// Stand-in for Minecraft 1.21.1.
package net.minecraft.client.gui.screens.advancements;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.advancements.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;

public class AdvancementWidget {
	private final AdvancementTab tab;
	private final AdvancementNode advancementNode;
	private final DisplayInfo display;
	private final FormattedCharSequence title;
	private final int width;
	private final List<FormattedCharSequence> description;
	private final Minecraft minecraft;
	@Nullable
	private AdvancementProgress progress;
	private final int x;
	private final int y;

	public AdvancementWidget(AdvancementTab tab, Minecraft minecraft, AdvancementNode node, DisplayInfo display) {
		this.tab = tab;
		this.advancementNode = node;
		this.display = display;
		this.minecraft = minecraft;
		List<FormattedCharSequence> titleLines = minecraft.font.split(display.getTitle(), 163);
		this.title = titleLines.isEmpty() ? FormattedCharSequence.EMPTY : titleLines.getFirst();
		this.x = (int) Math.floor(display.getX() * 28.0F);
		this.y = (int) Math.floor(display.getY() * 27.0F);
		int w = 29 + minecraft.font.width(title);
		this.description = minecraft.font.split(display.getDescription(), w);
		for (FormattedCharSequence line : description) w = Math.max(w, minecraft.font.width(line));
		this.width = w + 8;
	}

	public void setProgress(AdvancementProgress progress) { this.progress = progress; }
	public AdvancementNode getNode() { return advancementNode; }
	public int getWidth() { return width; }

	public void drawHover(GuiGraphics graphics, int originX, int originY, float fade, int screenWidth, int screenHeight) {
		boolean leftFacing = screenWidth + originX + x + width + 26 >= tab.getScreen().width;
		int boxX = leftFacing ? originX + x - width + 32 : originX + x;
		graphics.blitSprite(ResourceLocation.withDefaultNamespace("advancements/title_box"), boxX, originY + y, width, 32 + description.size() * 9);
		AdvancementWidgetType type = progress != null && progress.isDone() ? AdvancementWidgetType.OBTAINED : AdvancementWidgetType.UNOBTAINED;
		graphics.blitSprite(type.frameSprite(display.getType()), originX + x + 3, originY + y, 26, 26);
		graphics.renderFakeItem(display.getIcon(), originX + x + 8, originY + y + 5);
		graphics.drawString(minecraft.font, title, leftFacing ? boxX + 5 : originX + x + 32, originY + y + 9, -1, false);
		for (int i = 0; i < description.size(); i++) graphics.drawString(minecraft.font, description.get(i), boxX + 5, originY + y + 35 + i * 9, -5592406, false);
	}
}
