/*
 * Adds one level-1 trade to the vanilla profession checked in addClericTrades, and its offer runs
 * applyCleansing each time a use is counted. Cleansing acts only for a ServerPlayer whose
 * guilt_ticks in the PLAYER_VARIABLES capability is above zero. It lowers that guilt, raises karma
 * through KarmaEngineHandler, awards an advancement criterion, and plays a sound and a message.
 */
package com.quaremex.crimeandpunishment.procedures;

import com.quaremex.crimeandpunishment.network.CrimeAndPunishmentModVariables;

import net.minecraft.ChatFormatting;
import net.minecraft.advancements.Advancement;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraftforge.event.village.VillagerTradesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ClericIndulgenceHandler {

    @SubscribeEvent
    public static void addClericTrades(VillagerTradesEvent event) {
        // Adds our trade to the Cleric's level 1 trade pool
        if (event.getType() == VillagerProfession.f_35589_) {
            // Each generated offer takes 15 of one item for 1 of another, allows 10 uses, grants 5
            // experience and has a 0.05 price multiplier. The lambda captures the villager it is
            // built for, which is what applyCleansing later receives.
            event.getTrades().get(1).add((entity, random) ->
                            new MerchantOffer(
                                    new ItemStack(Items.f_42417_, 15),
                                    new ItemStack(Items.f_42612_, 1),
                                    10, 5, 0.05F) {
                                @Override
                                public void m_45374_() {
                                    // Cleansing runs once per completed trade, as its use is counted.
                                    applyCleansing(entity);
                                    // Because applyCleansing is called first, its effects happen
                                    // before the parent counts the use.
                                    super.m_45374_(); // Proceed with the trade
                                }
                            }
            );
        }
    }

    private static void applyCleansing(Entity villager) {
        // A null entity, or a level where m_5776_ holds, ends the call before the Villager cast
        // and the capability lookup.
        if (villager == null || villager.m_9236_().m_5776_()) return;

        // The player who made the trade
        Player player = ((Villager) villager).m_7962_();

        // Nothing happens if the trader is not a ServerPlayer.
        if (player instanceof ServerPlayer serverPlayer) {
            serverPlayer.getCapability(CrimeAndPunishmentModVariables.PLAYER_VARIABLES).ifPresent(capability -> {
                // A player with zero guilt gets no reduction, karma, advancement or message from
                // the trade.
                if (capability.guilt_ticks > 0) {
                    // Lighten the burden: Reduce 2000 ticks of guilt
                    capability.guilt_ticks = Math.max(0.0, capability.guilt_ticks - 2000.0);
                    capability.markSyncDirty();

                    // Give a small Karma boost for seeking redemption
                    KarmaEngineHandler.modifyKarma(serverPlayer, 5.0);

                    // Trigger the confession advancement
                    if (serverPlayer.f_8924_ != null) {
                        Advancement adv = serverPlayer.f_8924_.m_129889_().m_136041_(
                                new ResourceLocation("crime_and_punishment", "the_confession")
                        );
                        // If the advancement lookup finds nothing, the criterion is skipped.
                        if (adv != null) {
                            serverPlayer.m_8960_().m_135988_(adv, "sins_confessed");
                        }
                    }

                    // Sound and Message
                    serverPlayer.m_9236_().m_5594_(null, serverPlayer.m_20183_(), SoundEvents.f_12616_, SoundSource.PLAYERS, 1.0f, 1.2f);
                    serverPlayer.m_5661_(Component.m_237113_("The Cleric's prayer lightens your burden...").m_130940_(ChatFormatting.LIGHT_PURPLE), true);
                }
            });
        }
    }
}
