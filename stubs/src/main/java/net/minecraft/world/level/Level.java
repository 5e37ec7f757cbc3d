// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.Predicate;
import java.util.stream.Stream;
import net.minecraft.core.*;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.alchemy.PotionBrewing;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.*;

public abstract class Level implements LevelAccessor, BlockAndTintGetter {
	public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace("overworld"));
	public final boolean isClientSide;
	public final RandomSource random = RandomSource.create();
	private final ResourceKey<Level> dimension;
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
	protected final List<Entity> entities = new ArrayList<>();
	protected final List<Player> players = new ArrayList<>();
	protected long gameTime;
	private BlockPos spawnPos = BlockPos.ZERO;
	// Stand-in records of the sounds and particles the level sent out
	public final List<PlayedSound> playedSounds = new ArrayList<>();
	public final List<SentParticles> sentParticles = new ArrayList<>();

	protected Level(ResourceKey<Level> dimension, boolean isClientSide) { this.dimension = dimension; this.isClientSide = isClientSide; }

	public abstract RegistryAccess registryAccess();
	public abstract PotionBrewing potionBrewing();
	public abstract RecipeManager getRecipeManager();
	private DamageSources damageSources;
	public DamageSources damageSources() { if (damageSources == null) damageSources = new DamageSources(registryAccess()); return damageSources; }

	public MinecraftServer getServer() { return null; }
	public ResourceKey<Level> dimension() { return dimension; }
	public boolean isClientSide() { return isClientSide; }
	public RandomSource getRandom() { return random; }
	public long getGameTime() { return gameTime; }
	// Stand-in host method: the game sets it through its level data
	public void setGameTime(long time) { gameTime = time; }
	public BlockPos getSharedSpawnPos() { return spawnPos; }
	public void setDefaultSpawnPos(BlockPos pos, float angle) { spawnPos = pos.immutable(); }

	/**
	 * Unset positions read as plain air at any height, where Minecraft gives void air outside the
	 * build height.
	 */
	@Override public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }

	/**
	 * Only flag 64 is read, as the moving argument; the neighbour updates, client syncing and
	 * lighting that Minecraft's Level drives from the other flags don't happen.
	 */
	@Override public boolean setBlock(BlockPos pos, BlockState state, int flags) {
		pos = pos.immutable();
		BlockState old = getBlockState(pos);
		if (old == state) return false;
		if (state.isAir()) blocks.remove(pos); else blocks.put(pos, state);
		boolean sameBlock = old.is(state.getBlock());
		if (!isClientSide) old.onRemove(this, pos, state, (flags & 64) != 0);
		if (!sameBlock) removeBlockEntity(pos);
		if (state.hasBlockEntity()) {
			BlockEntity be = blockEntities.get(pos);
			if (be == null || !be.getType().isValid(state)) {
				be = ((EntityBlock) state.getBlock()).newBlockEntity(pos, state);
				if (be != null) setBlockEntity(be);
			} else {
				be.setBlockState(state);
			}
		}
		if (!isClientSide) state.onPlace(this, pos, old, (flags & 64) != 0);
		onBlockStateChange(pos, old, state);
		return true;
	}

	public boolean setBlockAndUpdate(BlockPos pos, BlockState state) { return setBlock(pos, state, 3); }
	/**
	 * Always leaves air, where Minecraft's leaves the block of the fluid state at the position,
	 * such as water for a waterlogged block.
	 */
	public boolean removeBlock(BlockPos pos, boolean isMoving) { return setBlock(pos, Blocks.AIR.defaultBlockState(), 3 | (isMoving ? 64 : 0)); }

	public void onBlockStateChange(BlockPos pos, BlockState oldState, BlockState newState) {}
	// Stand-in: no client to send the update to
	public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {}

	@Override public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }

	/**
	 * Stores the block entity whatever the block state at its position is; Minecraft's chunk
	 * refuses one where the state has no block entity.
	 */
	public void setBlockEntity(BlockEntity be) {
		be.setLevel(this);
		be.clearRemoved();
		BlockEntity old = blockEntities.put(be.getBlockPos(), be);
		if (old != null && old != be) old.setRemoved();
	}

	public void removeBlockEntity(BlockPos pos) {
		BlockEntity be = blockEntities.remove(pos);
		if (be != null) be.setRemoved();
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	protected void tickBlockEntities() {
		for (BlockEntity be : List.copyOf(blockEntities.values())) {
			if (be.isRemoved()) continue;
			BlockEntityTicker ticker = be.getBlockState().getTicker(this, be.getType());
			if (ticker != null) ticker.tick(this, be.getBlockPos(), be.getBlockState(), be);
		}
	}

	public boolean addFreshEntity(Entity entity) {
		if (entity.isRemoved()) return false;
		if (entity instanceof Player player) { if (!players.contains(player)) players.add(player); }
		else if (!entities.contains(entity)) entities.add(entity);
		return true;
	}

	public List<? extends Player> players() { return players; }

	public Player getPlayerByUUID(UUID uuid) { return players.stream().filter(p -> p.getUUID().equals(uuid)).findFirst().orElse(null); }

	private Stream<Entity> allEntities() { return Stream.concat(players.stream(), entities.stream()).filter(e -> !e.isRemoved()); }

	public List<Entity> getEntities(Entity except, AABB box, Predicate<? super Entity> predicate) {
		return allEntities().filter(e -> e != except && e.getBoundingBox().intersects(box) && predicate.test(e)).toList();
	}

	public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) {
		return allEntities().filter(e -> type.isInstance(e) && !e.isSpectator() && e.getBoundingBox().intersects(box)).map(type::cast).toList();
	}

	public void playSound(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
		playSound(player, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, sound, source, volume, pitch);
	}

	public void playSound(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
		playedSounds.add(new PlayedSound(player, x, y, z, sound, source, volume, pitch));
	}

	/**
	 * Recorded on server and client alike; Minecraft's Level does nothing here, and only the
	 * client level shows the particle.
	 */
	public void addParticle(ParticleOptions particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
		sentParticles.add(new SentParticles(particle, x, y, z, 1, xSpeed, ySpeed, zSpeed, 0));
	}

	// Stand-in: no game-event listeners (sculk) or clients to notify
	public void gameEvent(Entity entity, Holder<GameEvent> event, BlockPos pos) {}
	public void levelEvent(int type, BlockPos pos, int data) {}

	public record PlayedSound(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {}
	public record SentParticles(ParticleOptions particle, double x, double y, double z, int count, double xDist, double yDist, double zDist, double speed) {}
}
