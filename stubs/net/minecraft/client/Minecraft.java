// Stand-in for Minecraft 1.20.1.
package net.minecraft.client;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;

/** The client of single player, in the server's process. */
public class Minecraft {
	private static Minecraft instance;
	public LocalPlayer f_91074_;
	public final ClientLevel level;
	public Minecraft(ClientLevel level) { this.level = level; }
	public static void setInstance(Minecraft minecraft) { instance = minecraft; }
	public static Minecraft m_91087_() { return instance; }
	public boolean m_91104_() { return false; }
}
