package net.syrero.furmutage.item.custom.armor.client;

import net.syrero.furmutage.item.custom.armor.ThunderiumArmorItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

/**
 * GeckoLib model for every thunderium armor piece. The geometry holds the armor bones
 * GeoArmorRenderer looks up by name; the item registers no animation controllers.
 */
public class ThunderiumArmorModel extends GeoModel<ThunderiumArmorItem> {
    private static final ResourceLocation MODEL = new ResourceLocation("furmutage", "geo/thunderium_armor.geo.json");
    private static final ResourceLocation TEXTURE = new ResourceLocation("furmutage", "textures/armor/thunderium_armor.png");
    private static final ResourceLocation ANIMATION = new ResourceLocation("furmutage", "animations/thunderium_armor.animation.json");

    @Override
    public ResourceLocation getModelResource(ThunderiumArmorItem animatable) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(ThunderiumArmorItem animatable) {
        return TEXTURE;
    }

    @Override
    public ResourceLocation getAnimationResource(ThunderiumArmorItem animatable) {
        return ANIMATION;
    }
}
