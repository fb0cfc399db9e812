// Stand-in for Minecraft 1.20.1.
package net.minecraft.world;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

public class SimpleContainer implements Container {
	private final NonNullList<ItemStack> items;
	public SimpleContainer(int size) { items = NonNullList.withSize(size, ItemStack.EMPTY); }
	@Override
	public int m_6643_() { return items.size(); }
	@Override
	public ItemStack m_8020_(int slot) { return items.get(slot); }
	/**
	 * Unlike Minecraft, neither caps stack size nor notifies listeners.
	 */
	@Override
	public void m_6836_(int slot, ItemStack stack) { items.set(slot, stack); }
}
