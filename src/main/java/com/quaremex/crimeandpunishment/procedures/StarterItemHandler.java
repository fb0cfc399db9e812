package com.quaremex.crimeandpunishment.procedures;

import com.quaremex.crimeandpunishment.network.CrimeAndPunishmentModVariables;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameRules;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.items.ItemHandlerHelper;

@Mod.EventBusSubscriber
public class StarterItemHandler {

    @SubscribeEvent
    public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            player.getCapability(CrimeAndPunishmentModVariables.PLAYER_VARIABLES).ifPresent(capability -> {
                // The capability flag makes this a one-time gift. Later logins skip it once it is
                // set.
                if (!capability.gave_starter_book) {
                    ItemStack starterBook = new ItemStack(Items.f_42614_);

                    // Set the custom name
                    starterBook.m_41714_(Component.m_237113_("§6Sinner's Ledger"));

                    // Give the item safely
                    ItemHandlerHelper.giveItemToPlayer(player, starterBook);

                    // Set after the give. giveItemToPlayer drops what does not fit, so the book is
                    // never silently lost when the inventory is full.
                    capability.gave_starter_book = true;
                    capability.markSyncDirty();
                }
            });
        }
    }

    // --- PERSISTENCE LOGIC ---
    @SubscribeEvent
    public static void onPlayerClone(PlayerEvent.Clone event) {
        // Only deaths copy the ledger, and not with keepInventory, which keeps it. Every matching
        // stack in the old main inventory is copied, so two ledgers come back as two.
        if (event.isWasDeath() && !event.getEntity().m_9236_().m_46469_().m_46207_(GameRules.f_46133_)) {
            // We look through the old player's inventory
            event.getOriginal().m_150109_().f_35974_.forEach(stack -> {
                // And if we find the "Sinner's Ledger" book, we give it back
                if (stack.m_41720_() == Items.f_42614_ && stack.m_41786_().getString().contains("Sinner's Ledger")) {
                    ItemHandlerHelper.giveItemToPlayer(event.getEntity(), stack.m_41777_());
                }
            });
        }
    }

    // The ledger is kept out of the death drops, back in the old inventory for onPlayerClone.
    @SubscribeEvent
    public static void onPlayerDrops(LivingDropsEvent event) {
        if (event.getEntity() instanceof Player player) {
            event.getDrops().removeIf(drop -> {
                ItemStack stack = drop.m_32055_();
                boolean ledger = stack.m_41720_() == Items.f_42614_ && stack.m_41786_().getString().contains("Sinner's Ledger");
                if (ledger) ItemHandlerHelper.giveItemToPlayer(player, stack);
                return ledger;
            });
        }
    }

    @SubscribeEvent
    public static void onItemTooltip(ItemTooltipEvent event) {
        ItemStack stack = event.getItemStack();

        // Same name test as onPlayerClone. The lines are appended after the existing tooltip.
        if (stack.m_41720_() == Items.f_42614_ && stack.m_41786_().getString().contains("Sinner's Ledger")) {

            List<Component> tooltip = event.getToolTip();

            // Adding an empty line for spacing
            tooltip.add(Component.m_237113_(" "));

            // The Humiliation Text
            tooltip.add(Component.m_237113_("Some debts cannot be paid in gold...")
                    .m_130944_(ChatFormatting.GRAY, ChatFormatting.ITALIC));

            // The "I know you're a criminal" Text
            tooltip.add(Component.m_237113_("This ledger follows you even into the abyss.")
                    .m_130940_(ChatFormatting.DARK_RED));

            // The confession
            tooltip.add(Component.m_237113_("Your story is written in ink that never dries.")
                    .m_130944_(ChatFormatting.DARK_PURPLE, ChatFormatting.ITALIC));
        }
    }
}
