// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.*;
import net.minecraftforge.common.util.*;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public abstract class Entity implements ICapabilityProvider {
	public int f_19797_;
	public final RandomSource f_19796_ = RandomSource.create();
	protected final SynchedEntityData f_19804_ = new SynchedEntityData();
	private final EntityType<?> type;
	private final Level level;
	protected UUID uuid = UUID.randomUUID();
	private double x, y, z;
	private float yRot, xRot;
	private boolean removed, invisible;
	private Component customName;
	private final Set<String> tags = new LinkedHashSet<>();
	private CompoundTag persistentData = new CompoundTag();
	private final Map<ResourceLocation, ICapabilityProvider> capabilities;
	private boolean capabilitiesValid = true;

	protected Entity(EntityType<?> type, Level level) {
		this.type = type;
		this.level = level;
		m_8097_();
		// As Forge does: capabilities are gathered when the entity is made.
		AttachCapabilitiesEvent<Entity> event = new AttachCapabilitiesEvent<>(Entity.class, this);
		MinecraftForge.EVENT_BUS.post(event);
		capabilities = new LinkedHashMap<>(event.getCapabilities());
	}

	protected void m_8097_() {}
	/**
	 * Only the tick count moves, where Minecraft's tick also runs base ticking such as fire,
	 * portals and movement.
	 */
	public void m_8119_() { f_19797_++; }
	public Level m_9236_() { return level; }
	public EntityType<?> m_6095_() { return type; }
	public UUID m_20148_() { return uuid; }
	public MinecraftServer m_20194_() { return level instanceof ServerLevel serverLevel ? serverLevel.getServer() : null; }
	public void setPos(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}
	public double m_20185_() { return x; }
	public double m_20186_() { return y; }
	public double m_20189_() { return z; }
	public Vec3 m_20182_() { return new Vec3(x, y, z); }
	public BlockPos m_20183_() { return BlockPos.m_274561_(x, y, z); }
	public AABB m_20191_() { return type.m_20585_(x, y, z); }
	public float m_146908_() { return yRot; }
	public void m_146922_(float yRot) { this.yRot = yRot; }
	public void m_5616_(float yHeadRot) {}
	public Vec3 m_146892_() { return new Vec3(x, y + type.getHeight() * 0.85, z); }
	/** getLookAngle: the unit vector of the rotation; yaw 0 looks to +Z, yaw 90 to -X. */
	public Vec3 m_20154_() {
		double yaw = Math.toRadians(yRot), pitch = Math.toRadians(xRot);
		return new Vec3(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
	}
	public float m_20270_(Entity other) { return (float) Math.sqrt(m_20280_(other)); }
	public double m_20280_(Entity other) { return m_20182_().distanceToSqr(other.m_20182_()); }
	public void m_6021_(double x, double y, double z) { setPos(x, y, z); }
	public void m_7678_(double x, double y, double z, float yRot, float xRot) {
		setPos(x, y, z);
		m_146922_(yRot);
		this.xRot = xRot;
	}
	public Set<String> m_19880_() { return tags; }
	/**
	 * There is no limit here, where Minecraft refuses a new tag once the entity has 1024.
	 */
	public boolean m_20049_(String tag) { return tags.add(tag); }
	public void m_146870_() { removed = true; }
	public boolean isRemoved() { return removed; }
	public boolean m_6084_() { return !removed; }
	public boolean m_5833_() { return false; }
	public void m_6842_(boolean invisible) { this.invisible = invisible; }
	public boolean isInvisible() { return invisible; }
	/**
	 * Ignored here, where Minecraft stores the no-gravity flag.
	 */
	public void m_20242_(boolean noGravity) {}
	public SynchedEntityData m_20088_() { return f_19804_; }
	public void m_6593_(Component name) { customName = name; }
	public Component getCustomName() { return customName; }
	/**
	 * Ignored, where Minecraft stores whether the custom name shows.
	 */
	public void m_20340_(boolean visible) {}
	public CompoundTag getPersistentData() { return persistentData; }
	/** spawnAtLocation: drops the stack here */
	public ItemEntity m_19983_(ItemStack stack) {
		if (stack.m_41619_()) return null;
		ItemEntity item = new ItemEntity(level, x, y, z, stack);
		level.m_7967_(item);
		return item;
	}
	protected int getPermissionLevel() { return 0; }
	/**
	 * The cast throws on a non-server level, where Minecraft passes a null level instead.
	 */
	public CommandSourceStack m_20203_() { return new CommandSourceStack(this, (ServerLevel) level, getPermissionLevel(), false); }
	@Override
	public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
		if (capabilitiesValid) {
			for (ICapabilityProvider provider : capabilities.values()) {
				LazyOptional<T> found = provider.getCapability(cap, side);
				if (found.isPresent()) return found;
			}
		}
		return LazyOptional.empty();
	}
	public void invalidateCaps() { capabilitiesValid = false; }
	public void reviveCaps() { capabilitiesValid = true; }

	/** Saves, as Forge does, the capabilities under ForgeCaps and the persistent data under ForgeData. */
	@SuppressWarnings("unchecked")
	public CompoundTag saveWithoutId(CompoundTag tag) {
		CompoundTag caps = new CompoundTag();
		capabilities.forEach((key, provider) -> {
			if (provider instanceof INBTSerializable<?> serializable) caps.put(key.toString(), ((INBTSerializable<CompoundTag>) serializable).serializeNBT());
		});
		tag.put("ForgeCaps", caps);
		tag.put("ForgeData", persistentData.copy());
		return tag;
	}

	@SuppressWarnings("unchecked")
	public void load(CompoundTag tag) {
		CompoundTag caps = tag.getCompound("ForgeCaps");
		capabilities.forEach((key, provider) -> {
			if (provider instanceof INBTSerializable<?> serializable && caps.m_128441_(key.toString()))
				((INBTSerializable<CompoundTag>) serializable).deserializeNBT(caps.getCompound(key.toString()));
		});
		persistentData = tag.getCompound("ForgeData").copy();
	}
}
