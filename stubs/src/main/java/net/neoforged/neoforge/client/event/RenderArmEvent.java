// Stand-in for NeoForge 21.1.
package net.neoforged.neoforge.client.event;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.player.*;
import net.minecraft.client.renderer.*;
import net.minecraft.world.entity.*;
import net.neoforged.bus.api.*;

public class RenderArmEvent extends Event implements ICancellableEvent {
	private final PoseStack poseStack;
	private final MultiBufferSource multiBufferSource;
	private final int packedLight;
	private final AbstractClientPlayer player;
	private final HumanoidArm arm;
	public RenderArmEvent(PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight, AbstractClientPlayer player, HumanoidArm arm) {
		this.poseStack = poseStack;
		this.multiBufferSource = multiBufferSource;
		this.packedLight = packedLight;
		this.player = player;
		this.arm = arm;
	}
	public HumanoidArm getArm() { return arm; }
	public PoseStack getPoseStack() { return poseStack; }
	public MultiBufferSource getMultiBufferSource() { return multiBufferSource; }
	public int getPackedLight() { return packedLight; }
	public AbstractClientPlayer getPlayer() { return player; }
}
