// Stand-in for Minecraft 1.21.1.
package net.minecraft.client.multiplayer;

import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.world.item.alchemy.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

public class ClientLevel extends Level {
	private final ServerLevel source;

	// Stand-in constructor: mirrors the server level it is connected to.
	public ClientLevel(ServerLevel source) {
		super(source.dimension(), true);
		this.source = source;
	}

	@Override public RegistryAccess registryAccess() { return source.registryAccess(); }
	@Override public PotionBrewing potionBrewing() { return source.potionBrewing(); }
	@Override public RecipeManager getRecipeManager() { return source.getRecipeManager(); }
	/**
	 * Read straight from the server level, with no client-side copy synced by packets as in the
	 * game.
	 */
	@Override public BlockState getBlockState(BlockPos pos) { return source.getBlockState(pos); }
	@Override public BlockEntity getBlockEntity(BlockPos pos) { return source.getBlockEntity(pos); }
	@Override public long getGameTime() { return source.getGameTime(); }
	@Override public BlockPos getSharedSpawnPos() { return source.getSharedSpawnPos(); }
}
