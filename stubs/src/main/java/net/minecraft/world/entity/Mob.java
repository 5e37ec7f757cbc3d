// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.entity;

import javax.annotation.Nullable;
import net.minecraft.world.*;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity {
	protected final PathNavigation navigation;
	private boolean noAi;
	@Nullable private LivingEntity target;

	protected Mob(EntityType<? extends Mob> type, Level level) {
		super(type, level);
		this.navigation = new PathNavigation(this);
	}

	public boolean isNoAi() { return noAi; }
	public void setNoAi(boolean noAi) { this.noAi = noAi; }
	@Nullable public LivingEntity getTarget() { return target; }
	public void setTarget(@Nullable LivingEntity target) { this.target = target; }
	public PathNavigation getNavigation() { return navigation; }

	@Override
	public void aiStep() {
		if (noAi) return;
		super.aiStep();
		if (!level().isClientSide) serverAiStep();
	}

	/**
	 * The game runs goal selectors, sensing and path finding here; this stub only drops a dead
	 * target and heads straight at a live one.
	 */
	protected void serverAiStep() {
		if (target != null && !target.isAlive()) target = null;
		if (target != null) navigation.moveTo(target.getX(), target.getY(), target.getZ(), 1.0);
		navigation.tick();
	}

	@Override
	public InteractionResult interact(Player player, InteractionHand hand) { return isAlive() ? mobInteract(player, hand) : InteractionResult.PASS; }
	protected InteractionResult mobInteract(Player player, InteractionHand hand) { return InteractionResult.PASS; }
}
