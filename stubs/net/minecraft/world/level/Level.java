// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.*;

/** A flat level: solid ground below groundHeight, air above, and the blocks a caller places. */
public abstract class Level implements LevelAccessor {
	public final RandomSource f_46441_ = RandomSource.create();
	private final boolean clientSide;
	private final int groundHeight;
	private final Map<BlockPos, BlockState> placed = new HashMap<>();
	private final List<Entity> entities = new ArrayList<>();
	private long gameTime;
	private Difficulty difficulty = Difficulty.NORMAL;
	private final GameRules gameRules = new GameRules();

	protected Level(boolean clientSide, int groundHeight) {
		this.clientSide = clientSide;
		this.groundHeight = groundHeight;
	}

	@Override
	public boolean m_5776_() { return clientSide; }
	public long m_46467_() { return gameTime; }
	public void setGameTime(long gameTime) { this.gameTime = gameTime; }
	public Difficulty m_46791_() { return difficulty; }
	public void setDifficulty(Difficulty difficulty) { this.difficulty = difficulty; }
	public GameRules m_46469_() { return gameRules; }
	/**
	 * Ignores the position, unlike Minecraft, which also weighs chunk inhabited time and moon
	 * phase.
	 */
	public DifficultyInstance m_6436_(BlockPos pos) { return new DifficultyInstance(difficulty, gameTime); }
	@Override
	public BlockState m_8055_(BlockPos pos) {
		BlockState state = placed.get(pos);
		return state != null ? state : (pos.m_123342_() < groundHeight ? Blocks.STONE : Blocks.AIR).m_49966_();
	}
	/**
	 * Stores the state with no flags, neighbour updates or height limits, unlike Minecraft.
	 */
	public void setBlock(BlockPos pos, BlockState state) { placed.put(pos, state); }
	public boolean m_46859_(BlockPos pos) { return m_8055_(pos).isAir(); }
	/** getHeight: one above the highest solid block of the column */
	public int m_6924_(Heightmap.Types type, int x, int z) {
		int top = groundHeight;
		for (Map.Entry<BlockPos, BlockState> e : placed.entrySet()) {
			BlockPos pos = e.getKey();
			if (pos.getX() == x && pos.getZ() == z && !e.getValue().isAir()) top = Math.max(top, pos.m_123342_() + 1);
		}
		while (top > 0 && m_46859_(new BlockPos(x, top - 1, z))) top--;
		return top;
	}
	public BlockPos m_5452_(Heightmap.Types type, BlockPos pos) { return new BlockPos(pos.getX(), m_6924_(type, pos.getX(), pos.getZ()), pos.getZ()); }
	/** noCollision: no block with a collision shape in the blocks the box covers */
	public boolean m_45772_(AABB box) {
		// Checks blocks only, unlike Minecraft, which also counts entities and the world border.
		for (int x = (int) Math.floor(box.minX); x < Math.ceil(box.maxX); x++)
			for (int y = (int) Math.floor(box.minY); y < Math.ceil(box.maxY); y++)
				for (int z = (int) Math.floor(box.minZ); z < Math.ceil(box.maxZ); z++) {
					BlockPos pos = new BlockPos(x, y, z);
					if (!m_8055_(pos).m_60812_(this, pos).m_83281_()) return false;
				}
		return true;
	}

	/**
	 * Always accepts, with no join event or duplicate check as in Forge.
	 */
	public boolean m_7967_(Entity entity) { return entities.add(entity); }
	public List<Entity> getEntities() {
		entities.removeIf(Entity::isRemoved);
		return new ArrayList<>(entities);
	}
	public List<Player> players() { return getEntities().stream().filter(Player.class::isInstance).map(Player.class::cast).toList(); }
	public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
		return getEntities().stream().filter(type::isInstance).map(type::cast).filter(e -> e.m_20191_().intersects(box) && filter.test(e)).toList();
	}
	public List<Entity> m_6249_(Entity except, AABB box, Predicate<? super Entity> filter) {
		return m_6443_(Entity.class, box, e -> e != except && filter.test(e));
	}
	/** getNearestPlayer: the nearest non-spectator within the distance (any distance when negative) */
	public Player m_45930_(Entity entity, double distance) {
		return players().stream().filter(p -> !p.m_5833_() && (distance < 0 || p.m_20270_(entity) <= distance))
				.min(Comparator.comparingDouble(p -> p.m_20280_(entity))).orElse(null);
	}

	/** playSound: heard by every player within 16 blocks (more when louder) but the one given */
	public void m_6263_(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
		double range = 16 * Math.max(1, volume);
		for (Player player : players())
			if (player != except && player.m_20182_().distanceToSqr(new Vec3(x, y, z)) <= range * range)
				player.show("sound: " + sound + " (" + source.getName() + ")");
	}
	/** playSound at a block */
	public void m_5594_(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
		m_6263_(except, pos.getX() + 0.5, pos.m_123342_() + 0.5, pos.getZ() + 0.5, sound, source, volume, pitch);
	}
	/** playLocalSound: client side only */
	public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {}
}
