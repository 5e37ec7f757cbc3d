// Stand-in for Minecraft 1.21.1.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.LivingEntity;

public class HumanoidModel<T extends LivingEntity> extends EntityModel<T> {
	public final ModelPart head, body, rightArm, leftArm, rightLeg, leftLeg;

	public HumanoidModel(ModelPart root) {
		head = root.getChild("head"); body = root.getChild("body");
		rightArm = root.getChild("right_arm"); leftArm = root.getChild("left_arm");
		rightLeg = root.getChild("right_leg"); leftLeg = root.getChild("left_leg");
	}
}
