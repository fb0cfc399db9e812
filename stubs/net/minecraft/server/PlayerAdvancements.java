// Stand-in for Minecraft 1.20.1.
package net.minecraft.server;

import java.util.*;

import net.minecraft.advancements.*;
import net.minecraft.server.level.ServerPlayer;

public class PlayerAdvancements {
	private final Map<Advancement, AdvancementProgress> progress = new HashMap<>();
	private ServerPlayer player;
	public void setPlayer(ServerPlayer player) { this.player = player; }
	public AdvancementProgress m_135996_(Advancement advancement) { return progress.computeIfAbsent(advancement, AdvancementProgress::new); }

	/** award: grants the criterion; tells the player when the advancement becomes done */
	public boolean m_135988_(Advancement advancement, String criterion) {
		AdvancementProgress state = m_135996_(advancement);
		boolean wasDone = state.m_8193_();
		if (!state.grant(criterion)) return false;
		// Only a message is shown, where Minecraft also grants the advancement's rewards and may
		// announce it in chat.
		if (!wasDone && state.m_8193_()) player.show("advancement made: " + advancement.getTitle() + " (" + advancement.getId() + ")");
		return true;
	}
}
