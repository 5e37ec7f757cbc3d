// Stand-in for Minecraft 1.21.1.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;
import java.util.OptionalInt;
import java.util.function.Consumer;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.*;
import net.minecraft.stats.StatsCounter;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.GameType;

public class ServerPlayer extends Player {
	// Stand-in host hook, set by the client (Minecraft.connect): shows the client menu and screen for a menu the server opened.
	@Nullable public static ClientMenuOpener clientMenuOpener;
	private final MinecraftServer server;
	public final ServerPlayerGameMode gameMode;
	private int containerCounter;

	// Stand-in signature: the game's also takes the client information.
	public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile) {
		super(level, BlockPos.ZERO, 0.0F, profile);
		this.server = server;
		this.gameMode = new ServerPlayerGameMode(this);
	}

	public MinecraftServer getServer() { return server; }
	public ServerLevel serverLevel() { return (ServerLevel) level(); }
	public PlayerAdvancements getAdvancements() { return server.getPlayerList().getPlayerAdvancements(this); }
	public StatsCounter getStats() { return stats; }
	@Override public boolean isSpectator() { return gameMode.getGameModeForPlayer() == GameType.SPECTATOR; }
	@Override public boolean isCreative() { return gameMode.isCreative(); }
	public boolean setGameMode(GameType gameMode) { return this.gameMode.changeGameModeForPlayer(gameMode); }

	@Override
	public OptionalInt openMenu(@Nullable MenuProvider provider, Consumer<RegistryFriendlyByteBuf> extraDataWriter) {
		if (provider == null) return OptionalInt.empty();
		if (containerMenu != inventoryMenu) closeContainer();
		containerCounter = containerCounter % 100 + 1;
		AbstractContainerMenu menu = provider.createMenu(containerCounter, getInventory(), this);
		if (menu == null) return OptionalInt.empty();
		// The game's also sends the open-screen packet and starts syncing the menu; here a client
		// sees it only through clientMenuOpener.
		containerMenu = menu;
		if (clientMenuOpener != null) clientMenuOpener.open(this, menu, provider.getDisplayName(), extraDataWriter);
		return OptionalInt.of(containerCounter);
	}

	@Override
	public void closeContainer() {
		containerMenu.removed(this);
		super.closeContainer();
	}

	@FunctionalInterface
	public interface ClientMenuOpener {
		void open(ServerPlayer player, AbstractContainerMenu serverMenu, Component title, Consumer<RegistryFriendlyByteBuf> extraData);
	}
}
