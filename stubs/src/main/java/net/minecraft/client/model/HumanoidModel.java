// Stand-in for Minecraft 1.21.1.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.*;
import net.minecraft.world.entity.*;

public class HumanoidModel<T extends LivingEntity> extends EntityModel<T> {
	/**
	 * Holds only body and left arm; the game's model also has head, hat, right arm and legs.
	 */
	public final ModelPart body, leftArm;

	public HumanoidModel(ModelPart root) { body = root.getChild("body"); leftArm = root.getChild("left_arm"); }
}
