// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.level;

import java.util.Locale;
import net.minecraft.world.entity.player.Abilities;

public enum GameType {
	SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR;

	public String getName() { return name().toLowerCase(Locale.ROOT); }
	public boolean isBlockPlacingRestricted() { return this == ADVENTURE || this == SPECTATOR; }

	public void updatePlayerAbilities(Abilities abilities) {
		abilities.mayfly = this == CREATIVE || this == SPECTATOR;
		abilities.instabuild = this == CREATIVE;
		abilities.invulnerable = this == CREATIVE || this == SPECTATOR;
		if (this != CREATIVE) abilities.flying = this == SPECTATOR;
		abilities.mayBuild = !isBlockPlacingRestricted();
	}
}
