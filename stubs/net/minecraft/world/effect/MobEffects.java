// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.effect;

import net.minecraft.resources.ResourceLocation;

public class MobEffects {
	public static final MobEffect f_19594_ = new MobEffect(new ResourceLocation("minecraft", "bad_omen"));
	public static final MobEffect f_19595_ = new MobEffect(new ResourceLocation("minecraft", "hero_of_the_village"));
	public static final MobEffect f_19597_ = new MobEffect(new ResourceLocation("minecraft", "slowness"));
	public static final MobEffect f_19599_ = new MobEffect(new ResourceLocation("minecraft", "mining_fatigue"));
	public static final MobEffect f_19604_ = new MobEffect(new ResourceLocation("minecraft", "nausea"));
	public static final MobEffect f_216964_ = new MobEffect(new ResourceLocation("minecraft", "darkness"));
}
