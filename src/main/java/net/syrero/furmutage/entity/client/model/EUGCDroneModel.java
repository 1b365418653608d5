package net.syrero.furmutage.entity.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.Entity;

/**
 * The drone model under the name the drone renderers use. It is THUDRSCIDroneModel unchanged, baked
 * from ModModelLayers.EUGC_DRONE_LAYER, which is registered with the same body layer.
 */
public class EUGCDroneModel<T extends Entity> extends THUDRSCIDroneModel<T> {
    public EUGCDroneModel(ModelPart root) {
        super(root);
    }
}
