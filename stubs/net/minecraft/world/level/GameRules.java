// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.level;

/** Only keepInventory, the one rule read here. */
public class GameRules {
	public static final Key f_46133_ = new Key();
	public boolean keepInventory;
	public boolean m_46207_(Key rule) { return keepInventory; }
	public static class Key {}
}
