/*
 * Client-side wiring that pairs the hunter entity type with TheHunterRenderer when Forge asks for
 * entity renderers.
 */
package com.quaremex.crimeandpunishment.init;

import com.quaremex.crimeandpunishment.client.renderer.TheHunterRenderer;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Client-only mod-bus subscriber that gives the hunter its renderer.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class CrimeAndPunishmentModEntityRenderers {
	@SubscribeEvent
	public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		// The entity register has already run when this event fires, so get() resolves; the
		// constructor reference lets Forge build the renderer from its context.
		event.registerEntityRenderer(CrimeAndPunishmentModEntities.THE_HUNTER.get(), TheHunterRenderer::new);
	}
}
