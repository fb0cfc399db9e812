/*
 * Adds the Priest profession's trades at each of the five villager levels when VillagerTradesEvent
 * fires for THE_PRIEST. Several offers are anonymous MerchantOffer subclasses. Their
 * completed-trade hook calls applyCleansing with a guilt reduction and a karma gain before running
 * the normal bookkeeping. applyCleansing looks up the villager's current trading player and, if it
 * is a ServerPlayer, lowers the guilt_ticks capability field without going below zero, adds karma
 * through KarmaEngineHandler, and plays a sound with a message. The other offers are plain trades
 * with no effect on guilt or karma.
 */
package com.quaremex.crimeandpunishment.procedures;

import com.quaremex.crimeandpunishment.init.CrimeAndPunishmentModVillagerProfessions;
import com.quaremex.crimeandpunishment.network.CrimeAndPunishmentModVariables;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraftforge.event.village.VillagerTradesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.FORGE)
public class PriestIndulgenceHandler {

    @SubscribeEvent
    public static void addPriestTrades(VillagerTradesEvent event) {
        // Trade lists for every other profession pass through untouched.
        if (event.getType() == CrimeAndPunishmentModVillagerProfessions.THE_PRIEST.get()) {
            // Each tier's list is fetched by level key 1 to 5 and appended to, so entries already
            // present stay ahead of these.
            Int2ObjectMap<List<VillagerTrades.ItemListing>> trades = event.getTrades();

            // TIER 1: Novice
            List<VillagerTrades.ItemListing> level1 = trades.get(1);
            // The anonymous subclass overrides m_45374_, which counts a completed trade, to run the
            // cleansing once per trade. entity is the villager the listing was built for.
            level1.add((entity, random) -> new MerchantOffer(
                    new ItemStack(Items.f_42417_, 15),
                    new ItemStack(Items.f_42612_, 1),
                    10, 5, 0.05f) {
                @Override
                public void m_45374_() {
                    PriestIndulgenceHandler.applyCleansing(entity, 2000, 5.0);
                    super.m_45374_();
                }
            });
            // A plain offer, taking a cost stack and a result stack, then max uses 12, villager xp
            // 2 and price multiplier 0.05.
            level1.add((entity, random) -> new MerchantOffer(
                    new ItemStack(Items.f_42616_, 1),
                    new ItemStack(Items.f_151065_, 4),
                    12, 2, 0.05f));

            // TIER 2: Apprentice
            List<VillagerTrades.ItemListing> level2 = trades.get(2);
            level2.add((entity, random) -> new MerchantOffer(
                    new ItemStack(Items.f_41939_, 12),
                    new ItemStack(Items.f_42616_, 1),
                    10, 3, 0.05f) {
                @Override
                public void m_45374_() {
                    // A guiltRemoval of 0 leaves guilt untouched, so this trade only adds 2.0
                    // karma.
                    PriestIndulgenceHandler.applyCleansing(entity, 0, 2.0);
                    super.m_45374_();
                }
            });
            level2.add((entity, random) -> new MerchantOffer(
                    new ItemStack(Items.f_42581_, 8),
                    new ItemStack(Items.f_42616_, 2),
                    8, 4, 0.05f) {
                @Override
                public void m_45374_() {
                    // Example: a player at 72000 guilt ticks drops to 71500 and gains 1.0 karma
                    // per trade.
                    PriestIndulgenceHandler.applyCleansing(entity, 500, 1.0);
                    super.m_45374_();
                }
            });

            // TIER 3: Journeyman
            List<VillagerTrades.ItemListing> level3 = trades.get(3);
            level3.add((entity, random) -> new MerchantOffer(
                    new ItemStack(Items.f_42546_, 3),
                    new ItemStack(Items.f_42616_, 4),
                    5, 10, 0.05f) {
                @Override
                public void m_45374_() {
                    // Guilt is untouched here, and the 8.0 karma gain is the only effect.
                    PriestIndulgenceHandler.applyCleansing(entity, 0, 8.0);
                    super.m_45374_();
                }
            });

            // This constructor takes two cost stacks before the result. This trade does no
            // cleansing.
            level3.add((entity, random) -> new MerchantOffer(
                    new ItemStack(Items.f_42517_, 1),
                    new ItemStack(Items.f_42616_, 12),
                    new ItemStack(Items.f_42614_, 1),
                    3, 15, 0.05f));

            // TIER 4: Expert
            List<VillagerTrades.ItemListing> level4 = trades.get(4);
            level4.add((entity, random) -> new MerchantOffer(
                    new ItemStack(Items.f_42754_, 2),
                    new ItemStack(Items.f_42616_, 8),
                    3, 20, 0.05f) {
                @Override
                public void m_45374_() {
                    // With max uses 3, at most 15000 guilt ticks come off through this offer
                    // before its uses run out.
                    PriestIndulgenceHandler.applyCleansing(entity, 5000, 15.0);
                    super.m_45374_();
                }
            });
            // Single use, and no cleansing.
            level4.add((entity, random) -> new MerchantOffer(
                    new ItemStack(Items.f_42616_, 32),
                    new ItemStack(Items.f_42747_, 1),
                    1, 30, 0.05f));

            // TIER 5: Master
            List<VillagerTrades.ItemListing> level5 = trades.get(5);
            level5.add((entity, random) -> new MerchantOffer(
                    new ItemStack(Items.f_42686_, 1),
                    new ItemStack(Items.f_42616_, 64),
                    new ItemStack(Items.f_42758_, 1),
                    1, 50, 0.05f) {
                @Override
                public void m_45374_() {
                    // Example: 10000 off a 72000 timer leaves 62000. A player below 10000 is
                    // clamped to 0.
                    PriestIndulgenceHandler.applyCleansing(entity, 10000, 50.0);
                    super.m_45374_();
                }
            });
        }
    }

    // --- INDULGENCE LOGIC ---
    private static void applyCleansing(Entity villager, int guiltRemoval, double karmaGain) {
        // Client-side calls do nothing, so guilt and karma change only on the server.
        if (villager == null || villager.m_9236_().m_5776_()) return;
        // The player credited is the one trading with the villager. Nothing happens if that is
        // not a ServerPlayer.
        Player player = ((Villager) villager).m_7962_();
        if (player instanceof ServerPlayer serverPlayer) {
            serverPlayer.getCapability(CrimeAndPunishmentModVariables.PLAYER_VARIABLES)
                    .ifPresent(capability -> {
                        // Example: guilt 300 with removal 500 gives max(0, -200) = 0, so guilt
                        // never goes negative.
                        if (guiltRemoval > 0) {
                            capability.guilt_ticks = Math.max(0.0, capability.guilt_ticks - guiltRemoval);
                        }
                        // Sync is flagged even when only karma changed, so the client copy is
                        // refreshed after every cleansing trade.
                        capability.markSyncDirty();
                        if (karmaGain > 0) KarmaEngineHandler.modifyKarma(serverPlayer, karmaGain);

                        // The sound plays at the player's block position with pitch 1.2.
                        serverPlayer.m_9236_().m_5594_(null, serverPlayer.m_20183_(),
                                SoundEvents.f_12616_, SoundSource.PLAYERS, 1.0F, 1.2F);
                        serverPlayer.m_5661_(Component.m_237113_("The Priest blesses your offering...").m_130940_(ChatFormatting.AQUA), true);
                    });
        }
    }
}
