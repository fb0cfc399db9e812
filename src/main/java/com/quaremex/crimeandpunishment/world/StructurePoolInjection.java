/*
 * Adds one custom structure piece to the five village house pools listed below when the server is
 * about to start. The handler looks up the template pool and processor list registries and
 * resolves the empty processor list once. For each pool found, it builds a rigid piece and writes
 * it by reflection into two private pool fields. The weighted pair list is copied, extended and
 * set back, while the flat list is appended to in place, once per unit of weight.
 */
package com.quaremex.crimeandpunishment.world;

import com.mojang.datafixers.util.Pair;
import com.quaremex.crimeandpunishment.CrimeAndPunishmentMod;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.levelgen.structure.pools.StructurePoolElement;
import net.minecraft.world.level.levelgen.structure.pools.StructureTemplatePool;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessorList;
import net.minecraftforge.event.server.ServerAboutToStartEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.util.ObfuscationReflectionHelper;

@Mod.EventBusSubscriber(modid = "crime_and_punishment")
public class StructurePoolInjection {

    private static final String[] VILLAGE_POOLS = {
            "minecraft:village/plains/houses",
            "minecraft:village/desert/houses",
            "minecraft:village/savanna/houses",
            "minecraft:village/snowy/houses",
            "minecraft:village/taiga/houses"
    };

    @SubscribeEvent
    public static void onServerAboutToStart(ServerAboutToStartEvent event) {
        MinecraftServer server = event.getServer();

        // Retrieve registries
        Registry<StructureTemplatePool> templatePoolRegistry = server.m_206579_().m_6632_(Registries.f_256948_).orElseThrow();
        // Either registry being absent makes orElseThrow throw here, before any pool is changed.
        Registry<StructureProcessorList> processorListRegistry = server.m_206579_().m_6632_(Registries.f_257011_).orElseThrow();

        // Resolve Empty Processor List Holder
        ResourceLocation emptyId = ResourceLocation.m_135820_("minecraft:empty");
        var key = ResourceKey.m_135785_(Registries.f_257011_, emptyId);
        // This one holder is shared by the pieces built for every pool.
        Holder.Reference<StructureProcessorList> emptyHolder = processorListRegistry.m_246971_(key);

        // Inject into pools
        for (String poolName : VILLAGE_POOLS) {
            ResourceLocation poolId = ResourceLocation.m_135820_(poolName);
            StructureTemplatePool pool = templatePoolRegistry.m_7745_(poolId);

            // A pool id with no registry entry is skipped without any log message.
            if (pool != null) {
                // Create Element using the resolved Holder
                StructurePoolElement piece = StructurePoolElement.m_210531_(
                        "crime_and_punishment:shrine_first",
                        emptyHolder
                ).apply(StructureTemplatePool.Projection.RIGID);

                // Weight of the injected piece
                int weight = 3;

                try {
                    // Update Templates List (Weighted)
                    List<Pair<StructurePoolElement, Integer>> rawTemplatesList =
                            ObfuscationReflectionHelper.getPrivateValue(
                                    StructureTemplatePool.class, pool, "f_210559_"
                            );
                    // A null field value leaves the weighted list untouched, but the flat list
                    // below is still updated.
                    if (rawTemplatesList != null) {
                        // Copy list as it might be immutable
                        List<Pair<StructurePoolElement, Integer>> rawTemplates = new ArrayList<>(rawTemplatesList);
                        // With weight 3, the new pair reads (piece, 3).
                        rawTemplates.add(Pair.of(piece, weight));
                        // The extended copy replaces the field, so the original list object is
                        // never modified.
                        ObfuscationReflectionHelper.setPrivateValue(
                                StructureTemplatePool.class, pool, rawTemplates, "f_210559_"
                        );
                    }

                    // Update Templates List (Flat/Iteration)
                    List<StructurePoolElement> templates =
                            ObfuscationReflectionHelper.getPrivateValue(
                                    StructureTemplatePool.class, pool, "f_210560_"
                            );
                    if (templates != null) {
                        // Add weight number of times
                        for (int i = 0; i < weight; i++) {
                            // With weight 3, the flat list gains three references to the same
                            // piece, matching the weight stored in the pair.
                            templates.add(piece);
                        }
                    }

                } catch (Exception e) {
                    // The catch sits inside the loop, so a failure in one pool is logged and the
                    // remaining pools are still processed.
                    CrimeAndPunishmentMod.LOGGER.error("Structure Injection failed for " + poolName, e);
                }
            }
        }
    }
}
