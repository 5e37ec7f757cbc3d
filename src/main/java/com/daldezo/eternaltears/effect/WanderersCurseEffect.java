/*
 * A mob effect that adds nothing to MobEffect; its category and particle color are passed in by
 * the caller.
 */
package com.daldezo.eternaltears.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class WanderersCurseEffect extends MobEffect {

    public WanderersCurseEffect(MobEffectCategory category, int color) {
        super(category, color);
    }
}
