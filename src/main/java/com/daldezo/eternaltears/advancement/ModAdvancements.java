/*
 * Registers one criterion trigger type under the mod's namespace and routes every advancement
 * event through it by a string id. EVENT.get() resolves only after the deferred register has been
 * populated.
 */
package com.daldezo.eternaltears.advancement;

import net.minecraft.advancements.CriterionTrigger;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModAdvancements {
    public static final DeferredRegister<CriterionTrigger<?>> TRIGGERS =
            DeferredRegister.create(Registries.TRIGGER_TYPE, "eternaltears");

    public static final DeferredHolder<CriterionTrigger<?>, ModAdvancementTrigger> EVENT =
            TRIGGERS.register("event", ModAdvancementTrigger::new);

    private ModAdvancements() {}

    /**
     * Passes the event id unchanged to the single registered trigger.
     */
    public static void trigger(ServerPlayer player, String eventId) {
        EVENT.get().trigger(player, eventId);
    }
}
