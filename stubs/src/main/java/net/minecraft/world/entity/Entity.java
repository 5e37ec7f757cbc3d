// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.entity;

import java.util.*;
import java.util.concurrent.atomic.AtomicInteger;
import javax.annotation.Nullable;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.*;

public abstract class Entity {
	private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();
	private final EntityType<?> type;
	private final Level level;
	private final int id = ENTITY_COUNTER.incrementAndGet();
	protected UUID uuid = UUID.randomUUID();
	protected final RandomSource random = RandomSource.create();
	private Vec3 position = Vec3.ZERO, deltaMovement = Vec3.ZERO;
	private float yRot, xRot;
	public int tickCount;
	public boolean hasImpulse;
	protected boolean onGround;
	private boolean noGravity, shiftKeyDown;
	@Nullable private RemovalReason removalReason;
	@Nullable private CompoundTag persistentData;
	@Nullable protected Collection<ItemEntity> captureDrops;

	public Entity(EntityType<?> type, Level level) { this.type = type; this.level = level; }

	public EntityType<?> getType() { return type; }
	public int getId() { return id; }
	public UUID getUUID() { return uuid; }
	public void setUUID(UUID uuid) { this.uuid = uuid; }
	public Level level() { return level; }
	public RandomSource getRandom() { return random; }
	public DamageSources damageSources() { return level.damageSources(); }
	public RegistryAccess registryAccess() { return level.registryAccess(); }

	public Vec3 position() { return position; }
	public double getX() { return position.x; }
	public double getY() { return position.y; }
	public double getZ() { return position.z; }
	public BlockPos blockPosition() { return BlockPos.containing(position); }
	public void setPos(double x, double y, double z) { position = new Vec3(x, y, z); }
	public void setPos(Vec3 pos) { position = pos; }
	public void moveTo(double x, double y, double z, float yRot, float xRot) { setPos(x, y, z); this.yRot = yRot; this.xRot = xRot; }
	public float getYRot() { return yRot; }
	public float getXRot() { return xRot; }
	public Direction getDirection() { return Direction.fromYRot(yRot); }
	public void setYRot(float yRot) { this.yRot = yRot; }
	public void setXRot(float xRot) { this.xRot = xRot; }
	public Vec3 getDeltaMovement() { return deltaMovement; }
	public void setDeltaMovement(Vec3 motion) { deltaMovement = motion; }
	public void setDeltaMovement(double x, double y, double z) { deltaMovement = new Vec3(x, y, z); }
	public boolean isNoGravity() { return noGravity; }
	public void setNoGravity(boolean noGravity) { this.noGravity = noGravity; }
	protected double getDefaultGravity() { return 0.0; }
	protected void applyGravity() { if (!noGravity) deltaMovement = deltaMovement.add(0.0, -getDefaultGravity(), 0.0); }
	public boolean onGround() { return onGround; }
	public void setOnGround(boolean onGround) { this.onGround = onGround; }
	public boolean isShiftKeyDown() { return shiftKeyDown; }
	public void setShiftKeyDown(boolean down) { shiftKeyDown = down; }
	public boolean isSpectator() { return false; }

	public float getBbWidth() { return type.getWidth(); }
	public float getBbHeight() { return type.getHeight(); }
	public double getEyeY() { return position.y + type.eyeHeight; }
	public AABB getBoundingBox() {
		double w = getBbWidth() / 2.0;
		return new AABB(getX() - w, getY(), getZ() - w, getX() + w, getY() + getBbHeight(), getZ() + w);
	}
	public Vec3 getLookAngle() {
		double pitch = Math.toRadians(xRot), yaw = Math.toRadians(-yRot);
		return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
	}
	public double distanceToSqr(double x, double y, double z) { return position.distanceToSqr(x, y, z); }
	public double distanceToSqr(Entity other) { return position.distanceToSqr(other.position()); }
	public double distanceToSqr(Vec3 pos) { return position.distanceToSqr(pos); }
	/**
	 * Checks only the water or lava block at the feet here; the game tracks fluid states over the
	 * bounding box, so waterlogged blocks count too.
	 */
	public boolean isInWater() { return level.getBlockState(blockPosition()).is(Blocks.WATER); }
	public boolean isInLava() { return level.getBlockState(blockPosition()).is(Blocks.LAVA); }

