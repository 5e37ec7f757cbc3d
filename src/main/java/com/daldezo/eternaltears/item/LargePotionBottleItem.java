/*
 * Drinkable bottle that holds potion contents. Using it starts a 32-tick drinking animation. When
 * that finishes, the server applies each effect of the stored contents to the drinker, and a
 * player's bottle then loses one dose through LargePotionBottleTransfer. The tooltip lists the
 * stored potion the way a vanilla potion does.
 */
package com.daldezo.eternaltears.item;

import java.util.List;

import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUtils;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.level.Level;

public class LargePotionBottleItem extends Item {
    /**
     * This is the same length as a vanilla potion, about 1.6 seconds at 20 ticks per second.
     */
    private static final int DRINK_DURATION = 32;

    public LargePotionBottleItem(Properties properties) {
        super(properties);
    }

    @Override
    public UseAnim getUseAnimation(ItemStack stack) {
        return UseAnim.DRINK;
    }

    @Override
    public int getUseDuration(ItemStack stack, LivingEntity entity) {
        return DRINK_DURATION;
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        // Drinking starts at once, and finishUsingItem runs after getUseDuration ticks.
        return ItemUtils.startUsingInstantly(level, player, hand);
    }

    // Эффекты содержимого применяются по окончании питья, затем тратится одна порция
    @Override
    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) {
        if (!level.isClientSide) {
            // A bottle without contents applies nothing, but a player's bottle still loses a dose.
            PotionContents contents = stack.getOrDefault(DataComponents.POTION_CONTENTS, PotionContents.EMPTY);
            for (MobEffectInstance effect : contents.getAllEffects()) {
                if (effect.getEffect().value().isInstantenous()) {
                    // Instant effects fire once at full strength, with the drinker as source,
                    // indirect source and target.
                    effect.getEffect().value().applyInstantenousEffect(entity, entity, entity, effect.getAmplifier(), 1.0);
                } else {
                    // A copy is added so the drinker's active effect does not share state with the
                    // stack's contents.
                    entity.addEffect(new MobEffectInstance(effect));
                }
            }
        }
        // Non-player entities keep the stack unchanged, so their bottle is never used up.
        return entity instanceof Player player ? consumeDose(stack, player) : stack;
    }

    // Две порции: полная -> половина (DAMAGE 1) -> пустая бутылка для слёз
    protected ItemStack consumeDose(ItemStack stack, Player player) {
        return LargePotionBottleTransfer.consumeOneDose(stack, player);
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
        PotionContents contents = stack.get(DataComponents.POTION_CONTENTS);
        if (contents != null) {
            // 1.0 is the duration scale, so durations are shown unchanged; the tick rate converts
            // them into displayed time.
            contents.addPotionTooltip(tooltipComponents::add, 1.0F, context.tickRate());
        }
    }
}
