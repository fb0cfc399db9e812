// Stand-in for Forge 47.
package net.minecraftforge.event.entity.item;

import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.EntityEvent;

/**
 * Extends EntityEvent here; in Forge it extends ItemEvent.
 */
public class ItemTossEvent extends EntityEvent {
	private final Player player;

	public ItemTossEvent(ItemEntity entityItem, Player player) {
		super(entityItem);
		this.player = player;
	}

	@Override
	public ItemEntity getEntity() { return (ItemEntity) super.getEntity(); }
	public Player getPlayer() { return player; }
}
