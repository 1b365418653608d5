// Stand-in for Minecraft's PolarBearModel: the vanilla mob's model as a plain body and head.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

public class PolarBearModel<T extends net.minecraft.world.entity.Entity> extends PlainMobModel<T> {
    public PolarBearModel(ModelPart root) {
        super(root);
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 0).addBox(-7.0F, -14F, -5.5F, 14F, 14F, 11F), PartPose.offset(0.0F, 24.0F, 0.0F));
        root.addOrReplaceChild("head", CubeListBuilder.create().texOffs(0, 32).addBox(-3.0F, -6.0F, -6.0F, 6.0F, 6.0F, 6.0F), PartPose.offset(0.0F, 10.0F, -5.5F));
        // Vanilla PolarBearModel uses a 128 by 64 texture, not 64 by 64.
        return LayerDefinition.create(mesh, 64, 64);
    }
}
