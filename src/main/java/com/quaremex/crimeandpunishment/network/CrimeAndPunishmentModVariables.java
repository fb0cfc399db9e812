/*
 * Keeps three per-player values in a Forge capability and moves them between save data, respawned
 * copies and the client. Each Player gets a provider that owns one PlayerVariables, and writeNBT
 * and readNBT are the single format used for saving, for the respawn copy and for the sync packet.
 * readNBT sets the dirty flag, and at the end of a server tick a dirty player's full snapshot is
 * sent to that player alone, so code that writes a field directly must call markSyncDirty for the
 * client to see it.
 */
package com.quaremex.crimeandpunishment.network;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * The player's guilt, karma and ledger flag, as a capability attached to every player. It is
 * saved with the player, copied to the new player on respawn, and sent to that player's client
 * after it is marked dirty.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class CrimeAndPunishmentModVariables {
	/**
	 * Forge fills this in once register below has run; the provider compares against it by
	 * identity.
	 */
	public static final Capability<PlayerVariables> PLAYER_VARIABLES = CapabilityManager.get(new CapabilityToken<PlayerVariables>() {
	});
	/**
	 * Both sides must report exactly the version string "1"; any other string, from either side,
	 * is refused.
	 */
	public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
			new ResourceLocation("crime_and_punishment", "player_variables"), () -> "1", "1"::equals, "1"::equals);

	static {
		// Id 0 is this channel's one message; the buffer constructor decodes it.
		CHANNEL.registerMessage(0, PlayerVariablesSyncMessage.class, PlayerVariablesSyncMessage::encode,
				PlayerVariablesSyncMessage::new, PlayerVariablesSyncMessage::handle);
	}

	@SubscribeEvent
	public static void register(RegisterCapabilitiesEvent event) {
		event.register(PlayerVariables.class);
	}

	/**
	 * Default bus, the game event bus, where attach, clone and tick events fire; the outer class
	 * listens on the mod bus only for capability registration.
	 */
	@Mod.EventBusSubscriber
	public static class EventBusVariableHandlers {
		@SubscribeEvent
		public static void attach(AttachCapabilitiesEvent<Entity> event) {
			// A new provider per player, so no two players share a PlayerVariables.
			if (event.getObject() instanceof Player)
				event.addCapability(new ResourceLocation("crime_and_punishment", "player_variables"), new PlayerVariablesProvider());
		}

		@SubscribeEvent
		public static void clonePlayer(PlayerEvent.Clone event) {
			// The old player's capabilities are invalidated by then; revive them for the copy.
			event.getOriginal().reviveCaps();
			// If the old player has no capability, a fresh instance with zero values and a false
			// flag is copied instead, so the clone still ends up with defined values.
			PlayerVariables original = event.getOriginal().getCapability(PLAYER_VARIABLES).orElse(new PlayerVariables());
			// Copying through NBT moves all three fields and, through readNBT, marks the new
			// player dirty so the next tick resends.
			event.getEntity().getCapability(PLAYER_VARIABLES).ifPresent(clone -> clone.readNBT(original.writeNBT()));
			// Undoes the revive once the copy is done.
			event.getOriginal().invalidateCaps();
		}

		@SubscribeEvent
		public static void syncDirty(TickEvent.PlayerTickEvent event) {
			// Client-side players never reach the send, and the END phase sends after that tick's
			// changes.
			if (event.phase == TickEvent.Phase.END && event.player instanceof ServerPlayer player) {
				player.getCapability(PLAYER_VARIABLES).ifPresent(variables -> {
					if (variables.syncDirty) {
						// Cleared before sending; a change made later sets it again and goes out
						// on a following tick.
						variables.syncDirty = false;
						CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), new PlayerVariablesSyncMessage(variables.writeNBT()));
					}
				});
			}
		}
	}

	public static class PlayerVariables {
		/**
		 * Other code writes these fields directly, and such writes reach the client only after
		 * markSyncDirty.
		 */
		public double guilt_ticks = 0;
		public double karma_score = 0;
		public boolean gave_starter_book = false;
		// A new instance starts dirty, so a player's values reach the client after login and respawn.
		private boolean syncDirty = true;

		public void markSyncDirty() {
			syncDirty = true;
		}

		/**
		 * These three keys must match readNBT, since this one tag is saved, copied on respawn and
		 * sent to the client.
		 */
		public CompoundTag writeNBT() {
			CompoundTag nbt = new CompoundTag();
			nbt.m_128347_("guilt_ticks", guilt_ticks);
			nbt.m_128347_("karma_score", karma_score);
			nbt.m_128379_("gave_starter_book", gave_starter_book);
			return nbt;
		}

		public void readNBT(CompoundTag nbt) {
			guilt_ticks = nbt.m_128459_("guilt_ticks");
			karma_score = nbt.m_128459_("karma_score");
			gave_starter_book = nbt.m_128471_("gave_starter_book");
			// Also runs on the client when a sync message arrives, where the flag is never read
			// because only server players are checked.
			markSyncDirty();
		}
	}

	private static class PlayerVariablesProvider implements ICapabilitySerializable<CompoundTag> {
		private final PlayerVariables variables = new PlayerVariables();
		private final LazyOptional<PlayerVariables> instance = LazyOptional.of(() -> variables);

		@Override
		public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
			// Any other capability gets empty; the side is ignored.
			return cap == PLAYER_VARIABLES ? instance.cast() : LazyOptional.empty();
		}

		@Override
		public CompoundTag serializeNBT() {
			return variables.writeNBT();
		}

		@Override
		public void deserializeNBT(CompoundTag nbt) {
			variables.readNBT(nbt);
		}
	}

	public static class PlayerVariablesSyncMessage {
		private final CompoundTag data;

		public PlayerVariablesSyncMessage(CompoundTag data) {
			this.data = data;
		}

		public PlayerVariablesSyncMessage(FriendlyByteBuf buffer) {
			this.data = buffer.m_130260_();
		}

		public void encode(FriendlyByteBuf buffer) {
			buffer.m_130079_(data);
		}

		/**
		 * Network handlers run off the main thread, so the write is queued there; it overwrites
		 * the client player's values with the server's snapshot.
		 */
		public void handle(Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			context.enqueueWork(() -> Minecraft.m_91087_().f_91074_.getCapability(PLAYER_VARIABLES)
					.ifPresent(variables -> variables.readNBT(data)));
			context.setPacketHandled(true);
		}
	}
}
