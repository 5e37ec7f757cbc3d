// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.item;

import com.mojang.serialization.*;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.*;
import java.util.function.Consumer;
import javax.annotation.Nullable;
import net.minecraft.ChatFormatting;
import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.level.*;
import net.minecraft.tags.TagKey;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.level.*;
import net.neoforged.neoforge.event.EventHooks;

public final class ItemStack implements DataComponentHolder {
	public static final Codec<ItemStack> CODEC = Codec.lazyInitialized(() -> RecordCodecBuilder.create(i -> i.group(
			BuiltInRegistries.ITEM.holderByNameCodec().validate(h -> h.value() == Items.AIR ? DataResult.error(() -> "Item must not be minecraft:air") : DataResult.success(h))
					.fieldOf("id").forGetter(s -> s.getItem().builtInRegistryHolder()),
			Codec.intRange(1, 99).optionalFieldOf("count", 1).forGetter(ItemStack::getCount),
			DataComponentPatch.CODEC.optionalFieldOf("components", DataComponentPatch.EMPTY).forGetter(ItemStack::getComponentsPatch)
	).apply(i, ItemStack::new)));
	public static final ItemStack EMPTY = new ItemStack((Item) null, 0, new PatchedDataComponentMap(DataComponentMap.EMPTY));

	@Nullable private final Item item;
	private int count;
	private final PatchedDataComponentMap components;

	public ItemStack(ItemLike item) { this(item, 1); }
	public ItemStack(ItemLike item, int count) { this(item.asItem(), count, new PatchedDataComponentMap(item.asItem().components())); }
	public ItemStack(Holder<Item> item, int count, DataComponentPatch patch) { this(item.value(), count, PatchedDataComponentMap.fromPatch(item.value().components(), patch)); }
	private ItemStack(@Nullable Item item, int count, PatchedDataComponentMap components) { this.item = item; this.count = count; this.components = components; }

	public boolean isEmpty() { return this == EMPTY || item == null || item == Items.AIR || count <= 0; }
	public Item getItem() { return isEmpty() ? Items.AIR : item; }
	public boolean is(Item other) { return getItem() == other; }
	public boolean is(TagKey<Item> tag) { return getItem().builtInRegistryHolder().is(tag); }
	public int getCount() { return isEmpty() ? 0 : count; }
	public void setCount(int count) { this.count = count; }
	public void grow(int amount) { count += amount; }
	public void shrink(int amount) { count -= amount; }
	public void consume(int amount, @Nullable LivingEntity entity) { if (!(entity instanceof Player p && p.hasInfiniteMaterials())) shrink(amount); }
	public ItemStack split(int amount) { int n = Math.min(amount, getCount()); ItemStack part = copyWithCount(n); shrink(n); return part; }
	public ItemStack copy() { return isEmpty() ? EMPTY : new ItemStack(item, count, components.copy()); }
	public ItemStack copyWithCount(int count) { if (isEmpty()) return EMPTY; ItemStack s = copy(); s.setCount(count); return s; }

	@Override public DataComponentMap getComponents() { return isEmpty() ? DataComponentMap.EMPTY : components; }
	public DataComponentPatch getComponentsPatch() { return isEmpty() ? DataComponentPatch.EMPTY : components.asPatch(); }
	@Nullable public <T> T set(DataComponentType<? super T> type, @Nullable T value) { return components.set(type, value); }
	@Nullable public <T> T remove(DataComponentType<? extends T> type) { return components.remove(type); }
	public void applyComponents(DataComponentPatch patch) { components.applyPatch(patch); }

	public int getMaxStackSize() { return getOrDefault(DataComponents.MAX_STACK_SIZE, 1); }
	public boolean isStackable() { return getMaxStackSize() > 1 && !(isDamageableItem() && getDamageValue() > 0); }
	/**
	 * The unbreakable component is not checked in this stub, unlike Minecraft, where it makes the
	 * stack undamageable.
	 */
	public boolean isDamageableItem() { return has(DataComponents.MAX_DAMAGE) && has(DataComponents.DAMAGE); }
	public int getDamageValue() { return Math.clamp(getOrDefault(DataComponents.DAMAGE, 0), 0, Math.max(getMaxDamage(), 0)); }
	public void setDamageValue(int damage) { set(DataComponents.DAMAGE, Math.clamp(damage, 0, getMaxDamage())); }
	public int getMaxDamage() { return getOrDefault(DataComponents.MAX_DAMAGE, 0); }
	public void hurtAndBreak(int amount, ServerLevel level, @Nullable ServerPlayer player, Consumer<Item> onBreak) {
		if (!isDamageableItem() || player != null && player.hasInfiniteMaterials()) return;
		// Enchantments are not consulted in this stub, unlike Minecraft, where Unbreaking and
		// similar effects can reduce or cancel the damage first.
		setDamageValue(getDamageValue() + amount);
		if (getDamageValue() >= getMaxDamage()) { Item broken = getItem(); shrink(1); onBreak.accept(broken); }
	}
	public void hurtAndBreak(int amount, LivingEntity entity, EquipmentSlot slot) {
		// Breaking calls nothing in this stub, unlike Minecraft, where the entity's
		// onEquippedItemBroken plays the break effects for that slot.
		if (entity.level() instanceof ServerLevel level) hurtAndBreak(amount, level, entity instanceof ServerPlayer sp ? sp : null, broken -> { });
	}

