/*
 * Picks one mob effect at random from the built-in effect registry, skipping instantaneous ones,
 * and returns empty if none remain. The filtered list is rebuilt on every call.
 */
package com.daldezo.eternaltears.util;

import java.util.List;
import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffect;

public final class RandomPotionEffects {
    private RandomPotionEffects() {}

    public static Optional<Holder.Reference<MobEffect>> chooseTimedEffect(RandomSource random) {
        List<Holder.Reference<MobEffect>> effects = BuiltInRegistries.MOB_EFFECT.holders()
                .filter(effect -> !effect.value().isInstantenous())
                .toList();
        if (effects.isEmpty()) {
            return Optional.empty();
        }
        // nextInt(size) yields an index from 0 to size minus one, so with 30 timed effects each
        // has a 1 in 30 chance.
        return Optional.of(effects.get(random.nextInt(effects.size())));
    }
}
