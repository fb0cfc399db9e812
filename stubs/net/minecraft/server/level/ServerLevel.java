// Stand-in for Minecraft 1.20.1.
package net.minecraft.server.level;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.raid.Raid;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
	private final MinecraftServer server;
	public final List<Raid> raids = new ArrayList<>();

	public ServerLevel(MinecraftServer server, int groundHeight) {
		super(false, groundHeight);
		this.server = server;
	}

	public MinecraftServer getServer() { return server; }

	/** sendParticles: shown to every player of the level; returns how many saw them */
	public <T extends ParticleOptions> int m_8767_(T type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
		// Every player counts at any distance, where Minecraft sends only to players within 32
		// blocks.
		List<Player> players = players();
		players.forEach(p -> p.show("particles: " + type.getId() + " x" + count));
		return players.size();
	}

	/** getRaidAt: a raid whose centre is within 96 blocks */
	public Raid m_8832_(BlockPos pos) {
		// Takes the first raid in range, active or not, where Minecraft picks the nearest active
		// one.
		return raids.stream().filter(r -> {
			double dx = r.center().getX() - pos.getX(), dy = r.center().m_123342_() - pos.m_123342_(), dz = r.center().getZ() - pos.getZ();
			return dx * dx + dy * dy + dz * dz <= 96 * 96;
		}).findFirst().orElse(null);
	}
}