	public boolean isEnchanted() { return !getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY).isEmpty(); }
	public boolean hasFoil() { return getOrDefault(DataComponents.ENCHANTMENT_GLINT_OVERRIDE, getItem().isFoil(this)); }
	/**
	 * An item_name component is ignored in this stub, unlike Minecraft, which shows it when there
	 * is no custom name.
	 */
	public Component getHoverName() { Component custom = get(DataComponents.CUSTOM_NAME); return custom != null ? custom : getItem().getName(this); }
	public List<Component> getTooltipLines(Item.TooltipContext context, @Nullable Player player, TooltipFlag flag) {
		if (!flag.isCreative() && has(DataComponents.HIDE_TOOLTIP)) return List.of();
		List<Component> lines = new ArrayList<>();
		MutableComponent name = Component.empty().append(getHoverName()).withStyle(getOrDefault(DataComponents.RARITY, Rarity.COMMON).color());
		lines.add(has(DataComponents.CUSTOM_NAME) ? name.withStyle(ChatFormatting.ITALIC) : name);
		// Component lines such as enchantments, lore and attribute modifiers are not added in this
		// stub, unlike Minecraft; advanced tooltips show only the item id, without durability or
		// component count.
		getItem().appendHoverText(this, context, lines, flag);
		if (flag.isAdvanced()) lines.add(Component.literal(String.valueOf(BuiltInRegistries.ITEM.getKey(getItem()))).withStyle(ChatFormatting.DARK_GRAY));
		EventHooks.onItemTooltip(this, player, lines, flag, context);
		return lines;
	}

	public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) { return getItem().use(level, player, hand); }
	public InteractionResult useOn(UseOnContext context) { return getItem().useOn(context); }
	public ItemStack finishUsingItem(Level level, LivingEntity entity) { return getItem().finishUsingItem(this, level, entity); }
	public int getUseDuration(LivingEntity entity) { return getItem().getUseDuration(this, entity); }
	public UseAnim getUseAnimation() { return getItem().getUseAnimation(this); }
	public void inventoryTick(Level level, Entity entity, int slotId, boolean selected) { if (!isEmpty()) getItem().inventoryTick(this, level, entity, slotId, selected); }
	public boolean overrideStackedOnOther(Slot slot, ClickAction action, Player player) { return getItem().overrideStackedOnOther(this, slot, action, player); }
	public boolean overrideOtherStackedOnMe(ItemStack other, Slot slot, ClickAction action, Player player, SlotAccess access) {
		return getItem().overrideOtherStackedOnMe(this, other, slot, action, player, access);
	}
	// NeoForge: the fuel value (the stand-in's vanilla items have none), as FurnaceFuelBurnTimeEvent leaves it.
	public int getBurnTime(@Nullable RecipeType<?> recipeType) { return isEmpty() ? 0 : EventHooks.getItemBurnTime(this, 0, recipeType); }
	public boolean hasCraftingRemainingItem() { return getItem().hasCraftingRemainingItem(this); }
	public ItemStack getCraftingRemainingItem() { return getItem().getCraftingRemainingItem(this); }

	public static boolean matches(ItemStack a, ItemStack b) { return a == b || a.getCount() == b.getCount() && isSameItemSameComponents(a, b); }
	public static boolean isSameItem(ItemStack a, ItemStack b) { return a.getItem() == b.getItem(); }
	public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) {
		DataComponentMap ca = a.getComponents(), cb = b.getComponents();
		return a.getItem() == b.getItem() && ca.keySet().equals(cb.keySet()) && ca.keySet().stream().allMatch(t -> Objects.equals(ca.get(t), cb.get(t)));
	}

	public Tag save(HolderLookup.Provider registries, Tag prefix) {
		CompoundTag out = (CompoundTag) prefix, in = (CompoundTag) CODEC.encodeStart(registries.createSerializationContext(NbtOps.INSTANCE), this).getOrThrow();
		for (String k : in.getAllKeys()) out.put(k, in.get(k));
		return out;
	}
	/**
	 * A parse error is neither logged nor partly recovered in this stub, unlike Minecraft, which
	 * logs it and keeps a partial result.
	 */
	public static Optional<ItemStack> parse(HolderLookup.Provider registries, Tag tag) { return CODEC.parse(registries.createSerializationContext(NbtOps.INSTANCE), tag).result(); }
}
