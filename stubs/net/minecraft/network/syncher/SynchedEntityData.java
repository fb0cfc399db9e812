// Stand-in for Minecraft 1.20.1.
package net.minecraft.network.syncher;

import java.util.*;
import java.util.concurrent.atomic.AtomicInteger;

public class SynchedEntityData {
	private static final AtomicInteger NEXT_ID = new AtomicInteger();
	private final Map<Integer, Object> values = new HashMap<>();

	public static <T> EntityDataAccessor<T> m_135353_(Class<?> owner, EntityDataSerializer<T> serializer) {
		// One id counter is shared by all classes, where Minecraft numbers ids per entity class,
		// after its superclasses' ids.
		return new EntityDataAccessor<>(NEXT_ID.getAndIncrement(), serializer);
	}

	public <T> void m_135372_(EntityDataAccessor<T> key, T value) {
		if (values.putIfAbsent(key.getId(), value) != null) throw new IllegalArgumentException("Duplicate id value for " + key.getId() + "!");
	}

	@SuppressWarnings("unchecked")
	public <T> T m_135370_(EntityDataAccessor<T> key) { return (T) values.get(check(key)); }
	public <T> void m_135381_(EntityDataAccessor<T> key, T value) { values.put(check(key), value); }

	private int check(EntityDataAccessor<?> key) {
		if (!values.containsKey(key.getId())) throw new IllegalArgumentException("Unknown data id " + key.getId());
		return key.getId();
	}
}
