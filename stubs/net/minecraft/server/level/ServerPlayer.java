// Stand-in for Minecraft 1.20.1.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;

import net.minecraft.server.*;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
	public final MinecraftServer f_8924_;

	public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile gameProfile) {
		super(level, gameProfile);
		this.f_8924_ = server;
	}

	/** getAdvancements: kept by the server, so it outlives respawns */
	public PlayerAdvancements m_8960_() { return f_8924_.getPlayerAdvancements(this); }
	public ServerLevel m_284548_() { return (ServerLevel) m_9236_(); }
	@Override
	protected int getPermissionLevel() { return f_8924_.getOpLevel(m_36316_().getName()); }
	/** Stops the sounds of the source on the client. */
	public void stopSound(String source) { show("stop sound: " + source); }
}
