// Stand-in for Minecraft 1.21.1.
package net.minecraft.advancements;

import net.minecraft.advancements.critereon.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;

public class CriteriaTriggers {
	public static final PlayerTrigger TICK = Registry.register(BuiltInRegistries.TRIGGER_TYPES, "tick", new PlayerTrigger());
}
