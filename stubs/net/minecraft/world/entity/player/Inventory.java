// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.entity.player;

import java.util.function.Predicate;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

/** Slots 0-35 are the main inventory (0-8 the hotbar), 36-39 armour, 40 the off hand. */
public class Inventory implements Container {
	/** items: the main inventory */
	public final NonNullList<ItemStack> f_35974_ = NonNullList.withSize(36, ItemStack.EMPTY);
	private final NonNullList<ItemStack> armor = NonNullList.withSize(4, ItemStack.EMPTY);
	private final NonNullList<ItemStack> offhand = NonNullList.withSize(1, ItemStack.EMPTY);
	private NonNullList<ItemStack> list(int slot) { return slot < 36 ? f_35974_ : slot < 40 ? armor : offhand; }
	private int index(int slot) { return slot < 36 ? slot : slot < 40 ? slot - 36 : 0; }
	@Override
	public int m_6643_() { return 41; }
	@Override
	public ItemStack m_8020_(int slot) { return list(slot).get(index(slot)); }
	@Override
	public void m_6836_(int slot, ItemStack stack) { list(slot).set(index(slot), stack); }

	/** Puts the stack in the first empty main slot; returns what did not fit. */
	public ItemStack add(ItemStack stack) {
		for (int slot = 0; slot < 36; slot++) {
			if (f_35974_.get(slot).m_41619_()) {
				f_35974_.set(slot, stack);
				return ItemStack.EMPTY;
			}
		}
		return stack;
	}

	/** clearOrCountMatchingItems: removes up to max matching items (all when max < 0) here and in extra. */
	public int m_36022_(Predicate<ItemStack> predicate, int max, Container extra) {
		int removed = 0;
		for (Container container : new Container[] { this, extra }) {
			for (int i = 0; i < container.m_6643_(); i++) {
				ItemStack stack = container.m_8020_(i);
				if (stack.m_41619_() || !predicate.test(stack)) continue;
				int take = max < 0 ? stack.m_41613_() : Math.min(max - removed, stack.m_41613_());
				stack.m_41774_(take);
				removed += take;
				if (stack.m_41619_()) container.m_6836_(i, ItemStack.EMPTY);
			}
		}
		return removed;
	}
}
