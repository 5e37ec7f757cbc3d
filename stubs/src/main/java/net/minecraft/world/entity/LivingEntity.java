// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.entity;

import java.util.*;
import javax.annotation.Nullable;
import net.minecraft.core.Holder;
import net.minecraft.nbt.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.entity.living.*;

public abstract class LivingEntity extends Entity {
	private final Map<Holder<MobEffect>, MobEffectInstance> activeEffects = new LinkedHashMap<>();
	private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
	private final Map<EquipmentSlot, ItemStack> lastEquipment = new EnumMap<>(EquipmentSlot.class);
	private float health;
	public int invulnerableTime;
	protected float lastHurt;
	public int deathTime;
	protected boolean dead;
	@Nullable protected Player lastHurtByPlayer;
	protected int lastHurtByPlayerTime;
	@Nullable private LivingEntity lastHurtByMob;
	protected ItemStack useItem = ItemStack.EMPTY;
	protected int useItemRemaining;
	private InteractionHand usedHand = InteractionHand.MAIN_HAND;

	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) { super(type, level); health = getMaxHealth(); }

	/**
	 * Fixed at 20 in this stub (subclasses override it), whereas the game reads the max-health
	 * attribute.
	 */
	public float getMaxHealth() { return 20.0F; }
	public float getHealth() { return health; }
	public void setHealth(float health) { this.health = Math.max(0.0F, Math.min(health, getMaxHealth())); }
	/**
	 * Unlike NeoForge, no heal event is posted, so listeners cannot change or cancel the amount.
	 */
	public void heal(float amount) { if (health > 0.0F) setHealth(health + amount); }
	public boolean isDeadOrDying() { return health <= 0.0F; }
	@Override public boolean isAlive() { return !isRemoved() && health > 0.0F; }
	@Override protected double getDefaultGravity() { return 0.08; }
	public boolean isInvertedHealAndHarm() { return false; }
	public boolean isAffectedByPotions() { return true; }

	// Stand-in save: the active effects (health is not kept).
	@Override protected void addAdditionalSaveData(CompoundTag tag) { MobEffectInstance.CODEC.listOf().encodeStart(NbtOps.INSTANCE, List.copyOf(activeEffects.values())).result().ifPresent(t -> tag.put("active_effects", t)); }
	@Override protected void readAdditionalSaveData(CompoundTag tag) { if (tag.contains("active_effects")) MobEffectInstance.CODEC.listOf().parse(NbtOps.INSTANCE, tag.get("active_effects")).result().ifPresent(list -> list.forEach(e -> activeEffects.put(e.getEffect(), e))); }

	public boolean hasEffect(Holder<MobEffect> effect) { return activeEffects.containsKey(effect); }
	@Nullable public MobEffectInstance getEffect(Holder<MobEffect> effect) { return activeEffects.get(effect); }
	public boolean addEffect(MobEffectInstance instance) { return addEffect(instance, null); }

	/**
	 * Unlike the game, this never refuses an effect: it does not check whether the entity can be
	 * affected, and isAffectedByPotions is not consulted.
	 */
	public boolean addEffect(MobEffectInstance instance, @Nullable Entity source) {
		MobEffectInstance old = activeEffects.get(instance.getEffect());
		NeoForge.EVENT_BUS.post(new MobEffectEvent.Added(this, old, instance, source));
		if (old == null) { activeEffects.put(instance.getEffect(), instance); return true; }
		return old.update(instance);
	}

	public boolean removeEffect(Holder<MobEffect> effect) {
		if (NeoForge.EVENT_BUS.post(new MobEffectEvent.Remove(this, effect, null)).isCanceled()) return false;
		return activeEffects.remove(effect) != null;
	}

	public boolean removeEffectsCuredBy(EffectCure cure) {
		return activeEffects.values().removeIf(e -> e.getCures().contains(cure) && !NeoForge.EVENT_BUS.post(new MobEffectEvent.Remove(this, e, cure)).isCanceled());
	}

	protected void tickEffects() {
		for (MobEffectInstance e : List.copyOf(activeEffects.values())) if (!e.tick(this, () -> {})) { NeoForge.EVENT_BUS.post(new MobEffectEvent.Expired(this, e)); activeEffects.remove(e.getEffect()); }
	}

	public ItemStack getItemBySlot(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.EMPTY); }
	public void setItemSlot(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); detectEquipmentUpdates(); }
	private static EquipmentSlot slotOf(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND; }
	public ItemStack getItemInHand(InteractionHand hand) { return getItemBySlot(slotOf(hand)); }
	public void setItemInHand(InteractionHand hand, ItemStack stack) { setItemSlot(slotOf(hand), stack); }
	public ItemStack getMainHandItem() { return getItemBySlot(EquipmentSlot.MAINHAND); }
	public ItemStack getOffhandItem() { return getItemBySlot(EquipmentSlot.OFFHAND); }
	public Iterable<ItemStack> getAllSlots() { return Arrays.stream(EquipmentSlot.values()).map(this::getItemBySlot).toList(); }

	protected void detectEquipmentUpdates() {
		if (level().isClientSide) return;
		for (EquipmentSlot slot : EquipmentSlot.values()) {
			ItemStack before = lastEquipment.getOrDefault(slot, ItemStack.EMPTY), now = getItemBySlot(slot);
			if (!ItemStack.matches(before, now)) {
				lastEquipment.put(slot, now.copy());
				NeoForge.EVENT_BUS.post(new LivingEquipmentChangeEvent(this, slot, before, now));
			}
		}
	}

	public void startUsingItem(InteractionHand hand) {
		ItemStack stack = getItemInHand(hand);
		if (stack.isEmpty() || isUsingItem()) return;
		var event = NeoForge.EVENT_BUS.post(new LivingEntityUseItemEvent.Start(this, stack, stack.getUseDuration(this)));
		if (!event.isCanceled() && event.getDuration() >= 0) { useItem = stack; useItemRemaining = event.getDuration(); usedHand = hand; }
	}

	public boolean isUsingItem() { return !useItem.isEmpty(); }
	public void stopUsingItem() { useItem = ItemStack.EMPTY; useItemRemaining = 0; }

	protected void updatingUsingItem() {
		if (!isUsingItem()) return;
		if (!ItemStack.isSameItem(getItemInHand(usedHand), useItem)) { stopUsingItem(); return; }
		useItem = getItemInHand(usedHand);
		if (--useItemRemaining <= 0 && !level().isClientSide) completeUsingItem();
	}

	protected void completeUsingItem() {
		ItemStack before = useItem.copy(), result = NeoForge.EVENT_BUS.post(new LivingEntityUseItemEvent.Finish(this, before, useItemRemaining, useItem.finishUsingItem(level(), this))).getResultStack();
		if (result != getItemInHand(usedHand)) setItemInHand(usedHand, result);
		stopUsingItem();
	}

	@Override
	public boolean hurt(DamageSource source, float amount) {
		if (isInvulnerable() || level().isClientSide || isDeadOrDying() || invulnerableTime > 10 && amount <= lastHurt) return false;
		float dealt = invulnerableTime > 10 ? amount - lastHurt : amount;
		if (invulnerableTime <= 10) invulnerableTime = 20;
		lastHurt = amount;
		amount = dealt;
		Entity attacker = source.getEntity();
		if (attacker instanceof Player player) { lastHurtByPlayer = player; lastHurtByPlayerTime = 100; }
		else if (attacker instanceof LivingEntity living) lastHurtByMob = living;
		if (!source.is(DamageTypes.MAGIC)) hurtArmor(source, amount); // the only type of the bypasses_armor tag here
		// The full amount comes off health here, whereas the game first reduces it by armour and
		// absorption.
		setHealth(health - amount);
		if (isDeadOrDying()) die(source);
		return true;
	}

	protected void hurtArmor(DamageSource source, float amount) {}

	@Nullable
	public LivingEntity getKillCredit() { return lastHurtByPlayer != null ? lastHurtByPlayer : lastHurtByMob; }

	public void die(DamageSource source) {
		if (NeoForge.EVENT_BUS.post(new LivingDeathEvent(this, source)).isCanceled() || isRemoved() || dead) return;
		dead = true;
		if (!(level() instanceof ServerLevel level)) return;
		List<ItemEntity> drops = new ArrayList<>();
		captureDrops = drops;
		boolean byPlayer = lastHurtByPlayerTime > 0;
		dropFromLootTable(source, byPlayer);
		dropEquipment();
		captureDrops = null;
		if (!NeoForge.EVENT_BUS.post(new LivingDropsEvent(this, source, drops, byPlayer)).isCanceled()) drops.forEach(level::addFreshEntity);
	}

	/**
	 * Empty here, whereas the game rolls the entity's loot table; subclasses such as Spider
	 * hard-code their drops instead.
	 */
	protected void dropFromLootTable(DamageSource source, boolean hitByPlayer) {}
	protected void dropEquipment() {}

	@Override
	public void tick() {
		super.tick();
		if (invulnerableTime > 0) invulnerableTime--;
		if (lastHurtByPlayerTime > 0 && --lastHurtByPlayerTime == 0) lastHurtByPlayer = null;
		if (isDeadOrDying()) { tickDeath(); return; }
		detectEquipmentUpdates();
		updatingUsingItem();
		if (!level().isClientSide) tickEffects();
		aiStep();
	}

	protected void tickDeath() { if (++deathTime >= 20 && !isRemoved()) remove(RemovalReason.KILLED); }

	public void aiStep() {
		applyGravity();
		move(getDeltaMovement());
		double drag = onGround ? 0.546 : 0.91;
		setDeltaMovement(getDeltaMovement().x * drag, getDeltaMovement().y * 0.98, getDeltaMovement().z * drag);
	}
}
