// Stand-in for Minecraft's VexRenderer: the vex's model and texture.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.VexModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.Vex;

public class VexRenderer extends MobRenderer<Vex, VexModel<Vex>> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/illager/vex.png");

    public VexRenderer(EntityRendererProvider.Context context) {
        super(context, new VexModel<>(context.bakeLayer(ModelLayers.VEX)), 0.3F);
    }

    @Override
    public ResourceLocation m_5478_(Vex entity) {
        // Always this texture; Minecraft switches to a charging one.
        return TEXTURE;
    }
}
