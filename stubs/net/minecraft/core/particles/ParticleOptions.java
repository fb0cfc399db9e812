// Stand-in for Minecraft 1.20.1.
package net.minecraft.core.particles;

import net.minecraft.resources.ResourceLocation;

public interface ParticleOptions {
	ResourceLocation getId();
}
