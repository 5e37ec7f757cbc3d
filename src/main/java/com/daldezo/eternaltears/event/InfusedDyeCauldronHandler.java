package com.daldezo.eternaltears.event;

import com.daldezo.eternaltears.item.ModDataComponents;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

/**
 * Right-clicking a water cauldron with an item that carries CUSTOM_GLINT_COLOR strips its glint
 * and consumes the cauldron. The cauldron is reset to empty whatever its water level was. Any
 * other item or block falls through to vanilla.
 */
@EventBusSubscriber(modid = "eternaltears")
public final class InfusedDyeCauldronHandler {

    @SubscribeEvent
    public static void onRightClickBlock(final PlayerInteractEvent.RightClickBlock event) {
        final BlockState state = event.getLevel().getBlockState(event.getPos());
        final ItemStack stack = event.getItemStack();

        // not a water cauldron → leave vanilla behavior
        if (!state.is(Blocks.WATER_CAULDRON)) return;
        // not our custom glint → leave vanilla behavior
        if (!stack.has(ModDataComponents.CUSTOM_GLINT_COLOR.get())) return;

        // Only change server world; let client visuals catch up from replication.
        if (!event.getLevel().isClientSide) {
            // Remove BOTH: the custom glint color AND the vanilla enchant-glint override
            stack.remove(ModDataComponents.CUSTOM_GLINT_COLOR.get());
            // The glint override is removed as well, so the item goes back to its default glint
            // instead of keeping a forced one.
            stack.remove(DataComponents.ENCHANTMENT_GLINT_OVERRIDE);

            // Player used cauldron
            event.getEntity().awardStat(Stats.USE_CAULDRON);

            // Empty the cauldron -> 0 water levels
            event.getLevel().setBlockAndUpdate(event.getPos(), Blocks.CAULDRON.defaultBlockState());

            // Nice little feedback
            event.getLevel().playSound(null, event.getPos(), SoundEvents.GENERIC_SPLASH,
                    SoundSource.BLOCKS, 1.0F, 1.0F);
            // sendParticles exists only on ServerLevel. This check just narrows the type.
            if (event.getLevel() instanceof ServerLevel serverLevel) {
                serverLevel.sendParticles(
                        ParticleTypes.SPLASH,
                        event.getPos().getX() + 0.5, event.getPos().getY() + 0.85, event.getPos().getZ() + 0.5,
                        8, 0.25, 0.08, 0.25, 0.08
                );
            }
        }

        // Mark as handled so no further block interaction happens on this click
        event.setCancellationResult(InteractionResult.SUCCESS);
        // Cancelling on both sides stops vanilla cauldron handling from also running for this
        // click.
        event.setCanceled(true);
    }

    private InfusedDyeCauldronHandler() {}
}
