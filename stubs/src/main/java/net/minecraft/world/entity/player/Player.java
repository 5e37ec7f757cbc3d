// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;
import java.util.*;
import java.util.function.Consumer;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.*;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.stats.*;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.*;

public abstract class Player extends LivingEntity {
	private final Inventory inventory = new Inventory(this);
	private final Abilities abilities = new Abilities();
	private final FoodData foodData = new FoodData();
	private final ItemCooldowns cooldowns = new ItemCooldowns();
	private final GameProfile gameProfile;
	protected final StatsCounter stats = new StatsCounter();
	private final List<Component> receivedMessages = new ArrayList<>();
	public final InventoryMenu inventoryMenu;
	public AbstractContainerMenu containerMenu;
	public int experienceLevel;

	public Player(Level level, BlockPos pos, float yRot, GameProfile gameProfile) {
		super(EntityType.PLAYER, level);
		this.gameProfile = gameProfile;
		setUUID(gameProfile.getId());
		moveTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, yRot, 0.0F);
		this.inventoryMenu = new InventoryMenu(inventory, !level.isClientSide, this);
		this.containerMenu = inventoryMenu;
	}

	@Override
	protected void addAdditionalSaveData(CompoundTag tag) {
		super.addAdditionalSaveData(tag);
		tag.put("Inventory", inventory.save(new ListTag()));
		tag.putInt("SelectedItemSlot", inventory.selected);
	}

	@Override
	protected void readAdditionalSaveData(CompoundTag tag) {
		super.readAdditionalSaveData(tag);
		inventory.load(tag.getList("Inventory", Tag.TAG_COMPOUND));
		inventory.selected = tag.getInt("SelectedItemSlot");
	}

	public abstract boolean isSpectator();
	public abstract boolean isCreative();
	public Inventory getInventory() { return inventory; }
	public Abilities getAbilities() { return abilities; }
	public ItemCooldowns getCooldowns() { return cooldowns; }
	public GameProfile getGameProfile() { return gameProfile; }
	public Component getName() { return Component.literal(gameProfile.getName()); }
	public boolean hasInfiniteMaterials() { return abilities.instabuild; }
	public FoodData getFoodData() { return foodData; }
	public boolean canEat(boolean canAlwaysEat) { return abilities.invulnerable || canAlwaysEat || foodData.needsFood(); }
	public boolean isSecondaryUseActive() { return isShiftKeyDown(); }

	private int inventorySlot(EquipmentSlot slot) { return slot == EquipmentSlot.MAINHAND ? inventory.selected : slot == EquipmentSlot.OFFHAND ? Inventory.SLOT_OFFHAND : 36 + slot.getIndex(); }
	@Override public ItemStack getItemBySlot(EquipmentSlot slot) { return slot == EquipmentSlot.BODY ? ItemStack.EMPTY : inventory.getItem(inventorySlot(slot)); }
	@Override public void setItemSlot(EquipmentSlot slot, ItemStack stack) { if (slot != EquipmentSlot.BODY) { inventory.setItem(inventorySlot(slot), stack); detectEquipmentUpdates(); } }

	@Override
	public void tick() {
		if (!level().isClientSide && containerMenu != inventoryMenu && !containerMenu.stillValid(this)) closeContainer();
		super.tick();
		cooldowns.tick();
	}

	@Override
	public void aiStep() {
		inventory.tick();
		if (!level().isClientSide && !isSpectator()) level().getEntitiesOfClass(ItemEntity.class, getBoundingBox().inflate(1.0, 0.5, 1.0)).forEach(item -> item.playerTouch(this));
	}

	@Override protected void tickDeath() { deathTime++; }

	@Override protected void hurtArmor(DamageSource source, float amount) { inventory.hurtArmor(source, amount, Inventory.ALL_ARMOR_SLOTS); }
	/**
	 * Drops every inventory item; the game first checks the keepInventory rule and destroys
	 * vanishing-curse items.
	 */
	@Override protected void dropEquipment() { inventory.dropAll(); }

	@Nullable public ItemEntity drop(ItemStack stack, boolean includeThrowerName) { return drop(stack, false, includeThrowerName); }

	@Nullable
	public ItemEntity drop(ItemStack stack, boolean dropAround, boolean includeThrowerName) {
		if (stack.isEmpty()) return null;
		ItemEntity item = new ItemEntity(level(), getX(), getEyeY() - 0.3, getZ(), stack);
		item.setPickUpDelay(40);
		double speed = random.nextFloat() * 0.5, angle = random.nextFloat() * Math.PI * 2;
		item.setDeltaMovement(dropAround ? new Vec3(-Math.sin(angle) * speed, 0.2, Math.cos(angle) * speed) : getLookAngle().scale(0.3).add(0.0, 0.1, 0.0));
		if (captureDrops != null) captureDrops.add(item);
		else if (!level().isClientSide) level().addFreshEntity(item);
		return item;
	}

	/**
	 * Messages are only stored for getReceivedMessages, which the game's Player lacks.
	 */
	public void displayClientMessage(Component message, boolean actionBar) { receivedMessages.add(message); }
	@Override public void sendSystemMessage(Component message) { receivedMessages.add(message); }
	public List<Component> getReceivedMessages() { return receivedMessages; }

	public void awardStat(ResourceLocation stat) { awardStat(Stats.CUSTOM.get(stat)); }
	public void awardStat(Stat<?> stat) { stats.increment(stat, 1); }

	public OptionalInt openMenu(@Nullable MenuProvider provider) { return openMenu(provider, buf -> {}); }
	public OptionalInt openMenu(@Nullable MenuProvider provider, Consumer<RegistryFriendlyByteBuf> extraDataWriter) { return OptionalInt.empty(); }
	public void closeContainer() { containerMenu = inventoryMenu; }

	/**
	 * Deals a flat 1 damage; the game's attack scales with attributes and adds criticals, sweeps,
	 * knockback and enchantments.
	 */
	public void attack(Entity target) {
		if (NeoForge.EVENT_BUS.post(new AttackEntityEvent(this, target)).isCanceled()) return;
		target.hurt(damageSources().playerAttack(this), 1.0F);
	}

	public InteractionResult interactOn(Entity target, InteractionHand hand) {
		PlayerInteractEvent.EntityInteract event = NeoForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(this, hand, target));
		if (event.isCanceled()) return event.getCancellationResult();
		return target.interact(this, hand);
	}
}
