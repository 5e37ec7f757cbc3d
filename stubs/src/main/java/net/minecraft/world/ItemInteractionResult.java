// Stand-in for Minecraft 1.21.1.
package net.minecraft.world;

public enum ItemInteractionResult {
	SUCCESS, CONSUME, CONSUME_PARTIAL, PASS_TO_DEFAULT_BLOCK_INTERACTION, SKIP_DEFAULT_BLOCK_INTERACTION, FAIL;

	public boolean consumesAction() { return result().consumesAction(); }
	public static ItemInteractionResult sidedSuccess(boolean clientSide) { return clientSide ? SUCCESS : CONSUME; }
	public InteractionResult result() { return this == FAIL ? InteractionResult.FAIL : ordinal() > 2 ? InteractionResult.PASS : InteractionResult.valueOf(name()); }
}
