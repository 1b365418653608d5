/*
 * Gives the watcher a SingleBoxModel body: the constructor passes the baked root to the parent
 * unchanged, and createBodyLayer builds its layer through singleBox, with 32.0F its largest value.
 */
package net.syrero.furmutage.entity.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.world.entity.Entity;

/**
 * Tall watcher body.
 * Baked from ModModelLayers.CORRUPTED_HUMANITY_WATCHER_LAYER.
 */
public class CorruptedHumanityWatcherModel<T extends Entity> extends SingleBoxModel<T> {
    public CorruptedHumanityWatcherModel(ModelPart root) {
        super(root);
    }

    public static LayerDefinition createBodyLayer() {
        return singleBox(-4.0F, -32.0F, -4.0F, 8.0F, 32.0F, 8.0F);
    }
}
