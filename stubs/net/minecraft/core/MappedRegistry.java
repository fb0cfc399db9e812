// Stand-in for Minecraft 1.20.1.
package net.minecraft.core;

import java.util.*;

import net.minecraft.resources.*;

public class MappedRegistry<T> implements Registry<T> {
	private final ResourceKey<? extends Registry<T>> key;
	private final Map<ResourceLocation, Holder.Reference<T>> byName = new LinkedHashMap<>();
	private final Map<T, ResourceLocation> byValue = new LinkedHashMap<>();
	public MappedRegistry(ResourceKey<? extends Registry<T>> key) { this.key = key; }

	public Holder.Reference<T> register(ResourceLocation name, T value) {
		Holder.Reference<T> holder = new Holder.Reference<>(ResourceKey.m_135785_(key, name), value);
		// A repeated name or value replaces the earlier entry; Minecraft's registry throws on
		// duplicates.
		byName.put(name, holder);
		byValue.put(value, name);
		return holder;
	}

	@Override
	public ResourceKey<? extends Registry<T>> key() { return key; }
	@Override
	public T m_7745_(ResourceLocation name) {
		Holder.Reference<T> holder = byName.get(name);
		return holder == null ? null : holder.m_203334_();
	}
	@Override
	public Holder.Reference<T> m_246971_(ResourceKey<T> valueKey) {
		Holder.Reference<T> holder = byName.get(valueKey.location());
		if (holder == null) throw new IllegalStateException("Missing key in " + key + ": " + valueKey);
		return holder;
	}
	public ResourceLocation getKey(T value) { return byValue.get(value); }
	public Holder.Reference<T> getHolder(T value) { return byName.get(byValue.get(value)); }
	public Collection<T> values() { return byValue.keySet(); }
}
