// Stand-in for Minecraft 1.21.1.
package net.minecraft.client.gui.screens.inventory;

import javax.annotation.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.player.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;

public class CreativeModeInventoryScreen extends AbstractContainerScreen<CreativeModeInventoryScreen.ItemPickerMenu> {
	static final SimpleContainer CONTAINER = new SimpleContainer(45);
	/**
	 * Starts null, and init selects no tab, so the grid stays empty until selectTab; the game
	 * opens on its default or last tab.
	 */
	@Nullable private static CreativeModeTab selectedTab;
	private float scrollOffs;

	// Stand-in constructor: the game's feature flags and operator-tab switch are left out. Tabs are (re)built on open, as in the game.
	public CreativeModeInventoryScreen(LocalPlayer player) {
		super(new ItemPickerMenu(player), player.getInventory(), Component.empty());
		imageWidth = 195;
		imageHeight = 136;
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

	@Override protected void renderBg(GuiGraphics g, float partialTick, int mouseX, int mouseY) {}

	@Override
	protected void slotClicked(@Nullable Slot slot, int slotId, int button, ClickType type) {
		ItemStack picked = slot == null || slot.container != CONTAINER ? ItemStack.EMPTY : slot.getItem();
		menu.setCarried(!picked.isEmpty() && menu.getCarried().isEmpty() ? picked.copyWithCount(hasShiftDown() ? picked.getMaxStackSize() : picked.getCount()) : ItemStack.EMPTY);
	}

	public static class ItemPickerMenu extends AbstractContainerMenu {
		public final NonNullList<ItemStack> items = NonNullList.create();

		public ItemPickerMenu(Player player) {
			super(null, 0);
			// Only the 45 grid slots are added; the game's picker menu also adds the player's 9
			// hotbar slots.
			for (int i = 0; i < 45; i++) addSlot(new Slot(CONTAINER, i, 9 + i % 9 * 18, 18 + i / 9 * 18));
		}

		int calculateRowCount() { return (items.size() + 8) / 9 - 5; }

		public void scrollTo(float pos) {
			int first = Math.max((int) (pos * calculateRowCount() + 0.5), 0) * 9;
			for (int i = 0; i < 45; i++) CONTAINER.setItem(i, first + i < items.size() ? items.get(first + i) : ItemStack.EMPTY);
		}

		@Override public ItemStack quickMoveStack(Player player, int index) { return ItemStack.EMPTY; }
		@Override public boolean stillValid(Player player) { return true; }
	}
}
