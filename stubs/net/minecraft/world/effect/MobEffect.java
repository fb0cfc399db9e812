// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.effect;

import net.minecraft.resources.ResourceLocation;

public class MobEffect {
	private final ResourceLocation id;
	public MobEffect(ResourceLocation id) { this.id = id; }
	public ResourceLocation getId() { return id; }
}
