// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.item;

import net.minecraft.world.*;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.EffectCures;

public class MilkBucketItem extends Item {
	public MilkBucketItem(Properties properties) { super(properties); }

	@Override public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) {
		if (!level.isClientSide) entity.removeEffectsCuredBy(EffectCures.MILK);
		// A player drinking from a stack of several gets no bucket back here; the game puts one in
		// the inventory.
		stack.consume(1, entity);
		return stack.isEmpty() ? new ItemStack(Items.BUCKET) : stack;
	}
	@Override public int getUseDuration(ItemStack stack, LivingEntity entity) { return 32; }
	@Override public UseAnim getUseAnimation(ItemStack stack) { return UseAnim.DRINK; }
	@Override public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) { return ItemUtils.startUsingInstantly(level, player, hand); }
}
