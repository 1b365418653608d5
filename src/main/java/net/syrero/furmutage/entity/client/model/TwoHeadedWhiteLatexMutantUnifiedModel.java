/*
 * Builds the unified two-headed mutant's mesh as one unanimated box from SingleBoxModel.
 */
package net.syrero.furmutage.entity.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.world.entity.Entity;

/**
 * Mutant body.
 * Baked from ModModelLayers.TWO_HEADED_WHITE_LATEX_MUTANT_UNIFIED_LAYER.
 */
public class TwoHeadedWhiteLatexMutantUnifiedModel<T extends Entity> extends SingleBoxModel<T> {
    public TwoHeadedWhiteLatexMutantUnifiedModel(ModelPart root) {
        super(root);
    }

    public static LayerDefinition createBodyLayer() {
        // Spans x -6 to 6, y -28 to 0 and z -4 to 4: an upright block 12 wide and 28 tall.
        return singleBox(-6.0F, -28.0F, -4.0F, 12.0F, 28.0F, 8.0F);
    }
}
