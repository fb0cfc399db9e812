// Stand-in for Minecraft 1.20.1.
package net.minecraft.core.particles;

import net.minecraft.resources.ResourceLocation;

/**
 * Ids reuse the field names, not Minecraft's particle names.
 */
public class ParticleTypes {
	public static final SimpleParticleType f_123762_ = new SimpleParticleType(new ResourceLocation("minecraft", "f_123762_"));
	public static final SimpleParticleType f_123810_ = new SimpleParticleType(new ResourceLocation("minecraft", "f_123810_"));
	public static final SimpleParticleType f_175827_ = new SimpleParticleType(new ResourceLocation("minecraft", "f_175827_"));
}
