// Stand-in for Minecraft 1.21.1.
package net.minecraft.server.level;

import java.util.*;
import java.util.function.BooleanSupplier;
import net.minecraft.core.*;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.ai.village.poi.PoiManager;
import net.minecraft.world.item.alchemy.PotionBrewing;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

public class ServerLevel extends Level {
	private final MinecraftServer server;
	private final PoiManager poiManager = new PoiManager();
	private final StructureManager structureManager = new StructureManager(this);
	private final DimensionDataStorage dataStorage = new DimensionDataStorage();

	// Stand-in constructor: the game's also takes the level storage, level data and chunk generator
	public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
		super(dimension, false);
		this.server = server;
	}

	@Override public MinecraftServer getServer() { return server; }
	@Override public RegistryAccess registryAccess() { return server.registryAccess(); }
	@Override public PotionBrewing potionBrewing() { return server.potionBrewing(); }
	@Override public RecipeManager getRecipeManager() { return server.getRecipeManager(); }
	public PoiManager getPoiManager() { return poiManager; }
	public StructureManager structureManager() { return structureManager; }
	public DimensionDataStorage getDataStorage() { return dataStorage; }

	public void tick(BooleanSupplier hasTimeLeft) {
		gameTime++;
		for (Entity entity : List.copyOf(entities)) {
			if (entity.isRemoved()) continue;
			if (NeoForge.EVENT_BUS.post(new EntityTickEvent.Pre(entity)).isCanceled()) continue;
			entity.tick();
			NeoForge.EVENT_BUS.post(new EntityTickEvent.Post(entity));
		}
		entities.removeIf(Entity::isRemoved);
		tickBlockEntities();
	}

	public <T extends ParticleOptions> int sendParticles(T type, double x, double y, double z, int count, double xDist, double yDist, double zDist, double speed) {
		sentParticles.add(new SentParticles(type, x, y, z, count, xDist, yDist, zDist, speed));
		// Counts every player in the level, while the game counts only the players close enough to
		// be sent the particles.
		return players.size();
	}

	@SuppressWarnings("unchecked")
	@Override public List<ServerPlayer> players() { return (List<ServerPlayer>) (List<?>) players; }

	public void addNewPlayer(ServerPlayer player) { addFreshEntity(player); }

	/**
	 * Only drops the player from the list, so isRemoved stays false; the game's calls remove with
	 * the reason.
	 */
	public void removePlayerImmediately(ServerPlayer player, Entity.RemovalReason reason) { players.remove(player); }

	@Override
	public void onBlockStateChange(BlockPos pos, BlockState oldState, BlockState newState) {
		poiManager.remove(pos);
		BuiltInRegistries.POINT_OF_INTEREST_TYPE.holders().filter(h -> h.value().is(newState)).findFirst().ifPresent(h -> poiManager.add(pos, h));
	}
}
