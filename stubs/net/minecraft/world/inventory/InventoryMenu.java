// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.inventory;

import net.minecraft.world.SimpleContainer;

public class InventoryMenu {
	private static class CraftSlots extends SimpleContainer implements CraftingContainer {
		CraftSlots() { super(4); }
	}

	private final CraftingContainer craftSlots = new CraftSlots();

	/** getCraftSlots: the 2x2 crafting grid */
	public CraftingContainer m_39730_() { return craftSlots; }
}
