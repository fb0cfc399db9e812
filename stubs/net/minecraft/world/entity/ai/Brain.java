// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.entity.ai;

import java.util.*;

import net.minecraft.world.entity.ai.memory.MemoryModuleType;

public class Brain<E> {
	private final Map<MemoryModuleType<?>, Object> memories = new HashMap<>();

	public void m_21936_(MemoryModuleType<?> type) { memories.remove(type); }
	public <U> void m_21879_(MemoryModuleType<U> type, U value) { memories.put(type, value); }
	/**
	 * An unregistered memory gives empty here, while Minecraft throws.
	 */
	@SuppressWarnings("unchecked")
	public <U> Optional<U> getMemory(MemoryModuleType<U> type) { return Optional.ofNullable((U) memories.get(type)); }
}
