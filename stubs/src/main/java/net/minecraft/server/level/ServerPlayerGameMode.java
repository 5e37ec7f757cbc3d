// Stand-in for Minecraft 1.21.1.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.level.BlockEvent;

public class ServerPlayerGameMode {
	protected final ServerPlayer player;
	private GameType gameModeForPlayer = GameType.SURVIVAL;

	public ServerPlayerGameMode(ServerPlayer player) { this.player = player; }

	public GameType getGameModeForPlayer() { return gameModeForPlayer; }
	public boolean isCreative() { return gameModeForPlayer == GameType.CREATIVE; }

	public boolean changeGameModeForPlayer(GameType gameMode) {
		if (gameMode == gameModeForPlayer) return false;
		gameModeForPlayer = gameMode;
		gameMode.updatePlayerAbilities(player.getAbilities());
		return true;
	}

	// Host entry: the player uses the stack in the air.
	public InteractionResult useItem(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand) {
		if (gameModeForPlayer == GameType.SPECTATOR || player.getCooldowns().isOnCooldown(stack.getItem())) return InteractionResult.PASS;
		var event = NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(player, hand));
		if (event.isCanceled()) return event.getCancellationResult();
		int count = stack.getCount(), damage = stack.getDamageValue();
		InteractionResultHolder<ItemStack> holder = stack.use(level, player, hand);
		ItemStack result = holder.getObject();
		if (result == stack && result.getCount() == count && result.getUseDuration(player) <= 0 && result.getDamageValue() == damage
				|| holder.getResult() == InteractionResult.FAIL && result.getUseDuration(player) > 0 && !player.isUsingItem()) return holder.getResult();
		if (isCreative() && result != ItemStack.EMPTY) { result.setCount(count); if (result.isDamageableItem()) result.setDamageValue(damage); }
		if (stack != result || result.isEmpty()) player.setItemInHand(hand, result.isEmpty() ? ItemStack.EMPTY : result);
		return holder.getResult();
	}

	// Host entry: the player breaks the block (break event, then removal).
	public boolean destroyBlock(BlockPos pos) {
		Level level = player.level();
		if (NeoForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, pos, level.getBlockState(pos), player)).isCanceled()) return false;
		// Removes the block with no drops, tool wear or game-mode checks, all of which the game's
		// version applies.
		return level.removeBlock(pos, false);
	}

	// Host entry: the player uses the stack on a block (event, block, then item).
	public InteractionResult useItemOn(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand, BlockHitResult hit) {
		// Spectators get PASS here, while the game lets them open a block's menu, such as a
		// chest's.
		if (gameModeForPlayer == GameType.SPECTATOR) return InteractionResult.PASS;
		var event = NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, hand, hit.getBlockPos(), hit));
		if (event.isCanceled()) return event.getCancellationResult();
		BlockState state = level.getBlockState(hit.getBlockPos());
		// The event's use-block and use-item settings are not read here; in NeoForge they can
		// allow or deny the block and item steps.
		if (!player.isSecondaryUseActive() || player.getMainHandItem().isEmpty() && player.getOffhandItem().isEmpty()) {
			ItemInteractionResult itemResult = state.useItemOn(player.getItemInHand(hand), level, player, hand, hit);
			if (itemResult.consumesAction()) return itemResult.result();
			InteractionResult blockResult = itemResult == ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION && hand == InteractionHand.MAIN_HAND ? state.useWithoutItem(level, player, hit) : InteractionResult.PASS;
			if (blockResult.consumesAction()) return blockResult;
		}
		if (stack.isEmpty() || player.getCooldowns().isOnCooldown(stack.getItem())) return InteractionResult.PASS;
		int count = stack.getCount();
		InteractionResult result = stack.useOn(new UseOnContext(player, hand, hit));
		if (isCreative()) stack.setCount(count);
		return result;
	}
}
