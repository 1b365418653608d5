/*
 * Builds the withered pudding's mesh as one unanimated box from SingleBoxModel.
 */
package net.syrero.furmutage.entity.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.world.entity.Entity;

/**
 * Low, wide pudding blob.
 * Baked from ModModelLayers.WITHERED_LATEX_PUDDING_LAYER.
 */
public class WitheredLatexPuddingModel<T extends Entity> extends SingleBoxModel<T> {
    public WitheredLatexPuddingModel(ModelPart root) {
        super(root);
    }

    public static LayerDefinition createBodyLayer() {
        // Spans x -6 to 6, y -8 to 0 and z -6 to 6: twelve wide and deep but only eight tall.
        return singleBox(-6.0F, -8.0F, -6.0F, 12.0F, 8.0F, 12.0F);
    }
}
