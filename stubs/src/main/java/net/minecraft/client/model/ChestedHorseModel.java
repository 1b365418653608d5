// Stand-in for Minecraft's ChestedHorseModel: the vanilla mob's model as a plain body and head.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

/**
 * Gives chested horses one body box and a look-turned head, unlike Minecraft's model, which has
 * legs, tail and chests.
 */
public class ChestedHorseModel<T extends net.minecraft.world.entity.animal.horse.AbstractChestedHorse> extends PlainMobModel<T> {
    public ChestedHorseModel(ModelPart root) {
        super(root);
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 0).addBox(-5.0F, -10F, -11.0F, 10F, 10F, 22F), PartPose.offset(0.0F, 24.0F, 0.0F));
        root.addOrReplaceChild("head", CubeListBuilder.create().texOffs(0, 32).addBox(-3.0F, -6.0F, -6.0F, 6.0F, 6.0F, 6.0F), PartPose.offset(0.0F, 14.0F, -11.0F));
        return LayerDefinition.create(mesh, 64, 64);
    }
}
