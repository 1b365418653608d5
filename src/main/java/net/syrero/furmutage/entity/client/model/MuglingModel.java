/*
 * Builds the mugling's mesh as one unanimated box from SingleBoxModel.
 */
package net.syrero.furmutage.entity.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.world.entity.Entity;

/**
 * Small mugling body.
 * Baked from ModModelLayers.MUGLING_LAYER.
 */
public class MuglingModel<T extends Entity> extends SingleBoxModel<T> {
    public MuglingModel(ModelPart root) {
        super(root);
    }

    public static LayerDefinition createBodyLayer() {
        // A 4-unit cube spanning x and z from -2 to 2 and y from -4 to 0, its base on the ground.
        return singleBox(-2.0F, -4.0F, -2.0F, 4.0F, 4.0F, 4.0F);
    }
}
