/*
 * Builds the flesh mass mesh as one unanimated box from SingleBoxModel.
 */
package net.syrero.furmutage.entity.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.world.entity.Entity;

/**
 * Flesh mass body.
 * Baked from ModModelLayers.LATEX_HUMAN_FLESH_LAYER.
 */
public class LatexHumanFleshModel<T extends Entity> extends SingleBoxModel<T> {
    public LatexHumanFleshModel(ModelPart root) {
        super(root);
    }

    public static LayerDefinition createBodyLayer() {
        // Spans x -5 to 5, y -16 to 0 and z -5 to 5: a square column standing on the ground.
        return singleBox(-5.0F, -16.0F, -5.0F, 10.0F, 16.0F, 10.0F);
    }
}
