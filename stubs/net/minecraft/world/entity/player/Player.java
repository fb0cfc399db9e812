// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.entity.player;

import java.util.*;

import com.mojang.authlib.GameProfile;

import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDropsEvent;

public abstract class Player extends LivingEntity {
	public final InventoryMenu f_36095_ = new InventoryMenu();
	/** What this player has seen and heard, one line each, in order. */
	public final List<String> shown = new ArrayList<>();
	private final Inventory inventory = new Inventory();
	private final Abilities abilities = new Abilities();
	private final GameProfile gameProfile;
	public int experienceLevel;

	protected Player(Level level, GameProfile gameProfile) {
		super(EntityType.PLAYER, level);
		this.gameProfile = gameProfile;
		this.uuid = gameProfile.getId();
	}

	/** Prints what the player sees or hears and keeps it. */
	public void show(String line) {
		shown.add(line);
		System.out.println("[" + gameProfile.getName() + (m_9236_().m_5776_() ? " client" : "") + "] " + line);
	}

	public Inventory m_150109_() { return inventory; }
	public Abilities m_150110_() { return abilities; }
	public GameProfile m_36316_() { return gameProfile; }
	/** displayClientMessage: on the action bar or in chat */
	public void m_5661_(Component message, boolean actionBar) { show((actionBar ? "action bar: " : "chat: ") + message.getString()); }
	public void m_6749_(int levels) { experienceLevel = Math.max(0, experienceLevel + levels); }
	public boolean m_7500_() { return abilities.f_35937_; }
	public void m_6145_(boolean wakeImmediately, boolean updateLevelForSleepingPlayers) { setSleeping(false); }
	/** closeContainer: no container screen is open in the stand-in */
	public void m_6915_() {}
	/** Then the inventory drops, but with keepInventory, less what LivingDropsEvent takes out. */
	@Override
	public void die(DamageSource source) {
		super.die(source);
		List<ItemEntity> drops = new ArrayList<>();
		for (int slot = 0; slot < 41 && !m_9236_().m_46469_().keepInventory; slot++) {
			if (!inventory.m_8020_(slot).m_41619_()) drops.add(new ItemEntity(m_9236_(), m_20185_(), m_20186_(), m_20189_(), inventory.m_8020_(slot)));
			inventory.m_6836_(slot, ItemStack.EMPTY);
		}
		if (!MinecraftForge.EVENT_BUS.post(new LivingDropsEvent(this, drops))) drops.forEach(m_9236_()::m_7967_);
	}
	public enum BedSleepingProblem { OTHER_PROBLEM }
}
