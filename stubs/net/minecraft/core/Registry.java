// Stand-in for Minecraft 1.20.1.
package net.minecraft.core;

import net.minecraft.resources.*;

public interface Registry<T> {
	ResourceKey<? extends Registry<T>> key();
	/** get: null when absent. */
	T m_7745_(ResourceLocation name);
	Holder.Reference<T> m_246971_(ResourceKey<T> key);
}
