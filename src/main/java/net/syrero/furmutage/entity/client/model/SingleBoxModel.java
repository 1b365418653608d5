package net.syrero.furmutage.entity.client.model;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.world.entity.Entity;

/**
 * A model that is one box, "body", standing on the ground under the root (a 64x64 texture). The
 * simple mob models share it and differ only in the box each one's createBodyLayer gives. Nothing
 * reads a part by name and no keyframe animation exists for them, so they stay in their rest pose.
 */
public abstract class SingleBoxModel<T extends Entity> extends HierarchicalModel<T> {
    private final ModelPart root;

    protected SingleBoxModel(ModelPart root) {
        this.root = root;
    }

    /** The layer of one box at (x, y, z) of size (w, h, d), its base offset 24 down to the ground. */
    protected static LayerDefinition singleBox(float x, float y, float z, float w, float h, float d) {
        MeshDefinition meshdefinition = new MeshDefinition();
        meshdefinition.getRoot().addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 0).addBox(x, y, z, w, h, d),
                PartPose.offset(0.0F, 24.0F, 0.0F));
        return LayerDefinition.create(meshdefinition, 64, 64);
    }

    @Override
    public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
    }

    @Override
    public ModelPart root() {
        return this.root;
    }
}
