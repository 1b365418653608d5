// Stand-in for Minecraft's MushroomCowRenderer: the mooshroom's model and (red) texture.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.CowModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.MushroomCow;

public class MushroomCowRenderer extends MobRenderer<MushroomCow, CowModel<MushroomCow>> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/cow/red_mooshroom.png");

    public MushroomCowRenderer(EntityRendererProvider.Context context) {
        super(context, new CowModel<>(context.bakeLayer(ModelLayers.MOOSHROOM)), 0.7F);
    }

    @Override
    public ResourceLocation m_5478_(MushroomCow entity) {
        // Always red and without mushrooms; Minecraft follows the variant and adds them.
        return TEXTURE;
    }
}
