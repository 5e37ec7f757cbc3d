// Stand-in for Minecraft 1.21.1.
package net.minecraft.client.gui.screens.inventory;

import javax.annotation.Nullable;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.NonNullList;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;

public class CreativeModeInventoryScreen extends AbstractContainerScreen<CreativeModeInventoryScreen.ItemPickerMenu> {
	private static final ResourceLocation BACKGROUND = ResourceLocation.withDefaultNamespace("textures/gui/container/creative_inventory/tab_items.png");
	static final SimpleContainer CONTAINER = new SimpleContainer(45);
	@Nullable
	private static CreativeModeTab selectedTab;
	private float scrollOffs;

	// Stand-in constructor: the game's feature flags and operator-tab switch are left out. Tabs are (re)built on open, as in the game.
	public CreativeModeInventoryScreen(LocalPlayer player) {
		super(new ItemPickerMenu(player), player.getInventory(), Component.empty());
		this.imageWidth = 195;
		this.imageHeight = 136;
		for (CreativeModeTab tab : BuiltInRegistries.CREATIVE_MODE_TAB) tab.buildContents(new CreativeModeTab.ItemDisplayParameters(false, player.level().registryAccess()));
	}

	// Stand-in: public so a test can pick a tab, as clicking its tab button does.
	public void selectTab(CreativeModeTab tab) {
		selectedTab = tab;
		menu.items.clear();
		menu.items.addAll(tab.getDisplayItems());
		scrollOffs = 0.0F;
		menu.scrollTo(0.0F);
	}

	public boolean mouseScrolled(double mouseX, double mouseY, double scrollX, double scrollY) {
		int rows = menu.calculateRowCount();
		if (rows <= 0) return false;
		scrollOffs = Math.clamp(scrollOffs - (float) (scrollY / rows), 0.0F, 1.0F);
		menu.scrollTo(scrollOffs);
		return true;
	}

	@Override
	protected void renderBg(GuiGraphics g, float partialTick, int mouseX, int mouseY) {
		g.blit(BACKGROUND, leftPos, topPos, 0, 0, imageWidth, imageHeight, 256, 256);
	}

	@Override
	protected void renderLabels(GuiGraphics g, int mouseX, int mouseY) {
		if (selectedTab != null) g.drawString(font, selectedTab.getDisplayName(), 8, 6, 0x404040, false);
	}

	@Override
	protected void slotClicked(@Nullable Slot slot, int slotId, int button, ClickType type) {
		ItemStack picked = slot == null || slot.container != CONTAINER ? ItemStack.EMPTY : slot.getItem();
		if (!picked.isEmpty() && menu.getCarried().isEmpty()) menu.setCarried(picked.copyWithCount(hasShiftDown() ? picked.getMaxStackSize() : picked.getCount()));
		else menu.setCarried(ItemStack.EMPTY);
	}

	public static class ItemPickerMenu extends AbstractContainerMenu {
		public final NonNullList<ItemStack> items = NonNullList.create();

		public ItemPickerMenu(Player player) {
			super(null, 0);
			for (int row = 0; row < 5; row++)
				for (int col = 0; col < 9; col++) addSlot(new Slot(CONTAINER, row * 9 + col, 9 + col * 18, 18 + row * 18));
		}

		int calculateRowCount() { return (items.size() + 8) / 9 - 5; }

		public void scrollTo(float pos) {
			int first = Math.max((int) (pos * calculateRowCount() + 0.5), 0);
			for (int row = 0; row < 5; row++)
				for (int col = 0; col < 9; col++) {
					int i = col + (row + first) * 9;
					CONTAINER.setItem(col + row * 9, i >= 0 && i < items.size() ? items.get(i) : ItemStack.EMPTY);
				}
		}

		@Override
		public ItemStack quickMoveStack(Player player, int index) { return ItemStack.EMPTY; }

		@Override
		public boolean stillValid(Player player) { return true; }
	}
}
