/*
 * A throwable potion item: using it plays the splash throw sound, spawns a vanilla ThrownPotion
 * carrying the held stack on the server, and uses up one item. The static isAllowedPotion decides
 * which potion contents may charge it. In the cauldron test, a poison splash potion turns an empty
 * multisplash into a charged one. Subclasses override requiresPotionContents to allow a throw with
 * no contents.
 */
package com.daldezo.eternaltears.item;

import net.minecraft.core.component.DataComponents;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrownPotion;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.level.Level;

public class MultisplashPotionItem extends Item {
    public MultisplashPotionItem(Properties properties) {
        super(properties);
    }

    // Для мультисплэша годятся только вредные зелья, кроме мастера-черепахи
    public static boolean isAllowedPotion(PotionContents contents) {
        // Null contents are rejected first. Turtle master is matched by a substring of its
        // registry path, so any potion whose id contains "turtle_master" is refused, not only one
        // exact id.
        if (contents == null || contents.potion().flatMap(potion -> potion.unwrapKey())
                .map(key -> key.location().getPath().contains("turtle_master")).orElse(false)) {
            return false;
        }
        // One harmful effect is enough. A potion that mixes a harmful effect with beneficial ones
        // therefore passes.
        for (MobEffectInstance effect : contents.getAllEffects()) {
            if (effect.getEffect().value().getCategory() == MobEffectCategory.HARMFUL) {
                return true;
            }
        }
        // A potion with no effects, such as water, reaches this line and is refused. So does a
        // potion whose effects are all beneficial or neutral.
        return false;
    }

    // Дымовая фляга бросается и без содержимого
    protected boolean requiresPotionContents() {
        return true;
    }

    // Бросок как у взрывного зелья; возврат фляги обрабатывает MultisplashPotionHandler
    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // The fail result comes before the sound and the spawn, so an empty item that needs
        // contents does nothing at all.
        if (requiresPotionContents() && !stack.has(DataComponents.POTION_CONTENTS)) {
            return InteractionResultHolder.fail(stack);
        }
        // Passing a null player sends the sound to everyone nearby, thrower included. Pitch is 0.4
        // divided by a random value from 0.8 to 1.2, so it falls between about 0.33 and 0.5.
        level.playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.SPLASH_POTION_THROW,
                SoundSource.PLAYERS, 0.5F, 0.4F / (level.getRandom().nextFloat() * 0.4F + 0.8F));
        // Only the server spawns the entity. The client just plays the sound and updates its own
        // stack.
        if (!level.isClientSide) {
            ThrownPotion thrown = new ThrownPotion(level, player);
            thrown.setItem(stack);
            // The -20 pitch offset aims the throw upward, with speed 0.5 and inaccuracy 1.0.
            thrown.shootFromRotation(player, player.getXRot(), player.getYRot(), -20.0F, 0.5F, 1.0F);
            level.addFreshEntity(thrown);
        }
        // ItemStack.consume leaves the stack untouched for a player with infinite materials, as in
        // creative mode.
        stack.consume(1, player);
        // Returns success on the client and consume on the server, so the arm swing is shown only
        // on the client.
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide);
    }
}
