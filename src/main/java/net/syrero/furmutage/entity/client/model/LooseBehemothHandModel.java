/*
 * Builds the loose hand's mesh as one unanimated box from SingleBoxModel.
 */
package net.syrero.furmutage.entity.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.world.entity.Entity;

/**
 * Loose hand.
 * Baked from ModModelLayers.LOOSE_BEHEMOTH_HAND_LAYER.
 */
public class LooseBehemothHandModel<T extends Entity> extends SingleBoxModel<T> {
    public LooseBehemothHandModel(ModelPart root) {
        super(root);
    }

    public static LayerDefinition createBodyLayer() {
        // Spans x -4 to 4, y -4 to 0 and z -4 to 4: a flat square 4 tall on the ground.
        return singleBox(-4.0F, -4.0F, -4.0F, 8.0F, 4.0F, 8.0F);
    }
}
