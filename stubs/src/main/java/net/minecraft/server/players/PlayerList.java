// Stand-in for Minecraft 1.21.1.
package net.minecraft.server.players;

import java.util.*;
import javax.annotation.*;
import net.minecraft.advancements.*;
import net.minecraft.nbt.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.entity.player.*;
import net.neoforged.neoforge.event.tick.*;

public class PlayerList {
	private final MinecraftServer server;
	private final List<ServerPlayer> players = new ArrayList<>();
	private final Map<UUID, PlayerAdvancements> advancements = new HashMap<>();
	// Stand-in for the playerdata files: what a player saved when leaving, loaded when joining again
	private final Map<UUID, CompoundTag> savedPlayerData = new HashMap<>();
	public PlayerList(MinecraftServer server) { this.server = server; }
	// Stand-in signature: the game's also takes the connection and its cookie
	public void placeNewPlayer(ServerPlayer player) {
		CompoundTag saved = savedPlayerData.remove(player.getUUID());
		if (saved != null) player.load(saved);
		add(player);
		NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
	}
	private void add(ServerPlayer player) { players.add(player); player.serverLevel().addNewPlayer(player); }
	public void remove(ServerPlayer player) {
		NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
		savedPlayerData.put(player.getUUID(), player.saveWithoutId(new CompoundTag()));
		player.serverLevel().removePlayerImmediately(player, Entity.RemovalReason.UNLOADED_WITH_PLAYER);
		players.remove(player);
	}
	public ServerPlayer respawn(ServerPlayer player, boolean keepAllPlayerData, Entity.RemovalReason reason) {
		players.remove(player);
		player.serverLevel().removePlayerImmediately(player, reason);
		// Only the profile carries over; the game's respawn also copies state with restoreFrom and
		// places the player at their respawn point.
		ServerPlayer fresh = new ServerPlayer(server, server.overworld(), player.getGameProfile());
		NeoForge.EVENT_BUS.post(new PlayerEvent.Clone(fresh, player, !keepAllPlayerData));
		add(fresh);
		NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(fresh, keepAllPlayerData));
		return fresh;
	}
	// Stand-in host: each player ticks inside NeoForge's tick events, then the tick trigger
	public void tick() {
		for (ServerPlayer player : List.copyOf(players)) {
			if (player.isRemoved()) continue;
			NeoForge.EVENT_BUS.post(new PlayerTickEvent.Pre(player));
			player.tick();
			NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(player));
			CriteriaTriggers.TICK.trigger(player);
		}
	}
	@Nullable public ServerPlayer getPlayer(UUID uuid) { return players.stream().filter(p -> p.getUUID().equals(uuid)).findFirst().orElse(null); }
	public PlayerAdvancements getPlayerAdvancements(ServerPlayer player) { return advancements.computeIfAbsent(player.getUUID(), id -> new PlayerAdvancements()); }
}
