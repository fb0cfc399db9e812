// Stand-in for Forge 47.
package net.minecraftforge.registries;

import java.util.Objects;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.*;

/**
 * Equality here is identity; Forge's RegistryObject compares by name.
 */
public class RegistryObject<T> implements Supplier<T> {
	private final ResourceKey<T> key;
	private T value;

	RegistryObject(ResourceKey<? extends Registry<T>> registry, ResourceLocation name) {
		this.key = ResourceKey.m_135785_(registry, name);
	}

	@Override
	public T get() { return Objects.requireNonNull(value, () -> "Registry Object not present: " + key.location()); }
	public ResourceLocation getId() { return key.location(); }
	public ResourceKey<T> getKey() { return key; }
	public boolean isPresent() { return value != null; }
	void set(T value) { this.value = value; }
}
