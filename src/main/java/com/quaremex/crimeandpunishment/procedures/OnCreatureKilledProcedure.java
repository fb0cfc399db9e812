/*
 * Reacts to an entity's death when the killer is a player and the victim is in the the_first_sin
 * entity-type tag, is a TamableAnimal passing m_21824_, or is a non-hostile LivingEntity passing
 * m_6162_. onEntityDeath forwards the death to execute. execute sets the killer's guilt_ticks
 * capability field, grants an advancement criterion, applies two effects, stops music, shows a
 * message, lowers karma by 15 and then calls handleChains. handleChains gives one
 * CHAINS_OF_THE_HONORLESS only when hasItemInInventory finds none already carried.
 */
package com.quaremex.crimeandpunishment.procedures;

import com.quaremex.crimeandpunishment.init.CrimeAndPunishmentModItems;
import com.quaremex.crimeandpunishment.network.CrimeAndPunishmentModVariables;

import net.minecraft.advancements.Advancement;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.TagKey;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.items.ItemHandlerHelper;

@Mod.EventBusSubscriber
public class OnCreatureKilledProcedure {

    @SubscribeEvent
    public static void onEntityDeath(LivingDeathEvent event) {
        if (event == null || event.getEntity() == null) {
            return;
        }
        // Deaths whose source has no responsible entity are ignored, so they never reach execute.
        if (event.getSource().m_7639_() != null) {
            execute(event.getEntity().m_9236_(), event.getEntity(), event.getSource().m_7639_());
        }
    }

    public static void execute(LevelAccessor world, Entity entity, Entity sourceentity) {
        // A killer that is not a Player ends the check here, so kills by mobs are not punished.
        if (entity == null || sourceentity == null || !(sourceentity instanceof Player player))
            return;
        boolean isVillager = entity.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_,
                ResourceLocation.m_135820_("crime_and_punishment:the_first_sin")));
        boolean isTame = entity instanceof TamableAnimal tamable && tamable.m_21824_();
        // An entity counts as hostile if it is in the MONSTER category, is a Monster subclass or
        // implements Enemy. The flag only serves to keep hostile young out of the next check.
        boolean isHostile = entity.m_6095_().m_20674_() == MobCategory.MONSTER ||
                entity instanceof Monster ||
                entity instanceof Enemy;
        // Example: a LivingEntity in the MONSTER category that passes m_6162_ gets isHostile true,
        // so isBabyInnocent stays false and this branch does not punish the kill.
        boolean isBabyInnocent = (entity instanceof LivingEntity living) && (living.m_6162_()) && !isHostile;

        if (isVillager || isTame || isBabyInnocent) {
            player.getCapability(CrimeAndPunishmentModVariables.PLAYER_VARIABLES)
                    .ifPresent(capability -> {
                        // The guilt timer is set, not added to, so a second punished kill resets
                        // it to 72000 instead of stacking.
                        capability.guilt_ticks = 72000.0;
                        capability.markSyncDirty();
                    });
            // If the advancement lookup fails, the award is skipped without error.
            if (player instanceof ServerPlayer serverPlayer) {
                Advancement adv = serverPlayer.f_8924_.m_129889_()
                        .m_136041_(ResourceLocation.m_135820_("minecraft:villager"));
                if (adv != null) {
                    serverPlayer.m_8960_().m_135988_(adv, "first_sin_committed");
                }
            }
            if (sourceentity instanceof LivingEntity livingSource) {
                // Both effects last 100 ticks at amplifier 0, which is 5 seconds at 20 ticks per
                // second.
                livingSource.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 100, 0));
                livingSource.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 100, 0));
            }
            // WORLD CHANGES ON SERVER
            if (!world.m_5776_()) {
                // The command runs from the player's own command source, so @s stops music for
                // that player only.
                player.m_20194_().m_129892_().m_230957_(
                        player.m_20203_().m_81324_().m_81325_(2),
                        "stopsound @s music"
                );
                player.m_5661_(Component.m_237113_("§7Did I.. really..?"), true);
            }
            // Karma, unlike guilt, accumulates: three punished kills take off 45.
            KarmaEngineHandler.modifyKarma(player, -15.0);
            handleChains(player);

        }
    }

    /**
     * Gives at most one chain per punished kill. When the player already carries one, only a
     * message is shown.
     */
    private static void handleChains(Player player) {
        if (hasItemInInventory(player, new ItemStack(CrimeAndPunishmentModItems.CHAINS_OF_THE_HONORLESS.get()))) {
            player.m_5661_(Component.m_237113_("§cPlease... I Don't wanna do this anymore..."), true);
        } else {
            ItemHandlerHelper.giveItemToPlayer(player, new ItemStack(CrimeAndPunishmentModItems.CHAINS_OF_THE_HONORLESS.get()));
        }
    }

    private static boolean hasItemInInventory(Player player, ItemStack itemstack) {
        for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
            ItemStack slotStack = player.m_150109_().m_8020_(i);
            // Empty slots are skipped, and the scan returns on the first slot matching the given
            // stack by m_41656_.
            if (!slotStack.m_41619_() && ItemStack.m_41656_(slotStack, itemstack)) {
                return true;
            }
        }
        return false;
    }
}
