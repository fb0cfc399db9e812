// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.entity.npc;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Villager extends PathfinderMob {
	private VillagerData villagerData = new VillagerData(VillagerProfession.NONE, 1);
	private Player tradingPlayer;
	public Villager(EntityType<? extends Villager> type, Level level) { super(type, level); }
	public VillagerData m_7141_() { return villagerData; }
	/**
	 * Only stores; Minecraft also drops offers when the profession changes.
	 */
	public void m_34375_(VillagerData data) { villagerData = data; }
	public void setTradingPlayer(Player player) { tradingPlayer = player; }
	public Player m_7962_() { return tradingPlayer; }
}
