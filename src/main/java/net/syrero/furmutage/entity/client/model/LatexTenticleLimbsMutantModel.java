/*
 * Builds this mutant's mesh as one unanimated upright box from SingleBoxModel.
 */
package net.syrero.furmutage.entity.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.world.entity.Entity;

/**
 * Upright mutant body.
 * Baked from ModModelLayers.LATEX_TENTICLE_LIMBS_MUTANT_LAYER.
 */
public class LatexTenticleLimbsMutantModel<T extends Entity> extends SingleBoxModel<T> {
    public LatexTenticleLimbsMutantModel(ModelPart root) {
        super(root);
    }

    public static LayerDefinition createBodyLayer() {
        // Spans x -4 to 4, y -24 to 0 and z -3 to 3, the same box LatexBomberMutantModel uses.
        return singleBox(-4.0F, -24.0F, -3.0F, 8.0F, 24.0F, 6.0F);
    }
}
