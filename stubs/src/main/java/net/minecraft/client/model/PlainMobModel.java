// Stand-in helper (not a Minecraft class) for the vanilla mob model stand-ins drawn as a plain body
// and a head: the root the renderer draws and a head that follows the look angles.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;

public abstract class PlainMobModel<T extends net.minecraft.world.entity.Entity> extends HierarchicalModel<T> {
    private final ModelPart root;
    private final ModelPart head;

    protected PlainMobModel(ModelPart root) {
        this.root = root;
        this.head = root.getChild("head");
    }

    @Override
    public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        root.getAllParts().forEach(ModelPart::resetPose);
        head.yRot = netHeadYaw * ((float) Math.PI / 180F);
        head.xRot = headPitch * ((float) Math.PI / 180F);
    }

    @Override
    public ModelPart root() {
        return root;
    }
}
