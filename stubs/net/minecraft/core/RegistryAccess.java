// Stand-in for Minecraft 1.20.1.
package net.minecraft.core;

import java.util.Optional;

import net.minecraft.resources.ResourceKey;

public interface RegistryAccess {
	/** registry: empty when this access has no registry of that key. */
	<E> Optional<Registry<E>> m_6632_(ResourceKey<? extends Registry<? extends E>> key);
}
