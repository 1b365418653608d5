/*
 * Builds the male nether manta ray's mesh as one unanimated box from SingleBoxModel.
 */
package net.syrero.furmutage.entity.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.world.entity.Entity;

/**
 * Manta ray body.
 * Baked from ModModelLayers.LATEX_NETHER_MANTA_RAY_MALE_LAYER.
 */
public class LatexNetherMantaRayMaleModel<T extends Entity> extends SingleBoxModel<T> {
    public LatexNetherMantaRayMaleModel(ModelPart root) {
        super(root);
    }

    public static LayerDefinition createBodyLayer() {
        // Spans x -4 to 4, y -28 to 0 and z -3 to 3: an upright slab 28 tall.
        return singleBox(-4.0F, -28.0F, -3.0F, 8.0F, 28.0F, 6.0F);
    }
}
