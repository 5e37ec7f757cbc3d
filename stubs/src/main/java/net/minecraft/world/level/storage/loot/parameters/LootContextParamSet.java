// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.level.storage.loot.parameters;

// Stand-in: the sets' required and optional parameters are not checked
public class LootContextParamSet {}
