// Stand-in for Minecraft 1.21.1.
package net.minecraft.client;

import javax.annotation.*;
import net.minecraft.client.color.block.*;
import net.minecraft.client.color.item.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.player.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.sounds.*;
import net.minecraft.network.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.server.packs.*;
import net.minecraft.server.packs.resources.*;
import net.minecraft.world.inventory.*;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.common.*;

public class Minecraft {
	private static Minecraft instance;
	public final Font font = new Font();
	public final Options options = new Options();
	@Nullable public MultiPlayerGameMode gameMode;
	@Nullable public ClientLevel level;
	@Nullable public LocalPlayer player;
	@Nullable public Screen screen;
	private final User user = new User("Dev");
	private final SoundManager soundManager = new SoundManager();
	private final BlockColors blockColors = new BlockColors();
	private final ItemColors itemColors = new ItemColors();
	private ResourceManager resourceManager;
	@Nullable private MinecraftServer singleplayerServer;

	/**
	 * Built on first call here; the game creates it once at startup.
	 */
	public static Minecraft getInstance() { return instance == null ? instance = new Minecraft() : instance; }
	public static boolean useShaderTransparency() { return getInstance().options.fabulousGraphics; }
	public User getUser() { return user; }
	public SoundManager getSoundManager() { return soundManager; }
	public BlockColors getBlockColors() { return blockColors; }
	public ItemColors getItemColors() { return itemColors; }
	@Nullable public MinecraftServer getSingleplayerServer() { return singleplayerServer; }

	public ResourceManager getResourceManager() {
		if (resourceManager == null) resourceManager = new MultiPackResourceManager(PackType.CLIENT_RESOURCES);
		return resourceManager;
	}

	// Screens are laid out for an 854x480 window at GUI scale 2.
	public void setScreen(@Nullable Screen newScreen) {
		Screen old = screen;
		screen = newScreen;
		if (old != null && old != newScreen) old.removed();
		// A null screen stays null here; Minecraft opens the title or death screen in that case,
		// depending on level and player.
		if (newScreen != null) newScreen.init(this, 427, 240);
	}

	/**
	 * Only the screen ticks between the two events; the level, player and key bindings are not
	 * ticked here as in the game.
	 */
	public void tick() {
		NeoForge.EVENT_BUS.post(new ClientTickEvent.Pre());
		if (screen != null) screen.tick();
		NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
	}

	// Stand-in: joins the integrated server as the given server player (same profile and position); menus it opens show here.
	public void connect(MinecraftServer server, ServerPlayer serverPlayer) {
		singleplayerServer = server;
		level = new ClientLevel(serverPlayer.serverLevel());
		player = new LocalPlayer(this, level, serverPlayer.getGameProfile());
		player.moveTo(serverPlayer.getX(), serverPlayer.getY(), serverPlayer.getZ(), serverPlayer.getYRot(), serverPlayer.getXRot());
		gameMode = new MultiPlayerGameMode(this);
		ServerPlayer.clientMenuOpener = (sp, menu, title, extraData) -> {
			if (player == null || !player.getUUID().equals(sp.getUUID())) return;
			RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(sp.getServer().registryAccess());
			extraData.accept(buf);
			handleOpenScreen(menu.getType(), menu, title, buf);
		};
	}

	// Stand-in: the server side of this client's player, when connected.
	@Nullable
	public ServerPlayer serverPlayer() { return singleplayerServer == null || player == null ? null : singleplayerServer.getPlayerList().getPlayer(player.getUUID()); }

	private <T extends AbstractContainerMenu> void handleOpenScreen(MenuType<T> type, AbstractContainerMenu serverMenu, Component title, RegistryFriendlyByteBuf extraData) {
		MenuScreens.getScreenFactory(type).ifPresent(factory -> {
			T menu = type.create(serverMenu.containerId, player.getInventory(), extraData);
			MultiPlayerGameMode.syncFrom(serverMenu, menu);
			player.containerMenu = menu;
			setScreen(factory.create(menu, player.getInventory(), title));
		});
	}

	// Stand-in: draws one frame of the open screen with the mouse at (mouseX, mouseY), then posts ScreenEvent.Render.Post.
	@Nullable
	public GuiGraphics renderFrame(int mouseX, int mouseY, float partialTick) {
		Screen s = screen;
		if (s == null) return null;
		GuiGraphics graphics = new GuiGraphics(this, new MultiBufferSource.BufferSource());
		// Unlike the game, no ScreenEvent.Render.Pre is posted first, so nothing can cancel the
		// draw.
		s.render(graphics, mouseX, mouseY, partialTick);
		NeoForge.EVENT_BUS.post(new ScreenEvent.Render.Post(s, graphics, mouseX, mouseY, partialTick));
		return graphics;
	}

	// Stand-in: a mouse click at (x, y); a frame with the cursor there is drawn first, as the game always has one.
	public boolean mouseClick(double x, double y, int button) {
		Screen s = screen;
		if (s == null) return false;
		renderFrame((int) x, (int) y, 0);
		return !NeoForge.EVENT_BUS.post(new ScreenEvent.MouseButtonPressed.Pre(s, x, y, button)).isCanceled() && s.mouseClicked(x, y, button);
	}
}
