// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.entity.ai.memory;

import java.util.UUID;

public class MemoryModuleType<U> {
	public static final MemoryModuleType<UUID> f_26334_ = new MemoryModuleType<>("f_26334_");
	public static final MemoryModuleType<Boolean> f_26336_ = new MemoryModuleType<>("f_26336_");
	private final String name;
	public MemoryModuleType(String name) { this.name = name; }
}
