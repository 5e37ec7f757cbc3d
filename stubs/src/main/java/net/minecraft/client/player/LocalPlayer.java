// Stand-in for Minecraft 1.21.1.
package net.minecraft.client.player;

import com.mojang.authlib.*;
import net.minecraft.client.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.server.level.*;

public class LocalPlayer extends AbstractClientPlayer {
	protected final Minecraft minecraft;

	// Stand-in constructor: the client's own player, with the server player's profile.
	public LocalPlayer(Minecraft minecraft, ClientLevel level, GameProfile profile) {
		super(level, profile);
		this.minecraft = minecraft;
	}

	@Override
	public boolean isSpectator() { ServerPlayer s = minecraft.serverPlayer(); return s != null && s.isSpectator(); }

	@Override
	public boolean isCreative() { ServerPlayer s = minecraft.serverPlayer(); return s != null ? s.isCreative() : getAbilities().instabuild; }

	@Override
	public void closeContainer() {
		ServerPlayer s = minecraft.serverPlayer();
		if (s != null && s.containerMenu.containerId == containerMenu.containerId) s.closeContainer();
		super.closeContainer();
		minecraft.setScreen(null);
	}
}
