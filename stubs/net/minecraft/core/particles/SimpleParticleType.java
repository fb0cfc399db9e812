// Stand-in for Minecraft 1.20.1.
package net.minecraft.core.particles;

import net.minecraft.resources.ResourceLocation;

public class SimpleParticleType implements ParticleOptions {
	private final ResourceLocation id;
	/**
	 * Minecraft's takes a limiter flag, not an id.
	 */
	public SimpleParticleType(ResourceLocation id) { this.id = id; }
	@Override
	public ResourceLocation getId() { return id; }
}
