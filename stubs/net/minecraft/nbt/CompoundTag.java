// Stand-in for Minecraft 1.20.1.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag implements Tag {
	private final Map<String, Object> values = new LinkedHashMap<>();

	public CompoundTag() {
	}

	public void m_128405_(String key, int value) { values.put(key, value); }
	public int m_128451_(String key) { return values.get(key) instanceof Number n ? n.intValue() : 0; }
	public void m_128356_(String key, long value) { values.put(key, value); }
	public long m_128454_(String key) { return values.get(key) instanceof Number n ? n.longValue() : 0L; }
	public void m_128347_(String key, double value) { values.put(key, value); }
	public double m_128459_(String key) { return values.get(key) instanceof Number n ? n.doubleValue() : 0.0; }
	public void m_128379_(String key, boolean value) { values.put(key, value); }
	/**
	 * Booleans are kept apart from numbers here: m_128451_ reads one as 0, and an int 1 reads
	 * false, unlike Minecraft, which stores a boolean as a byte.
	 */
	public boolean m_128471_(String key) { return values.get(key) instanceof Boolean b && b; }
	public void m_128359_(String key, String value) { values.put(key, value); }
	public boolean m_128441_(String key) { return values.containsKey(key); }
	public String getString(String key) { return values.get(key) instanceof String s ? s : ""; }
	public void put(String key, CompoundTag tag) { values.put(key, tag); }

	public CompoundTag getCompound(String key) {
		return values.get(key) instanceof CompoundTag t ? t : new CompoundTag();
	}

	public CompoundTag copy() {
		CompoundTag c = new CompoundTag();
		values.forEach((k, v) -> c.values.put(k, v instanceof CompoundTag t ? t.copy() : v));
		return c;
	}
}
