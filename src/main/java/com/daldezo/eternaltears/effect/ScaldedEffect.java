/*
 * A mob effect with no behaviour of its own; its category and particle color come from the
 * constructor.
 */
package com.daldezo.eternaltears.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public final class ScaldedEffect extends MobEffect {

    public ScaldedEffect(MobEffectCategory category, int color) {
        super(category, color);
    }
}
