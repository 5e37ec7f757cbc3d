// Stand-in for Minecraft 1.21.1.
package net.minecraft.client.gui.screens.inventory;

import javax.annotation.Nullable;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.*;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen implements MenuAccess<T> {
	protected int imageWidth = 176;
	protected int imageHeight = 166;
	protected int titleLabelX = 8;
	protected int titleLabelY = 6;
	protected int inventoryLabelX = 8;
	protected int inventoryLabelY;
	protected final T menu;
	protected final Component playerInventoryTitle;
	@Nullable
	protected Slot hoveredSlot;
	protected int leftPos;
	protected int topPos;

	public AbstractContainerScreen(T menu, Inventory playerInventory, Component title) {
		super(title);
		this.menu = menu;
		this.playerInventoryTitle = playerInventory.getDisplayName();
		this.inventoryLabelY = this.imageHeight - 94;
	}

	@Override
	protected void init() {
		leftPos = (width - imageWidth) / 2;
		topPos = (height - imageHeight) / 2;
	}

	@Override
	public void render(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
		super.render(g, mouseX, mouseY, partialTick);
		hoveredSlot = null;
		for (Slot slot : menu.slots) if (slot.isActive() && isHovering(slot, mouseX, mouseY)) hoveredSlot = slot;
		g.pose().pushPose();
		g.pose().translate(leftPos, topPos, 0);
		renderLabels(g, mouseX, mouseY);
		g.pose().popPose();
	}

	@Override
	public void renderBackground(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
		super.renderBackground(g, mouseX, mouseY, partialTick);
		renderBg(g, partialTick, mouseX, mouseY);
	}

	protected abstract void renderBg(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY);

	protected void renderLabels(GuiGraphics g, int mouseX, int mouseY) {
		g.drawString(font, title, titleLabelX, titleLabelY, 0x404040, false);
		g.drawString(font, playerInventoryTitle, inventoryLabelX, inventoryLabelY, 0x404040, false);
	}

	protected void renderTooltip(GuiGraphics g, int x, int y) {
		if (menu.getCarried().isEmpty() && hoveredSlot != null && hoveredSlot.hasItem()) g.renderTooltip(font, hoveredSlot.getItem(), x, y);
	}

	protected boolean isHovering(Slot slot, double mouseX, double mouseY) { return isHovering(slot.x, slot.y, 16, 16, mouseX, mouseY); }

	protected boolean isHovering(int x, int y, int w, int h, double mouseX, double mouseY) {
		double mx = mouseX - leftPos, my = mouseY - topPos;
		return mx >= x - 1 && mx < x + w + 1 && my >= y - 1 && my < y + h + 1;
	}

	@Nullable
	private Slot findSlot(double mouseX, double mouseY) {
		for (Slot slot : menu.slots) if (slot.isActive() && isHovering(slot, mouseX, mouseY)) return slot;
		return null;
	}

	@Override
	public boolean mouseClicked(double mouseX, double mouseY, int button) {
		if (super.mouseClicked(mouseX, mouseY, button)) return true;
		Slot slot = findSlot(mouseX, mouseY);
		boolean outside = mouseX < leftPos || mouseY < topPos || mouseX >= leftPos + imageWidth || mouseY >= topPos + imageHeight;
		int slotId = slot != null ? slot.index : outside ? -999 : -1;
		if (slotId != -1) slotClicked(slot, slotId, button, slotId != -999 && hasShiftDown() ? ClickType.QUICK_MOVE : ClickType.PICKUP);
		return true;
	}

	protected void slotClicked(@Nullable Slot slot, int slotId, int button, ClickType type) {
		if (slot != null) slotId = slot.index;
		minecraft.gameMode.handleInventoryMouseClick(menu.containerId, slotId, button, type, minecraft.player);
	}

	@Override
	public void onClose() {
		minecraft.player.closeContainer();
		super.onClose();
	}

	@Override
	public void removed() { if (minecraft.player != null) menu.removed(minecraft.player); }

	@Override
	public boolean isPauseScreen() { return false; }

	@Override
	public T getMenu() { return menu; }

	public int getGuiLeft() { return leftPos; }
	public int getGuiTop() { return topPos; }
}
