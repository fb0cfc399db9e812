/*
 * Runs on every server-side living tick of an adult Piglin and handles CHAINS_OF_THE_HONORLESS
 * given to it, crediting the nearest player within 12 blocks. Chains found in the piglin's
 * inventory trade at once. Chains held in a hand trade only after the piglin's chain_timer has
 * counted 90 ticks. Each trade drops two items, plays a sound and raises the player's persistent
 * chain_trades_count. Once that count has reached 3, further chains are dropped back and
 * makePiglinAngry turns the piglin on the player. The trade counter lives on the player and the
 * hold timer on the piglin.
 */
package com.quaremex.crimeandpunishment.procedures;

import com.quaremex.crimeandpunishment.init.CrimeAndPunishmentModItems;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.monster.piglin.Piglin;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "crime_and_punishment")
public class PiglinBarterHandler {

    @SubscribeEvent
    public static void onPiglinTick(LivingEvent.LivingTickEvent event) {
        if (event.getEntity() instanceof Piglin piglin) {
            if (piglin.m_9236_().m_5776_()) return;
            if (piglin.m_6162_()) return;
            // The player is chosen by distance only, so a bystander nearer than the giver gets the
            // trade or the anger.
            ServerPlayer player = (ServerPlayer) piglin.m_9236_().m_45930_(piglin, 12.0);
            if (player == null) return;

            // This local copy is raised with each inventory trade, so later slots in the same tick
            // see the new limit. Example: with 2 stored and chains in two slots, the first slot
            // trades and the second is thrown back.
            int currentTrades = player.getPersistentData().m_128451_("chain_trades_count");

            // --- PRIORITY 1: FORCED THROWS (Inventory Check) ---
            SimpleContainer inventory = piglin.m_35311_();
            for (int i = 0; i < inventory.m_6643_(); i++) {
                ItemStack stackInSlot = inventory.m_8020_(i);
                if (stackInSlot.m_41720_() == CrimeAndPunishmentModItems.CHAINS_OF_THE_HONORLESS.get()) {
                    if (currentTrades < 3) {
                        // One chain is taken per slot per tick, so a stack of several chains
                        // trades over several ticks.
                        stackInSlot.m_41774_(1);
                        executeTrade(piglin, player);
                        currentTrades++;
                    } else {
                        // The copy is dropped before the slot is emptied, so the chains return to
                        // the world instead of vanishing.
                        piglin.m_19983_(stackInSlot.m_41777_());
                        stackInSlot.m_41764_(0);
                        makePiglinAngry(piglin, player);
                    }
                }
            }

            // --- PRIORITY 2: VOLUNTARY BARTERING (Hand Check) ---
            ItemStack mainHand = piglin.m_21120_(InteractionHand.MAIN_HAND);
            ItemStack offHand = piglin.m_21120_(InteractionHand.OFF_HAND);

            // The main hand wins when both hands hold chains. The count passed on may already have
            // been raised by the inventory loop above.
            if (mainHand.m_41720_() == CrimeAndPunishmentModItems.CHAINS_OF_THE_HONORLESS.get()) {
                handleBarterLogic(piglin, player, mainHand, currentTrades);
            } else if (offHand.m_41720_() == CrimeAndPunishmentModItems.CHAINS_OF_THE_HONORLESS.get()) {
                handleBarterLogic(piglin, player, offHand, currentTrades);
            } else {
                // Letting go of the chains resets the timer, so an interrupted hold starts again
                // from zero.
                if (piglin.getPersistentData().m_128451_("chain_timer") > 0) {
                    piglin.getPersistentData().m_128405_("chain_timer", 0);
                }
            }
        }
    }

    private static void handleBarterLogic(Piglin piglin, ServerPlayer player, ItemStack stack, int tradeCount) {
        if (tradeCount >= 3) {
            piglin.m_19983_(stack.m_41777_());
            stack.m_41764_(0);
            makePiglinAngry(piglin, player);
            return;
        }

        int timer = piglin.getPersistentData().m_128451_("chain_timer");
        timer++;
        piglin.getPersistentData().m_128405_("chain_timer", timer);

        // Example: a timer at 89 becomes 90 on this tick, which triggers the trade and a reset to
        // 0. At 20 ticks per second that is 4.5 seconds of holding.
        if (timer >= 90) {
            // The whole held stack is consumed for a single trade, however many chains it holds.
            stack.m_41764_(0);
            executeTrade(piglin, player);
            piglin.getPersistentData().m_128405_("chain_timer", 0);
        }
    }

    private static void executeTrade(Piglin piglin, ServerPlayer player) {
        if (piglin.m_9236_() instanceof ServerLevel serverLevel) {
            piglin.m_6274_().m_21936_(MemoryModuleType.f_26336_);
            piglin.m_19983_(new ItemStack(Items.f_42754_, 1));
            piglin.m_19983_(new ItemStack(Items.f_42779_, 1));
            serverLevel.m_6263_(null, piglin.m_20185_(), piglin.m_20186_(), piglin.m_20189_(),
                    SoundEvents.f_12243_, SoundSource.NEUTRAL, 1.0F, 1.0F);

            // The stored count is read again rather than taken from the caller, so it stays
            // correct after earlier trades in the same tick.
            int nextCount = player.getPersistentData().m_128451_("chain_trades_count") + 1;
            player.getPersistentData().m_128405_("chain_trades_count", nextCount);

            awardAdvancement(player, "the_sin_trade", "sin_traded");
            // Example: a stored count of 2 becomes 3 here, which also earns the_sinner.
            if (nextCount >= 3) {
                awardAdvancement(player, "the_sinner", "exhausted_throws");
            }
        }
    }

    private static void makePiglinAngry(Piglin piglin, ServerPlayer player) {
        piglin.m_6274_().m_21936_(MemoryModuleType.f_26336_);
        // The player's UUID is stored in the piglin's brain memory, and the player is also set as
        // its target.
        piglin.m_6274_().m_21879_(MemoryModuleType.f_26334_, player.m_20148_());
        piglin.m_6710_(player);
        if (piglin.m_9236_() instanceof ServerLevel level) {
            level.m_6263_(null, piglin.m_20185_(), piglin.m_20186_(), piglin.m_20189_(),
                    SoundEvents.f_12240_, SoundSource.NEUTRAL, 1.0F, 1.0F);
        }
    }

    private static void awardAdvancement(ServerPlayer player, String id, String criteria) {
        Advancement adv = player.f_8924_.m_129889_()
                .m_136041_(new ResourceLocation("crime_and_punishment", id));
        if (adv != null) {
            AdvancementProgress progress = player.m_8960_().m_135996_(adv);
            // Completed advancements are left alone, and a missing advancement is skipped.
            if (!progress.m_8193_()) {
                player.m_8960_().m_135988_(adv, criteria);
            }
        }
    }
}
