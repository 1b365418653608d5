package net.syrero.furmutage.entity.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.world.entity.Entity;

/**
 * Bomber body, shared by the creeper-based bomber and its Changed form, so T is any Entity.
 * Baked from ModModelLayers.LATEX_BOMBER_MUTANT_LAYER.
 */
public class LatexBomberMutantModel<T extends Entity> extends SingleBoxModel<T> {
    public LatexBomberMutantModel(ModelPart root) {
        super(root);
    }

    public static LayerDefinition createBodyLayer() {
        return singleBox(-4.0F, -24.0F, -3.0F, 8.0F, 24.0F, 6.0F);
    }
}
