/*
 * Registers the mod's two custom mob effects under the "eternaltears" namespace through one
 * deferred register, and exposes each one as a holder that resolves once registration has run.
 */
package com.daldezo.eternaltears.effect;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModEffects {
    /**
     * The holders below take their ids from the strings passed to register. Both effects are built
     * lazily by their suppliers and both are marked harmful.
     */
    public static final DeferredRegister<MobEffect> EFFECTS =
            DeferredRegister.create(Registries.MOB_EFFECT, "eternaltears");

    public static final DeferredHolder<MobEffect, MobEffect> WANDERERS_CURSE =
            EFFECTS.register("wanderers_curse", () ->
                    new WanderersCurseEffect(MobEffectCategory.HARMFUL, 0x4B0082)
            );

    public static final DeferredHolder<MobEffect, MobEffect> SCALDED =
            EFFECTS.register("scalded", () ->
                    new ScaldedEffect(MobEffectCategory.HARMFUL, 0xC86B46)
            );
}
