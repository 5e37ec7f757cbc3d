// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.item;

import java.util.List;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.*;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.alchemy.*;
import net.minecraft.world.level.Level;

/**
 * Has no useOn here, so a water bottle used on dirt makes no mud as it does in the game.
 */
public class PotionItem extends Item {
	public PotionItem(Properties properties) { super(properties); }

	@Override public ItemStack getDefaultInstance() { return PotionContents.createItemStack(this, Potions.WATER); }
	@Override public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) {
		Player player = entity instanceof Player p ? p : null;
		if (!level.isClientSide) {
			for (MobEffectInstance effect : stack.getOrDefault(DataComponents.POTION_CONTENTS, PotionContents.EMPTY).getAllEffects()) {
				if (effect.getEffect().value().isInstantenous()) effect.getEffect().value().applyInstantenousEffect(player, player, entity, effect.getAmplifier(), 1.0);
				else entity.addEffect(new MobEffectInstance(effect));
			}
		}
		// Shrinks the stack for a drinker that is not a player too; the game consumes a potion
		// only when a player drinks it.
		stack.consume(1, player);
		if (player == null || !player.hasInfiniteMaterials()) {
			if (stack.isEmpty()) return new ItemStack(Items.GLASS_BOTTLE);
			if (player != null) player.getInventory().add(new ItemStack(Items.GLASS_BOTTLE));
		}
		return stack;
	}
	@Override public int getUseDuration(ItemStack stack, LivingEntity entity) { return 32; }
	@Override public UseAnim getUseAnimation(ItemStack stack) { return UseAnim.DRINK; }
	@Override public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) { return ItemUtils.startUsingInstantly(level, player, hand); }
	@Override public String getDescriptionId(ItemStack stack) {
		return Potion.getName(stack.getOrDefault(DataComponents.POTION_CONTENTS, PotionContents.EMPTY).potion(), getDescriptionId() + ".effect.");
	}
	@Override public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
		PotionContents contents = stack.get(DataComponents.POTION_CONTENTS);
		if (contents != null) contents.addPotionTooltip(tooltip::add, 1.0F, context.tickRate());
	}
}
