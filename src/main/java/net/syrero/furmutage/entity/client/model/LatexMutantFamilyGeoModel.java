package net.syrero.furmutage.entity.client.model;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.model.GeoModel;

/**
 * GeckoLib model shared by the mutant family mob and its form. The animation file holds the clips
 * MutantFamilyGeoAnimations plays: idle, walk, crouch, crouch_walk, attack and hurt.
 */
public class LatexMutantFamilyGeoModel<T extends GeoAnimatable> extends GeoModel<T> {
    private static final ResourceLocation MODEL = new ResourceLocation("furmutage", "geo/latex_mutant_family.geo.json");
    private static final ResourceLocation TEXTURE = new ResourceLocation("furmutage", "textures/entity/latex_mutant_family.png");
    private static final ResourceLocation ANIMATION = new ResourceLocation("furmutage", "animations/latex_mutant_family.animation.json");

    @Override
    public ResourceLocation getModelResource(T animatable) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(T animatable) {
        return TEXTURE;
    }

    @Override
    public ResourceLocation getAnimationResource(T animatable) {
        return ANIMATION;
    }
}
