/*
 * Registers a /crimeandpunishment command tree. Its branches let a player read or change the
 * guilt_ticks and karma_score stored in their PLAYER_VARIABLES capability, preview the hunter
 * phase those values would give, and call HunterSpawnHandler.attemptSpawn, all for the player
 * running the command. A separate branch reports how many ticks remain until the level time
 * reaches the next multiple of 6000. The set and clear branches all go through setGuilt and
 * setKarma, which write the capability and then mark it dirty.
 */
package com.quaremex.crimeandpunishment;

import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.quaremex.crimeandpunishment.network.CrimeAndPunishmentModVariables;
import com.quaremex.crimeandpunishment.procedures.HunterSpawnHandler;

import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Subscribing the class lets the static registerCommands receive RegisterCommandsEvent, so the
 * whole tree is built each time that event fires.
 */
@Mod.EventBusSubscriber(modid = "crime_and_punishment")
public class GuiltCommands {

    @SubscribeEvent
    public static void registerCommands(RegisterCommandsEvent event) {
        // Every subcommand hangs off this one literal root, and each executes lambda returns 1 as
        // its success count.
        event.getDispatcher().register(Commands.m_82127_("crimeandpunishment")

            // --- /crimeandpunishment guilt ---
            .then(Commands.m_82127_("guilt")
                .executes(arguments -> {
                    ServerPlayer player = arguments.getSource().m_81375_();
                    // If the player has no such capability, ifPresent skips the reply, but the
                    // command still returns 1.
                    player.getCapability(CrimeAndPunishmentModVariables.PLAYER_VARIABLES).ifPresent(v -> {
                        double val = v.guilt_ticks;
                        // Reading needs no permission check, and the value is cast to int only for
                        // display, so 1234.9 ticks prints as 1234.
                        arguments.getSource().m_288197_(() -> Component.m_237113_("§dCurrent Guilt Ticks: §f" + (int)val), false);
                    });
                    return 1;
                })
                .then(Commands.m_82127_("set").requires(s -> s.m_6761_(2))
                    .then(Commands.m_82129_("ticks", IntegerArgumentType.integer(0)).executes(arguments -> {
                        ServerPlayer player = arguments.getSource().m_81375_();
                        // The parser's lower bound of 0 means negative guilt cannot reach setGuilt
                        // through this branch, because brigadier rejects it before the lambda
                        // runs.
                        int val = IntegerArgumentType.getInteger(arguments, "ticks");
                        setGuilt(player, val);
                        arguments.getSource().m_288197_(() -> Component.m_237113_("§aGuilt set to: §f" + val), true);
                        return 1;
                    }))
                )
                .then(Commands.m_82127_("clear").requires(s -> s.m_6761_(2))
                    .executes(arguments -> {
                        // Clear is the same as set 0 and sits behind the same level-2 requirement
                        // as set.
                        setGuilt(arguments.getSource().m_81375_(), 0);
                        arguments.getSource().m_288197_(() -> Component.m_237113_("§eAll guilt has been cleared."), true);
                        return 1;
                    })
                )
            )

            // --- /crimeandpunishment karma ---
            .then(Commands.m_82127_("karma")
                .executes(arguments -> {
                    ServerPlayer player = arguments.getSource().m_81375_();
                    player.getCapability(CrimeAndPunishmentModVariables.PLAYER_VARIABLES).ifPresent(v -> {
                        double val = v.karma_score;
                        arguments.getSource().m_288197_(() -> Component.m_237113_("§6Current Karma Score: §f" + (int)val), false);
                    });
                    return 1;
                })
                .then(Commands.m_82127_("set").requires(s -> s.m_6761_(2))
                    .then(Commands.m_82129_("score", IntegerArgumentType.integer(-100, 100)).executes(arguments -> {
                        ServerPlayer player = arguments.getSource().m_81375_();
                        // The argument is limited to -100..100 by the parser, so out-of-range
                        // scores never reach setKarma.
                        int val = IntegerArgumentType.getInteger(arguments, "score");
                        setKarma(player, val);
                        arguments.getSource().m_288197_(() -> Component.m_237113_("§bKarma set to: §f" + val), true);
                        return 1;
                    }))
                )
                .then(Commands.m_82127_("clear").requires(s -> s.m_6761_(2))
                    .executes(arguments -> {
                        setKarma(arguments.getSource().m_81375_(), 0);
                        arguments.getSource().m_288197_(() -> Component.m_237113_("§3Karma score has been reset."), true);
                        return 1;
                    })
                )
            )

            // --- /crimeandpunishment checktime ---
            .then(Commands.m_82127_("checktime").executes(arguments -> {
                long time = arguments.getSource().m_81372_().m_46467_();
                // Time 13500 leaves 1500 past the last multiple, so 4500 is shown; at exactly
                // 12000 the result is 6000, never 0.
                long next = 6000 - (time % 6000);
                arguments.getSource().m_288197_(() -> Component.m_237113_("§7Next spawn check in: §f" + next + " ticks"), false);
                return 1;
            }))

            // --- /crimeandpunishment checkphase ---
            .then(Commands.m_82127_("checkphase").executes(arguments -> {
                ServerPlayer player = arguments.getSource().m_81375_();
                player.getCapability(CrimeAndPunishmentModVariables.PLAYER_VARIABLES).ifPresent(v -> {
                    double guilt = v.guilt_ticks;
                    double karma = v.karma_score;
                    // Regional difficulty is sampled at the player's own position here, while the
                    // entity samples at its own position, so the two scores can differ when they
                    // stand apart.
                    float regionalMod = player.m_284548_().m_6436_(player.m_20183_()).m_19056_();
                    float difficultyMod = player.m_284548_().m_46791_().m_19028_();

                    // Same formula as TheHunterEntity.updatePhaseLogic; change both together.
                    // Positive karma adds nothing. Example: guilt 48000 gives 2.0, karma -50 gives
                    // 2.0, regionalMod 1.0 gives 0.5 and difficultyMod 2 gives 2, for a total of 6.5.
                    double score = (guilt / 24000.0) + (Math.abs(Math.min(0, karma)) / 25.0) + (regionalMod * 0.5) + difficultyMod;
                    // Thresholds are inclusive: 4.99 gives phase 1, 5.0 gives phase 2, and
                    // anything from 10.0 up gives phase 3.
                    int phase = score >= 10.0 ? 3 : score >= 5.0 ? 2 : score >= 2.0 ? 1 : 0;

                    // The two-decimal rounding affects only the message, because the phase was
                    // already picked from the unrounded score.
                    arguments.getSource().m_288197_(() -> Component.m_237113_("§5Predicted Hunter Phase: §f" + phase + " §7(Score: " + String.format("%.2f", score) + ")"), false);
                });
                return 1;
            }))

            // --- /crimeandpunishment summonhunter ---
            .then(Commands.m_82127_("summonhunter").requires(s -> s.m_6761_(2))
                .executes(arguments -> {
                    ServerPlayer player = arguments.getSource().m_81375_();
                    ServerLevel level = player.m_284548_();
                    // The summon reply is sent whatever attemptSpawn does, since nothing here
                    // inspects its outcome.
                    HunterSpawnHandler.attemptSpawn(player, level);
                    arguments.getSource().m_288197_(() -> Component.m_237113_("§cThe Hunter has been summoned nearby."), true);
                    return 1;
                })
            )
        );
    }

    /**
     * Shared by guilt set and clear: it assigns the value and marks the capability dirty inside
     * ifPresent, so an entity without the capability is left unchanged.
     */
    private static void setGuilt(Entity player, int value) {
        player.getCapability(CrimeAndPunishmentModVariables.PLAYER_VARIABLES).ifPresent(cap -> {
            cap.guilt_ticks = value;
            cap.markSyncDirty();
        });
    }

    /**
     * Karma counterpart of setGuilt, used by karma set and clear with the same dirty-marking step.
     */
    private static void setKarma(Entity player, int value) {
        player.getCapability(CrimeAndPunishmentModVariables.PLAYER_VARIABLES).ifPresent(cap -> {
            cap.karma_score = value;
            cap.markSyncDirty();
        });
    }
}
