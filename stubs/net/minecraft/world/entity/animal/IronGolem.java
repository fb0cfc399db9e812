// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;

public class IronGolem extends PathfinderMob {
	private int offerFlowerTick;
	public IronGolem(EntityType<? extends IronGolem> type, Level level) { super(type, level); }
	@Override
	public void m_8119_() {
		super.m_8119_();
		if (offerFlowerTick > 0) offerFlowerTick--;
	}

	public boolean m_28876_() { return false; }
	/** offerFlower: the flower is held out for 400 ticks */
	public void m_28885_(boolean offer) { offerFlowerTick = offer ? 400 : 0; }
	public int getOfferFlowerTick() { return offerFlowerTick; }
}
