// Stand-in for Changed's humanoid animator: poses a humanoid latex model from its entity each frame
// (the head follows the look, arms and legs swing with the walk, the arms reach forward while it
// attacks, a single lower body sways), starting each frame from the parts' baked poses.
package net.ltxprogrammer.changed.client.renderer.animate;

import net.ltxprogrammer.changed.client.renderer.model.AdvancedHumanoidModel;
import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.HumanoidArm;

public class HumanoidAnimator<T extends ChangedEntity, M extends AdvancedHumanoidModel<T>> {
    private static final float DEG = (float) Math.PI / 180.0F;
    private final M model;

    protected HumanoidAnimator(M model) {
        this.model = model;
    }

    public static <T extends ChangedEntity, M extends AdvancedHumanoidModel<T>> HumanoidAnimator<T, M> of(M model) {
        return new HumanoidAnimator<>(model);
    }

    public M getModel() {
        return model;
    }

    public void setupAnimation(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        for (ModelPart part : model.bodyParts()) part.resetPose();
        ModelPart head = model.getHead();
        head.yRot = netHeadYaw * DEG;
        head.xRot = headPitch * DEG;

        float swing = limbSwing * 0.6662F;
        ModelPart rightArm = model.getArm(HumanoidArm.RIGHT);
        ModelPart leftArm = model.getArm(HumanoidArm.LEFT);
        rightArm.xRot += (float) Math.cos(swing + Math.PI) * limbSwingAmount;
        leftArm.xRot += (float) Math.cos(swing) * limbSwingAmount;
        boolean attacking = entity.getTarget() != null || model.attackTime > 0.0F;
        if (attacking) {
            rightArm.xRot = -(float) Math.PI / 2.0F;
            leftArm.xRot = -(float) Math.PI / 2.0F;
        }
        float idle = (float) Math.sin(ageInTicks * 0.067F) * 0.05F;
        rightArm.zRot += idle;
        leftArm.zRot -= idle;

        if (model.hasSingleLowerBody()) {
            ModelPart lower = model.getLeg(HumanoidArm.LEFT);
            lower.yRot += (float) Math.cos(swing) * 0.3F * limbSwingAmount + (float) Math.sin(ageInTicks * 0.1F) * 0.1F;
        } else {
            model.getLeg(HumanoidArm.RIGHT).xRot += (float) Math.cos(swing) * 1.4F * limbSwingAmount;
            model.getLeg(HumanoidArm.LEFT).xRot += (float) Math.cos(swing + Math.PI) * 1.4F * limbSwingAmount;
        }
    }
}
