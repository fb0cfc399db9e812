// Stand-in for Minecraft 1.20.1.
package net.minecraft.sounds;

import java.util.Locale;

public enum SoundSource {
	HOSTILE, NEUTRAL, PLAYERS, AMBIENT;
	public String getName() { return name().toLowerCase(Locale.ROOT); }
}
