// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.level;

import net.minecraft.world.entity.player.Abilities;

public enum GameType {
	SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR;

	public void updatePlayerAbilities(Abilities abilities) {
		abilities.mayfly = abilities.invulnerable = this == CREATIVE || this == SPECTATOR;
		abilities.instabuild = this == CREATIVE;
		if (this != CREATIVE) abilities.flying = this == SPECTATOR;
		abilities.mayBuild = this == SURVIVAL || this == CREATIVE;
	}
}
