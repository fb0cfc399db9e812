// Stand-in for Forge 47.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.player.Player;

public class PlayerSleepInBedEvent extends PlayerEvent {
	private Player.BedSleepingProblem result;
	/**
	 * Has no bed position, unlike Forge's getPos.
	 */
	public PlayerSleepInBedEvent(Player player) { super(player); }
	public Player.BedSleepingProblem getResultStatus() { return result; }
	public void setResult(Player.BedSleepingProblem result) { this.result = result; }
}
