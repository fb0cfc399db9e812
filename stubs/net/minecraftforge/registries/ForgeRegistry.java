// Stand-in for Forge 47.
package net.minecraftforge.registries;

import java.util.Collection;

import net.minecraft.core.*;
import net.minecraft.resources.*;

/**
 * Extends MappedRegistry here, unlike Forge's ForgeRegistry, which keeps its own maps.
 */
public class ForgeRegistry<V> extends MappedRegistry<V> implements IForgeRegistry<V> {
	public ForgeRegistry(ResourceKey<Registry<V>> key) { super(key); }
	@Override
	@SuppressWarnings("unchecked")
	public ResourceKey<Registry<V>> getRegistryKey() { return (ResourceKey<Registry<V>>) key(); }
	@Override
	public Collection<V> getValues() { return values(); }
}
