/*
 * Replaces the hover tooltip of eternaltears advancements whose title is wider than 163 pixels. It
 * cancels vanilla drawHover and draws its own box in which the title wraps onto at most two lines.
 * Placement and content come from the widget's shadowed position, width, progress, icon and
 * description lines. Other namespaces and shorter titles fall through to vanilla drawing.
 */
package com.daldezo.eternaltears.mixin;

import java.util.List;

import net.minecraft.advancements.AdvancementNode;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.advancements.DisplayInfo;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.advancements.AdvancementTab;
import net.minecraft.client.gui.screens.advancements.AdvancementWidget;
import net.minecraft.client.gui.screens.advancements.AdvancementWidgetType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(AdvancementWidget.class)
public abstract class AdvancementWidgetMixin {
	private static final ResourceLocation ETERNAL_TEARS_TITLE_BOX = ResourceLocation.withDefaultNamespace("advancements/title_box");
	@Shadow
	@Final
	private AdvancementTab tab;
	@Shadow
	@Final
	private AdvancementNode advancementNode;
	@Shadow
	@Final
	private DisplayInfo display;
	@Shadow
	@Final
	private List<FormattedCharSequence> description;
	@Shadow
	@Final
	private Minecraft minecraft;
	@Shadow
	private AdvancementProgress progress;
	@Shadow
	@Final
	private int x;
	@Shadow
	@Final
	private int y;
	@Shadow
	@Final
	private int width;

	@Inject(method = "drawHover", at = @At("HEAD"), cancellable = true)
	private void eternalTears$wrapLongTitle(GuiGraphics graphics, int originX, int originY, float fade, int screenWidth,
											int screenHeight, CallbackInfo callback) {
		boolean isEternalTears = advancementNode.holder().id().getNamespace().equals("eternaltears");
		// Splitting at the same 163-pixel limit guarantees that any title reaching the custom
		// drawing yields at least two lines.
		boolean needsWrap = minecraft.font.width(display.getTitle()) > 163;
		if (!isEternalTears || !needsWrap) {
			return;
		}

		callback.cancel();

		List<FormattedCharSequence> titleLines = minecraft.font.split(display.getTitle(), 163);
		// A third line or beyond is dropped, so that part of the title is not shown.
		if (titleLines.size() > 2) {
			titleLines = titleLines.subList(0, 2);
		}

		// The box is never narrower than 200 pixels, even for narrow widgets.
		int boxWidth = Math.max(width, 200);
		boolean leftFacing = screenWidth + originX + x + boxWidth + 26 >= tab.getScreen().width;
		// When facing left, the box ends 32 pixels past the widget's x. For example, with a width
		// of 200 and originX + x = 300, boxX is 132.
		int boxX = leftFacing ? originX + x - boxWidth + 32 : originX + x;
		int boxY = originY + y;
		// For example, two title lines give 12 + 18 = 30, and three description lines then give a
		// box height of 30 + 8 + 27 = 65.
		int titleHeight = 12 + titleLines.size() * 9;
		int boxHeight = titleHeight + 8 + description.size() * 9;
		graphics.blitSprite(ETERNAL_TEARS_TITLE_BOX, boxX, boxY, boxWidth, boxHeight);

		// A null progress is drawn as unobtained.
		AdvancementWidgetType type = progress != null && progress.isDone() ? AdvancementWidgetType.OBTAINED : AdvancementWidgetType.UNOBTAINED;
		graphics.blitSprite(type.frameSprite(display.getType()), originX + x + 3, originY + y, 26, 26);
		graphics.renderFakeItem(display.getIcon(), originX + x + 8, originY + y + 5);

		// When facing right, the title starts 32 pixels in, clear of the icon. When facing left,
		// it starts 5 pixels in.
		int titleX = leftFacing ? boxX + 5 : boxX + 32;
		for (int line = 0; line < titleLines.size(); line++) {
			// The colour -1 is opaque white in ARGB, and false turns off the text shadow.
			graphics.drawString(minecraft.font, titleLines.get(line), titleX, boxY + 6 + line * 9, -1, false);
		}

		int descriptionY = boxY + titleHeight;
		for (int line = 0; line < description.size(); line++) {
			graphics.drawString(minecraft.font, description.get(line), boxX + 5, descriptionY + line * 9, -5592406, false);
		}
	}
}
