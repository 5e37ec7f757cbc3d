/*
 * On the server, a player who kills a mob while wearing the alchemical glove may get one extra
 * copy of an ingredient the mob is already dropping. The single handler finds the responsible
 * player and checks the glove through AlchemicalGloveBonuses. It then filters the drop list by an
 * item tag, rolls the chance and appends one item entity. Last, it wears the glove and plays
 * particles and a sound.
 */
package com.daldezo.eternaltears.event;

import com.daldezo.eternaltears.item.AlchemicalGloveBonuses;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDropsEvent;

@EventBusSubscriber(modid = "eternaltears")
public final class AlchemicalGloveDropHandler {

    /**
     * Compared against RandomSource.nextFloat(), which lies in [0, 1), so 0.5 gives an even
     * chance, 0 turns the bonus off and 1 grants it on every eligible kill.
     */
    public static final float EXTRA_DROP_CHANCE = 0.5F;
    /**
     * Only drops whose item carries this tag can be duplicated; which items those are is set by
     * data files.
     */
    public static final TagKey<Item> MOB_DROPPED_ALCHEMICAL_INGREDIENTS = TagKey.create(
            Registries.ITEM,
            ResourceLocation.fromNamespaceAndPath("eternaltears", "alchemical_ingredients_from_mobs")
    );

    private AlchemicalGloveDropHandler() {
    }

    @SubscribeEvent
    public static void onLivingDrops(LivingDropsEvent event) {
        if (event.getEntity().level().isClientSide()) {
            return;
        }

        // Kill credit is tried first, so a player who last hurt the mob still counts when
        // something else dealt the final blow; the damage source's entity is only the fallback.
        Player player = event.getEntity().getKillCredit() instanceof Player killCreditPlayer
                ? killCreditPlayer
                : event.getSource().getEntity() instanceof Player sourcePlayer ? sourcePlayer : null;
        if (player == null || !AlchemicalGloveBonuses.hasEquippedGlove(player)) {
            return;
        }

        List<ItemStack> candidateDrops = event.getDrops().stream()
                .map(ItemEntity::getItem)
                .filter(stack -> stack.is(MOB_DROPPED_ALCHEMICAL_INGREDIENTS))
                .toList();
        if (candidateDrops.isEmpty()) {
            return;
        }

        // The roll comes after the empty check, so kills with no tagged drops never use a random
        // value or wear the glove.
        RandomSource random = player.getRandom();
        if (random.nextFloat() >= EXTRA_DROP_CHANCE) {
            return;
        }

        // One candidate is chosen uniformly and copied with count 1, so a dropped stack of 3
        // ingredients still adds just one item, and the original drop is left unchanged.
        ItemStack selectedDrop = candidateDrops.get(random.nextInt(candidateDrops.size())).copyWithCount(1);

        LivingEntity livingEntity = event.getEntity();
        event.getDrops().add(new ItemEntity(
                livingEntity.level(),
                livingEntity.getX(),
                livingEntity.getY(),
                livingEntity.getZ(),
                selectedDrop
        ));

        if (player instanceof ServerPlayer serverPlayer) {
            AlchemicalGloveBonuses.damageEquippedGlove(serverPlayer);
            if (livingEntity.level() instanceof ServerLevel serverLevel) {
                // Seven enchant particles spread around the mob's mid-height, for example 1.0
                // above its feet for a mob 2.0 blocks tall.
                serverLevel.sendParticles(
                        ParticleTypes.ENCHANT,
                        livingEntity.getX(),
                        livingEntity.getY() + livingEntity.getBbHeight() * 0.5D,
                        livingEntity.getZ(),
                        7,
                        0.30D,
                        0.25D,
                        0.30D,
                        0.08D
                );
                // Passing null as the player makes the chime audible to every nearby player, the
                // killer included.
                serverLevel.playSound(
                        null,
                        livingEntity.blockPosition(),
                        SoundEvents.AMETHYST_BLOCK_CHIME,
                        SoundSource.PLAYERS,
                        0.45F,
                        1.45F
                );
            }
        }
    }
}
