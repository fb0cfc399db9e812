// Stand-in for Minecraft 1.20.1.
package net.minecraft.core;

import java.util.*;

/**
 * clear() throws here; Minecraft's resets each slot to the default.
 */
public class NonNullList<E> extends AbstractList<E> {
	private final E[] items;
	private NonNullList(E[] items) { this.items = items; }

	@SuppressWarnings("unchecked")
	public static <E> NonNullList<E> withSize(int size, E defaultValue) {
		Object[] items = new Object[size];
		Arrays.fill(items, Objects.requireNonNull(defaultValue));
		return new NonNullList<>((E[]) items);
	}

	@Override
	public E get(int index) { return items[index]; }
	@Override
	public E set(int index, E value) {
		E old = items[index];
		items[index] = Objects.requireNonNull(value);
		return old;
	}
	@Override
	public int size() { return items.length; }
}
