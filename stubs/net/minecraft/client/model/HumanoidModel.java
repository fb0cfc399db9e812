// Stand-in for Minecraft 1.20.1.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.LivingEntity;

/** Rendering is not rebuilt: the model is an empty object. */
public class HumanoidModel<T extends LivingEntity> {
	public HumanoidModel(ModelPart root) {}
}
