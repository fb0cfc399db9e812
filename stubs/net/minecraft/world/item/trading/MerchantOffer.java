// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.item.trading;

import net.minecraft.world.item.ItemStack;

public class MerchantOffer {
	private final ItemStack result;

	public MerchantOffer(ItemStack costA, ItemStack result, int maxUses, int xp, float priceMultiplier) { this.result = result; }
	public MerchantOffer(ItemStack costA, ItemStack costB, ItemStack result, int maxUses, int xp, float priceMultiplier) { this.result = result; }

	/** assemble: the result handed to the buyer */
	public ItemStack m_45370_() { return result.m_41777_(); }
	/** increaseUses: once per completed trade; no use count is kept here */
	public void m_45374_() {}
}
