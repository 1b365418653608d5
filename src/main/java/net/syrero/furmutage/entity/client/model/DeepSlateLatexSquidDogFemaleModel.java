/*
 * Gives the squid dog a SingleBoxModel body: the constructor passes the baked root to the parent
 * unchanged, and createBodyLayer builds its layer through singleBox with six fixed values, 28.0F
 * the largest.
 */
package net.syrero.furmutage.entity.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.world.entity.Entity;

/**
 * Squid dog body.
 * Baked from ModModelLayers.DEEPSLATE_LATEX_SQUID_DOG_FEMALE_LAYER.
 */
public class DeepSlateLatexSquidDogFemaleModel<T extends Entity> extends SingleBoxModel<T> {
    public DeepSlateLatexSquidDogFemaleModel(ModelPart root) {
        super(root);
    }

    public static LayerDefinition createBodyLayer() {
        return singleBox(-4.0F, -28.0F, -3.0F, 8.0F, 28.0F, 6.0F);
    }
}
