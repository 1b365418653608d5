/*
 * Builds the blood worm mutant's mesh as one unanimated box from SingleBoxModel.
 */
package net.syrero.furmutage.entity.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.world.entity.Entity;

/**
 * Worm body.
 * Baked from ModModelLayers.LATEX_BLOOD_WORM_MUTANT_LAYER.
 */
public class LatexBloodWormMutantModel<T extends Entity> extends SingleBoxModel<T> {
    public LatexBloodWormMutantModel(ModelPart root) {
        super(root);
    }

    public static LayerDefinition createBodyLayer() {
        // Spans x -3 to 3, y -6 to 0 and z -10 to 10: centered, base at ground level, long front
        // to back.
        return singleBox(-3.0F, -6.0F, -10.0F, 6.0F, 6.0F, 20.0F);
    }
}
