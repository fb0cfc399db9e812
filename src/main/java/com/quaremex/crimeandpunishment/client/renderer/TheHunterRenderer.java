/*
 * Draws the hunter with a humanoid model baked from a model layer and always uses the vanilla
 * zombie texture; it ignores phase and charging state.
 */
package com.quaremex.crimeandpunishment.client.renderer;

import com.quaremex.crimeandpunishment.entity.TheHunterEntity;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.resources.ResourceLocation;

public class TheHunterRenderer extends HumanoidMobRenderer<TheHunterEntity, HumanoidModel<TheHunterEntity>> {

    public TheHunterRenderer(EntityRendererProvider.Context context) {
        // The final 0.5f is the shadow radius handed to the humanoid mob renderer.
        super(context, new HumanoidModel<>(context.m_174023_(ModelLayers.f_171162_)), 0.5f);
    }

    @Override
    public ResourceLocation m_5478_(TheHunterEntity entity) {
        // Zombi dokusunu kullanıyoruz
        return new ResourceLocation("minecraft", "textures/entity/zombie/zombie.png");
    }
}
