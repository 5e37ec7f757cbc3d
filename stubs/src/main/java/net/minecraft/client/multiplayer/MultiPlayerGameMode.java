// Stand-in for Minecraft 1.21.1.
package net.minecraft.client.multiplayer;

import net.minecraft.client.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;

public class MultiPlayerGameMode {
	private final Minecraft minecraft;

	public MultiPlayerGameMode(Minecraft minecraft) { this.minecraft = minecraft; }

	// Using the held item in the air: the server player does so (the use-item packet), then the client uses its own stack.
	public InteractionResult useItem(Player player, InteractionHand hand) {
		ServerPlayer server = minecraft.serverPlayer();
		if (server != null) server.gameMode.useItem(server, server.level(), server.getItemInHand(hand), hand);
		return player.getItemInHand(hand).use(player.level(), player, hand).getResult();
	}

	public void handleInventoryMouseClick(int containerId, int slotId, int button, ClickType type, Player player) {
		AbstractContainerMenu menu = player.containerMenu;
		if (menu.containerId != containerId) return;
		ServerPlayer server = minecraft.serverPlayer();
		if (server == null || server.containerMenu.containerId != containerId) {
			menu.clicked(slotId, button, type, player);
			return;
		}
		// The click runs only on the server menu and is copied back; the game runs it on the
		// client menu and sends a packet.
		server.containerMenu.clicked(slotId, button, type, server);
		syncFrom(server.containerMenu, menu);
	}

	// Stand-in for the server's container content packet: the client menu shows the server menu's slots, data slots and cursor.
	public static void syncFrom(AbstractContainerMenu serverMenu, AbstractContainerMenu menu) {
		for (int i = 0; i < menu.slots.size() && i < serverMenu.slots.size(); i++) {
			if (menu.slots.get(i).container != serverMenu.slots.get(i).container) menu.slots.get(i).set(serverMenu.slots.get(i).getItem().copy());
		}
		menu.copyDataFrom(serverMenu);
		menu.setCarried(serverMenu.getCarried().copy());
	}
}
