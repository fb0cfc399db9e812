// Stand-in for Minecraft 1.20.1.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.sounds.*;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
	public ClientLevel(int groundHeight) { super(true, groundHeight); }

	/** playLocalSound: heard by the local player */
	@Override
	public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
		// Plays nothing: ignores position, volume, pitch; shows a line.
		Minecraft minecraft = Minecraft.m_91087_();
		if (minecraft != null && minecraft.f_91074_ != null) minecraft.f_91074_.show("sound: " + sound + " (" + source.getName() + ")");
	}
}
