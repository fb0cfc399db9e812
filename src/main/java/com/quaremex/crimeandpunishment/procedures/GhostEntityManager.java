package com.quaremex.crimeandpunishment.procedures;

import com.quaremex.crimeandpunishment.network.CrimeAndPunishmentModVariables;

import java.util.List;
import java.util.Random;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Forge-bus subscriber that runs for every player every tick.
 */
@Mod.EventBusSubscriber
public class GhostEntityManager {
    private static final Random random = new Random();

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // END phase and server players only, so timers advance once per tick.
        if (event.phase != TickEvent.Phase.END || !(event.player instanceof ServerPlayer player)) return;

        ServerLevel level = player.m_284548_();
        // Players without the capability fall back to a fresh PlayerVariables.
        double guiltTicks = player.getCapability(CrimeAndPunishmentModVariables.PLAYER_VARIABLES)
                .orElse(new CrimeAndPunishmentModVariables.PlayerVariables()).guilt_ticks;

        // 1. Find all active ghosts nearby
        List<ArmorStand> ghosts = level.m_6443_(ArmorStand.class, player.m_20191_().m_82400_(30.0),
                e -> e.m_19880_().contains("guilt_ghost"));

        // Ghosts are found by tag within 30 blocks. A ghost near two players therefore has its
        // timers advanced once per player per tick.
        for (ArmorStand ghost : ghosts) {
            // Retrieve and update timers stored directly in the entity's NBT
            int lifetime = ghost.getPersistentData().m_128451_("ghost_lifetime");
            int spottedTimer = ghost.getPersistentData().m_128451_("spotted_timer");

            boolean lookAt = isLookingAt(player, ghost);
            double dist = player.m_20270_(ghost);

            ghost.getPersistentData().m_128405_("ghost_lifetime", lifetime + 1);

            // spottedTimer only grows while the ghost is looked at and is never reset, so separate
            // glances add up.
            if (lookAt) {
                spottedTimer++;
                ghost.getPersistentData().m_128405_("spotted_timer", spottedTimer);
            }

            // 2. Despawn Conditions (Time, Spotted, or Proximity)
            if (lifetime >= 200 || spottedTimer >= 15 || dist <= 3.5) {
                // At 20 ticks per second, 200 ticks is about 10 seconds. 15 ticks of gaze is under
                // a second.
                despawnGhost(level, ghost);
            }
        }

        // 3. Manage the Spawning cycle constant CHECK (Every 60 seconds = 1200 ticks)
        if (guiltTicks > 24000) {
            // The timer advances only while guilt exceeds 24000 and keeps its count when guilt
            // drops.
            int timer = player.getPersistentData().m_128451_("ghost_spawn_timer");
            timer++;

            // Resets every 1200 ticks whether or not the roll succeeds. On average that is one
            // ghost per 1200 / 0.05 = 24000 ticks, about 20 minutes.
            if (timer >= 1200) {
                timer = 0; // Reset 60-second cycle timer

                // Roll the 5% (1 in 20) chance of the ghost flickering into existence
                if (random.nextDouble() < 0.05) {
                    spawnGhost(player, level);
                }
            }
            player.getPersistentData().m_128405_("ghost_spawn_timer", timer);
        }
    }

    public static void spawnGhost(ServerPlayer player, ServerLevel level) {
        // Calculate spawn position behind the player (8 block distance with random spread)
        float angle = player.m_146908_() + 180.0f + (float)(random.nextDouble() * 40.0 - 20.0);
        // Yaw 0 faces +Z, so an angle of 180 gives dx 0 and dz -8.
        double dx = -Math.sin(Math.toRadians(angle)) * 8.0;
        double dz = Math.cos(Math.toRadians(angle)) * 8.0;

        double spawnX = player.m_20185_() + dx;
        double spawnZ = player.m_20189_() + dz;
        // Align with heightmap surface to prevent mid-air hovering
        double spawnY = level.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) Math.floor(spawnX), (int) Math.floor(spawnZ));

        // Create the disguised ArmorStand ghost
        ArmorStand ghost = new ArmorStand(level, spawnX, spawnY, spawnZ);
        ghost.m_6842_(true);
        ghost.m_20242_(true); // No gravity

        // Set the 0x10 bit in the armor stand's synced client flags
        byte flags = ghost.m_20088_().m_135370_(ArmorStand.f_31524_);
        // The flag byte is read first so existing bits stay set when 0x10 is ORed in.
        ghost.m_20088_().m_135381_(ArmorStand.f_31524_, (byte)(flags | 0x10));

        ghost.m_20049_("guilt_ghost"); // Tag tracking key

        // Equip player's Player Head
        ItemStack head = new ItemStack(Items.f_42680_);
        CompoundTag tag = head.m_41784_();
        // The head is tied to the player's profile name through the SkullOwner tag.
        tag.m_128359_("SkullOwner", player.m_36316_().getName());
        ghost.m_8061_(EquipmentSlot.HEAD, head);

        // Turn the ghost to face the player's position
        Vec3 dirToPlayer = player.m_20182_().m_82546_(ghost.m_20182_()).m_82541_();
        // atan2(z, x) minus 90 converts the direction to yaw. The same yaw goes to both calls
        // below.
        float yaw = (float)Math.toDegrees(Math.atan2(dirToPlayer.f_82481_, dirToPlayer.f_82479_)) - 90.0f;
        ghost.m_146922_(yaw);
        ghost.m_5616_(yaw);

        // Added to the level only after all setup is done.
        level.m_7967_(ghost);
    }

    private static void despawnGhost(ServerLevel level, ArmorStand ghost) {
        // Particles and sound on despawn
        level.m_8767_(ParticleTypes.f_123762_,
                ghost.m_20185_(), ghost.m_20186_() + 1.5, ghost.m_20189_(),
                15, 0.2, 0.4, 0.2, 0.02);

        level.m_6263_(null, ghost.m_20185_(), ghost.m_20186_(), ghost.m_20189_(),
                SoundEvents.f_11852_, SoundSource.AMBIENT, 0.5f, 0.2f);

        // Removal comes last because the particles and sound above read the ghost's position.
        ghost.m_146870_(); // Sweep away from existence
    }

    private static boolean isLookingAt(Player player, ArmorStand entity) {
        // acos(0.985) is about 9.9 degrees. A ghost within roughly 10 degrees of the look line
        // counts at any distance in the 30-block search.
        Vec3 lookVec = player.m_20154_();
        Vec3 playerPos = player.m_146892_(); // Player eye location

        // Calculate target vector pointing from eye to ghost's head
        Vec3 entityPos = entity.m_20182_().m_82520_(0, 1.5, 0);
        Vec3 dirToEntity = entityPos.m_82546_(playerPos).m_82541_();

        // Calculate dot product of direction vectors
        double dotProduct = lookVec.m_82526_(dirToEntity);

        // If dot product is > 0.985, the player is looking nearly directly at it (~10 degree cone)
        return dotProduct > 0.985;
    }
}
