// Stand-in for NeoForge 21.1.
package net.neoforged.bus.api;

import java.lang.annotation.*;

/**
 * Lacks the priority and receiveCanceled attributes of the game's annotation.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface SubscribeEvent {}
