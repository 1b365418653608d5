/*
 * Builds the drone mesh as a single unanimated box from SingleBoxModel.
 */
package net.syrero.furmutage.entity.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.world.entity.Entity;

/**
 * Flat drone body.
 * Baked from ModModelLayers.THUDRSCI_DRONE_LAYER and ModModelLayers.EUGC_DRONE_LAYER.
 */
public class THUDRSCIDroneModel<T extends Entity> extends SingleBoxModel<T> {
    public THUDRSCIDroneModel(ModelPart root) {
        super(root);
    }

    public static LayerDefinition createBodyLayer() {
        // Spans x -5 to 5, y -4 to 0 and z -5 to 5: a wide slab 4 tall, its base at ground level.
        return singleBox(-5.0F, -4.0F, -5.0F, 10.0F, 4.0F, 10.0F);
    }
}
