/*
 * Maps potion registry paths to a durability multiplier, filled once by the static initializer and
 * then only read. Plain, long and strong variants are separate keys, and the four base potions map
 * to 1.0f.
 */
package com.daldezo.eternaltears.util;

import java.util.HashMap;
import java.util.Map;

public class SoakedBookEffects {

    /**
     * Wraps the multiplier in a record, so each table value is a single float.
     */
    public record Data(float durabilityMultiplier) {}

    // keyed by potion registry path
    private static final Map<String, Data> TABLE = new HashMap<>();

    static {
        add("night_vision", 2.0f);
        add("long_night_vision", 2.0f);
        add("water_breathing", 2.0f);
        add("long_water_breathing", 2.0f);

        add("fire_resistance", 2.5f);
        add("long_fire_resistance", 2.5f);
        add("slow_falling", 2.0f);
        add("long_slow_falling", 2.0f);

        add("swiftness", 3.0f);
        add("long_swiftness", 3.0f);
        add("strong_swiftness", 4.0f);
        add("leaping", 3.0f);
        add("long_leaping", 3.0f);
        add("strong_leaping", 4.0f);

        add("weakness", 2.5f);
        add("long_weakness", 2.5f);
        add("slowness", 2.5f);
        add("long_slowness", 2.5f);

        // The strong slowness variant gets 3.5f, one step above the 2.5f of the plain and long
        // slowness potions.
        add("strong_slowness", 3.5f);

        add("strength", 4.0f);
        add("long_strength", 4.0f);
        add("strong_strength", 5.5f);
        add("regeneration", 4.0f);
        add("long_regeneration", 4.0f);
        add("strong_regeneration", 5.5f);
        add("healing", 4.0f);
        add("strong_healing", 5.5f);
        add("invisibility", 4.5f);
        add("long_invisibility", 4.5f);
        add("poison", 3.0f);
        add("long_poison", 3.0f);
        add("strong_poison", 4.0f);
        add("harming", 3.5f);
        add("strong_harming", 5.0f);

        // turtle master
        add("turtle_master", 6.5f);
        add("long_turtle_master", 6.5f);
        add("strong_turtle_master", 7.0f);

        // base potions
        add("water", 1.0f);
        add("mundane", 1.0f);
        add("thick", 1.0f);
        add("awkward", 1.0f);
    }

    private static void add(String potionPath, float multiplier) {
        // HashMap.put replaces an existing entry, so if a path were added twice the later
        // multiplier would win.
        TABLE.put(potionPath, new Data(multiplier));
    }

    // returns null for potions not in the table
    public static Data get(String potionPath) {
        // Keys are bare paths, so "long_swiftness" returns 3.0f, while a namespaced
        // "minecraft:swiftness" or any unlisted path returns null.
        return TABLE.get(potionPath);
    }
}
