/*
 * Defines a hostile humanoid mob whose targeting goal picks only players with more than 24000
 * guilt_ticks, and never on peaceful. Whenever f_19797_ is a multiple of 40 and its target is a
 * ServerPlayer, it computes a phase from 0 to 3. The phase comes from that player's guilt and
 * negative karma plus regional and world difficulty; it is stored in synced data, and speed and
 * damage modifiers are rebuilt when it changes. In phase 3 it teleports beside a target that has
 * drifted too far. A custom melee goal turns a synced charging flag on and off as the attack
 * starts and stops.
 */
package com.quaremex.crimeandpunishment.entity;

import com.quaremex.crimeandpunishment.network.CrimeAndPunishmentModVariables;

import java.util.UUID;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class TheHunterEntity extends Monster {

    /**
     * Phase and charging state live in synced entity data; updatePhaseLogic is the only writer of
     * PHASE and HunterMeleeAttackGoal the only writer of IS_CHARGING.
     */
    private static final EntityDataAccessor<Integer> PHASE = SynchedEntityData.m_135353_(TheHunterEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Boolean> IS_CHARGING = SynchedEntityData.m_135353_(TheHunterEntity.class, EntityDataSerializers.f_135035_);

    /**
     * Fixed IDs let updateDynamicAttributes find and remove the previous phase's modifier before
     * adding the next one.
     */
    private static final UUID SPEED_MODIFIER_ID = UUID.fromString("f5f9b770-b842-3830-b937-b5302e3da4e1");
    private static final UUID DAMAGE_MODIFIER_ID = UUID.fromString("d1f9b770-b842-3830-b937-b5302e3da4e2");

    public TheHunterEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level);
    }

    @Override
    protected void m_8097_() {
        // The parent's entries are defined first; the hunter then starts at phase 0 and not
        // charging.
        super.m_8097_();
        this.f_19804_.m_135372_(PHASE, 0);
        this.f_19804_.m_135372_(IS_CHARGING, false);
    }

    public int getPhase() {
        return this.f_19804_.m_135370_(PHASE);
    }

    public boolean isCharging() {
        return this.f_19804_.m_135370_(IS_CHARGING);
    }

    @Override
    protected void m_8099_() {
        // Lower numbers take precedence: floating, then the 1.3-speed melee chase, then strolling
        // and looking; the false argument means the chase does not continue while the target is
        // unseen.
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new HunterMeleeAttackGoal(this, 1.3D, false));
        this.f_21345_.m_25352_(3, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(4, new LookAtPlayerGoal(this, Player.class, 12.0F));
        this.f_21345_.m_25352_(5, new RandomLookAroundGoal(this));

        // This is the only target goal, and shouldTargetPlayer filters it, so guiltless players
        // and non-players are never picked by it.
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, Player.class, true, this::shouldTargetPlayer));
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!this.m_9236_().m_5776_()) {
            // The phase is re-evaluated only on multiples of 40, which limits capability reads, so
            // a guilt change can take up to 39 more counts to show.
            if (this.f_19797_ % 40 == 0) {
                updatePhaseLogic();
            }
            if (this.getPhase() == 3 && this.m_5448_() != null) {
                // The teleport check runs on every pass, not every 40th, but only in phase 3 with
                // a target and once the distance value exceeds 400.
                if (this.m_20280_(this.m_5448_()) > 400) {
                    this.teleportToTarget();
                }
            }
        }
    }

    private void updatePhaseLogic() {
        // With no target or a non-ServerPlayer target the phase keeps its last value, so a hunter
        // that loses its target stays in its old phase.
        if (this.m_5448_() instanceof ServerPlayer player) {
            player.getCapability(CrimeAndPunishmentModVariables.PLAYER_VARIABLES).ifPresent(cap -> {
                double guilt = cap.guilt_ticks;
                double karma = cap.karma_score;
                float regionalMod = this.m_9236_().m_6436_(this.m_20183_()).m_19056_();
                float difficultyMod = this.m_9236_().m_46791_().m_19028_();
                // Same formula as the checkphase command, but regional difficulty is taken at the
                // hunter. Example: guilt 24000 gives 1.0, karma 10 gives 0, regional 2.0 gives 1.0
                // and difficultyMod 3, for 5.0, which is phase 2.
                double score = (guilt / 24000.0) + (Math.abs(Math.min(0, karma)) / 25.0) + (regionalMod * 0.5) + difficultyMod;
                int newPhase = score >= 10.0 ? 3 : score >= 5.0 ? 2 : score >= 2.0 ? 1 : 0;
                // Writing and rebuilding modifiers only on a change keeps attributes from being
                // reset every 40 ticks.
                if (getPhase() != newPhase) {
                    this.f_19804_.m_135381_(PHASE, newPhase);
                    updateDynamicAttributes(newPhase);
                }
            });
        }
    }

    private void updateDynamicAttributes(int phase) {
        AttributeInstance speed = this.m_21051_(Attributes.f_22279_);
        AttributeInstance damage = this.m_21051_(Attributes.f_22281_);
        // Removing both IDs first leaves at most one of each modifier, and dropping to phase 0 or
        // 1 leaves none.
        speed.m_22120_(SPEED_MODIFIER_ID);
        damage.m_22120_(DAMAGE_MODIFIER_ID);
        if (phase >= 2) {
            // Phase 2 adds 0.10 speed and 4.0 damage, and phase 3 adds 0.15 and 6.0; on the 0.28
            // and 6.0 bases, a phase-3 hunter reaches 0.43 and 12.0.
            speed.m_22118_(new AttributeModifier(SPEED_MODIFIER_ID, "Phase Speed", 0.05 * phase, AttributeModifier.Operation.ADDITION));
            damage.m_22118_(new AttributeModifier(DAMAGE_MODIFIER_ID, "Phase Damage", 2.0 * phase, AttributeModifier.Operation.ADDITION));
        }
    }

    private void teleportToTarget() {
        if (this.m_5448_() != null) {
            Vec3 pos = this.m_5448_().m_20182_();
            // X and Z each get their own random draw, shifted by (value - 0.5) * 4, so a draw of
            // 0.9 moves 1.6 blocks; Y is the target's own height.
            this.m_6021_(pos.f_82479_ + (this.f_19796_.m_188500_() - 0.5) * 4, pos.f_82480_, pos.f_82481_ + (this.f_19796_.m_188500_() - 0.5) * 4);
            // Coordinates are read after the move, so the sound plays at the arrival point.
            this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_11852_, SoundSource.HOSTILE, 1.0f, 1.0f);
        }
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Phase modifiers add to the 0.28 and 6.0 entries here; the other entries never change
        // with phase.
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22279_, 0.28D)
                .m_22268_(Attributes.f_22276_, 60.0D)
                .m_22268_(Attributes.f_22281_, 6.0D)
                .m_22268_(Attributes.f_22277_, 64.0D)
                .m_22268_(Attributes.f_22278_, 0.6D);
    }

    private boolean shouldTargetPlayer(LivingEntity entity) {
        // On peaceful no player is targeted, regardless of guilt.
        if (this.m_9236_().m_46791_() == Difficulty.PEACEFUL) return false;
        if (entity instanceof ServerPlayer player) {
            // The comparison is strictly greater than 24000, so exactly 24000 guilt is ignored,
            // and a player without the capability maps to false.
            return player.getCapability(CrimeAndPunishmentModVariables.PLAYER_VARIABLES).map(cap -> cap.guilt_ticks > 24000.0).orElse(false);
        }
        return false;
    }

    /**
     * A standard melee chase that also mirrors its active state into m_21561_ and IS_CHARGING, so
     * isCharging() is true exactly while this goal runs.
     */
    static class HunterMeleeAttackGoal extends MeleeAttackGoal {
        private final TheHunterEntity hunter;
        public HunterMeleeAttackGoal(TheHunterEntity hunter, double speedModifier, boolean followingTargetEvenWhenNotSeen) {
            super(hunter, speedModifier, followingTargetEvenWhenNotSeen);
            this.hunter = hunter;
        }
        @Override
        public void m_8056_() { super.m_8056_(); this.hunter.m_21561_(true); this.hunter.f_19804_.m_135381_(IS_CHARGING, true); }
        @Override
        public void m_8041_() { super.m_8041_(); this.hunter.m_21561_(false); this.hunter.f_19804_.m_135381_(IS_CHARGING, false); }
    }
}
