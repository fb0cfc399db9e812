// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

public final class ItemStack {
	public static final ItemStack EMPTY = new ItemStack(Items.AIR, 0);
	private final Item item;
	private int count;
	private CompoundTag tag;
	/**
	 * Kept apart from the tag, unlike Minecraft, which stores a custom name inside the tag.
	 */
	private Component customName;
	public ItemStack(ItemLike item) { this(item, 1); }
	public ItemStack(ItemLike item, int count) {
		this.item = item.asItem();
		this.count = count;
	}

	public Item m_41720_() { return m_41619_() ? Items.AIR : item; }
	public boolean m_41619_() { return this == EMPTY || item == Items.AIR || count <= 0; }
	public int m_41613_() { return m_41619_() ? 0 : count; }
	public void m_41764_(int count) { this.count = count; }
	public void m_41774_(int amount) { count -= amount; }
	public ItemStack m_41777_() {
		if (m_41619_()) return EMPTY;
		ItemStack copy = new ItemStack(item, count);
		copy.tag = tag == null ? null : tag.copy();
		copy.customName = customName;
		return copy;
	}
	/**
	 * Falls back to the registry id, not the translated name Minecraft shows.
	 */
	public Component m_41786_() { return customName != null ? customName : Component.m_237113_(m_41720_().toString()); }
	public ItemStack m_41714_(Component name) {
		customName = name;
		return this;
	}
	public boolean hasCustomHoverName() { return customName != null; }
	public CompoundTag m_41784_() {
		if (tag == null) tag = new CompoundTag();
		return tag;
	}
	public CompoundTag getTag() { return tag; }
	public static boolean m_41656_(ItemStack a, ItemStack b) { return a.m_41720_() == b.m_41720_(); }
}
