/*
 * Defines a custom advancement criterion whose conditions name an event string, plus an optional
 * player predicate. A server-side call to trigger with a player and an event id completes each
 * criterion instance held by that player whose event string matches the id. The record's codec
 * lets advancement files decode those conditions.
 */
package com.daldezo.eternaltears.advancement;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Optional;

import net.minecraft.advancements.critereon.ContextAwarePredicate;
import net.minecraft.advancements.critereon.EntityPredicate;
import net.minecraft.advancements.critereon.SimpleCriterionTrigger;
import net.minecraft.server.level.ServerPlayer;

/** Criterion "eternaltears:event": conditions {"event": "advancement_N"}, completed by ModAdvancements.trigger. */
public final class ModAdvancementTrigger extends SimpleCriterionTrigger<ModAdvancementTrigger.TriggerInstance> {
    @Override
    public Codec<TriggerInstance> codec() {
        return TriggerInstance.CODEC;
    }

    public void trigger(ServerPlayer player, String eventId) {
        // Matching is exact string equality, so an id that differs only in case will not complete
        // the criterion.
        this.trigger(player, instance -> instance.event().equals(eventId));
    }

    public record TriggerInstance(Optional<ContextAwarePredicate> player, String event)
            implements SimpleCriterionTrigger.SimpleInstance {
        public static final Codec<TriggerInstance> CODEC = RecordCodecBuilder.create(instance -> instance.group(
                EntityPredicate.ADVANCEMENT_CODEC.optionalFieldOf("player").forGetter(TriggerInstance::player),
                Codec.STRING.fieldOf("event").forGetter(TriggerInstance::event)
        ).apply(instance, TriggerInstance::new));
    }
}