	/**
	 * Only counts ticks here; in the game the level increments tickCount and tick runs baseTick.
	 */
	public void tick() { tickCount++; }

	// Stand-in movement: stops at the first block collider on the way (landing on a top face).
	public void move(Vec3 motion) {
		if (motion.lengthSqr() == 0.0) return;
		BlockHitResult hit = level.clip(new ClipContext(position, position.add(motion), ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this));
		onGround = hit.getType() == HitResult.Type.BLOCK && hit.getDirection() == Direction.UP;
		if (hit.getType() != HitResult.Type.BLOCK) { setPos(position.add(motion)); return; }
		setPos(hit.getLocation().x, onGround ? hit.getLocation().y : position.y, hit.getLocation().z);
		deltaMovement = onGround ? new Vec3(deltaMovement.x, 0.0, deltaMovement.z) : new Vec3(0.0, deltaMovement.y, 0.0);
	}

	public boolean hurt(DamageSource source, float amount) { return false; }
	/**
	 * Always false here; the game returns the entity's saved invulnerable flag.
	 */
	public boolean isInvulnerable() { return false; }
	public InteractionResult interact(Player player, InteractionHand hand) { return InteractionResult.PASS; }
	/**
	 * Uses the block position here; the game emits at the entity's exact position.
	 */
	public void gameEvent(Holder<GameEvent> event) { level.gameEvent(this, event, blockPosition()); }
	/**
	 * Always NEUTRAL and never silent here; the game uses the overridable getSoundSource and plays
	 * nothing for silent entities.
	 */
	public void playSound(SoundEvent sound, float volume, float pitch) { level.playSound(null, getX(), getY(), getZ(), sound, SoundSource.NEUTRAL, volume, pitch); }
	public void sendSystemMessage(Component message) {}

	@Nullable
	public ItemEntity spawnAtLocation(ItemStack stack) {
		if (stack.isEmpty() || level.isClientSide) return null;
		ItemEntity item = new ItemEntity(level, getX(), getY(), getZ(), stack);
		item.setDefaultPickUpDelay();
		if (captureDrops != null) captureDrops.add(item);
		else level.addFreshEntity(item);
		return item;
	}

	public CompoundTag getPersistentData() { return persistentData == null ? persistentData = new CompoundTag() : persistentData; }

	// Stand-in save: position, UUID, NeoForge data and the subclass data.
	public CompoundTag saveWithoutId(CompoundTag tag) {
		ListTag pos = new ListTag();
		for (double v : new double[] {getX(), getY(), getZ()}) pos.add(DoubleTag.valueOf(v));
		tag.put("Pos", pos);
		tag.putUUID("UUID", uuid);
		if (persistentData != null) tag.put("NeoForgeData", persistentData.copy());
		addAdditionalSaveData(tag);
		return tag;
	}

	public void load(CompoundTag tag) {
		ListTag pos = tag.getList("Pos", Tag.TAG_DOUBLE);
		if (pos.size() == 3) setPos(((NumericTag) pos.get(0)).getAsDouble(), ((NumericTag) pos.get(1)).getAsDouble(), ((NumericTag) pos.get(2)).getAsDouble());
		if (tag.hasUUID("UUID")) uuid = tag.getUUID("UUID");
		if (tag.contains("NeoForgeData")) persistentData = tag.getCompound("NeoForgeData").copy();
		readAdditionalSaveData(tag);
	}

	protected void addAdditionalSaveData(CompoundTag tag) {}
	protected void readAdditionalSaveData(CompoundTag tag) {}

	public boolean isAlive() { return !isRemoved(); }
	public boolean isRemoved() { return removalReason != null; }
	public void discard() { remove(RemovalReason.DISCARDED); }
	/**
	 * Only records the first reason here; the game also dismounts riders and has the level
	 * callback remove the entity.
	 */
	public void remove(RemovalReason reason) { if (removalReason == null) removalReason = reason; }

	public enum RemovalReason { KILLED, DISCARDED, UNLOADED_TO_CHUNK, UNLOADED_WITH_PLAYER, CHANGED_DIMENSION }
}
