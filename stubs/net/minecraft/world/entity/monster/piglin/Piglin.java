// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.entity.monster.piglin;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

public class Piglin extends Monster {
	private final SimpleContainer inventory = new SimpleContainer(8);
	public Piglin(EntityType<? extends Piglin> type, Level level) { super(type, level); }
	public SimpleContainer m_35311_() { return inventory; }
}
