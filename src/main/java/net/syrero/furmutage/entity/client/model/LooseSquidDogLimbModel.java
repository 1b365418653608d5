/*
 * Builds the loose limb's mesh as one unanimated box from SingleBoxModel.
 */
package net.syrero.furmutage.entity.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.world.entity.Entity;

/**
 * Loose limb.
 * Baked from ModModelLayers.LOOSE_SQUID_DOG_LIMB_LAYER.
 */
public class LooseSquidDogLimbModel<T extends Entity> extends SingleBoxModel<T> {
    public LooseSquidDogLimbModel(ModelPart root) {
        super(root);
    }

    public static LayerDefinition createBodyLayer() {
        // Spans x -1 to 1, y -2 to 0 and z -6 to 6: a thin rod lying along z.
        return singleBox(-1.0F, -2.0F, -6.0F, 2.0F, 2.0F, 12.0F);
    }
}
