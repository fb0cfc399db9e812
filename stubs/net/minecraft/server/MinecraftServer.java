// Stand-in for Minecraft 1.20.1.
package net.minecraft.server;

import java.nio.charset.StandardCharsets;
import java.util.*;

import com.mojang.authlib.GameProfile;
import com.mojang.datafixers.util.Pair;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.Commands;
import net.minecraft.core.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.levelgen.structure.pools.*;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessorList;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.*;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.server.ServerAboutToStartEvent;

/** A single-player server: one flat overworld, its players, and the client of the first one in. */
public class MinecraftServer {
	public static final int GROUND_HEIGHT = 64;
	private final ServerLevel overworld = new ServerLevel(this, GROUND_HEIGHT);
	private final List<ServerPlayer> players = new ArrayList<>();
	private final Map<String, Integer> opLevels = new HashMap<>();
	private final Map<String, CompoundTag> savedPlayers = new HashMap<>();
	private final Map<UUID, PlayerAdvancements> playerAdvancements = new HashMap<>();
	private final ServerAdvancementManager advancements = new ServerAdvancementManager();
	private final Map<ResourceKey<?>, Registry<?>> registries = new HashMap<>();
	private final Commands commands = new Commands();
	private Minecraft client;

	/** Holds the minecraft:empty processor list and the house pools of the five village types. */
	public MinecraftServer() {
		MappedRegistry<StructureProcessorList> processors = new MappedRegistry<>(Registries.f_257011_);
		Holder<StructureProcessorList> empty = processors.register(new ResourceLocation("minecraft", "empty"), new StructureProcessorList());
		MappedRegistry<StructureTemplatePool> pools = new MappedRegistry<>(Registries.f_256948_);
		for (String village : List.of("plains", "desert", "savanna", "snowy", "taiga")) {
			StructurePoolElement house = StructurePoolElement.m_210531_("minecraft:village/" + village + "/houses/" + village + "_small_house_1", empty)
					.apply(StructureTemplatePool.Projection.RIGID);
			pools.register(new ResourceLocation("minecraft", "village/" + village + "/houses"), new StructureTemplatePool(List.of(Pair.of(house, 2))));
		}
		registries.put(Registries.f_257011_, processors);
		registries.put(Registries.f_256948_, pools);
	}

	public void start() {
		MinecraftForge.EVENT_BUS.post(new ServerAboutToStartEvent(this));
		MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(commands.getDispatcher()));
	}

	public ServerLevel overworld() { return overworld; }
	public List<ServerPlayer> getPlayers() { return List.copyOf(players); }
	public ServerPlayer getPlayer(String name) { return players.stream().filter(p -> p.m_36316_().getName().equals(name)).findFirst().orElse(null); }
	public int getOpLevel(String name) { return opLevels.getOrDefault(name, 0); }
	public Commands m_129892_() { return commands; }
	public ServerAdvancementManager m_129889_() { return advancements; }
	public PlayerAdvancements getPlayerAdvancements(ServerPlayer player) {
		PlayerAdvancements progress = playerAdvancements.computeIfAbsent(player.m_20148_(), id -> new PlayerAdvancements());
		progress.setPlayer(player);
		return progress;
	}
	public RegistryAccess m_206579_() {
		return new RegistryAccess() {
			@Override
			@SuppressWarnings("unchecked")
			public <E> Optional<Registry<E>> m_6632_(ResourceKey<? extends Registry<? extends E>> key) {
				return Optional.ofNullable((Registry<E>) registries.get(key));
			}
		};
	}

	/** Logs the player in with what was saved of them, and opens the client for the first one. */
	public ServerPlayer login(String name, int opLevel) {
		UUID id = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
		ServerPlayer player = spawn(new GameProfile(id, name));
		opLevels.put(name, opLevel);
		CompoundTag saved = savedPlayers.get(name);
		if (saved != null) player.load(saved);
		if (client == null) {
			ClientLevel level = new ClientLevel(GROUND_HEIGHT);
			client = new Minecraft(level);
			client.f_91074_ = new LocalPlayer(level, player.m_36316_());
			Minecraft.setInstance(client);
		}
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
		return player;
	}

	public void logout(ServerPlayer player) {
		// The data stays only in this object's map and is lost with the server, where Minecraft
		// writes player data to the world folder.
		savedPlayers.put(player.m_36316_().getName(), player.saveWithoutId(new CompoundTag()));
		player.m_146870_();
		players.remove(player);
		if (client != null && client.f_91074_.m_20148_().equals(player.m_20148_())) {
			client = null;
			Minecraft.setInstance(null);
		}
	}

	/** After a death: the new player takes the old one's place, and Forge's Clone event is posted. */
	public ServerPlayer respawn(ServerPlayer dead) {
		players.remove(dead);
		dead.invalidateCaps();
		dead.m_146870_();
		ServerPlayer player = spawn(dead.m_36316_());
		// Only the 41 slots carry over, where Minecraft's keepInventory also keeps experience and
		// score.
		if (overworld.m_46469_().keepInventory)
			for (int slot = 0; slot < 41; slot++) player.m_150109_().m_6836_(slot, dead.m_150109_().m_8020_(slot));
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(player, dead, true));
		return player;
	}

	private ServerPlayer spawn(GameProfile profile) {
		ServerPlayer player = new ServerPlayer(this, overworld, profile);
		// Every player spawns at this one point, where Minecraft uses the world spawn and its
		// spread.
		player.setPos(0.5, GROUND_HEIGHT, 0.5);
		players.add(player);
		overworld.m_7967_(player);
		return player;
	}

	/** One game tick: time, player ticks, living entity ticks, then the client's tick. */
	public void tick() {
		overworld.setGameTime(overworld.m_46467_() + 1);
		for (ServerPlayer player : getPlayers()) {
			// START and END are posted back to back with no player tick between them, where
			// Minecraft runs the player's tick inside the pair.
			MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
			MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
		}
		for (Entity entity : overworld.getEntities()) {
			if (entity.isRemoved()) continue;
			// Players get LivingTickEvent here, after their END event, where in Forge it falls
			// between START and END.
			if (entity instanceof LivingEntity living) MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(living));
			entity.m_8119_();
		}
		if (client != null) {
			// Posted from the server tick on the same thread, with no client work between START
			// and END.
			MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
			MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
		}
	}
}
