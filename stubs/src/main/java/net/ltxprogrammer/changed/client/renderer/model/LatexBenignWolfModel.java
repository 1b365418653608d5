// Stand-in for Changed's benign latex wolf model: a two-legged wolf (head, torso, arms, legs, tail).
package net.ltxprogrammer.changed.client.renderer.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.ltxprogrammer.changed.client.renderer.animate.HumanoidAnimator;
import net.ltxprogrammer.changed.entity.beast.LatexBenignWolf;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.HumanoidArm;

/**
 * Builds a 64×64 wolf mesh of seven named parts (a two-box head, torso, arms, legs and tail),
 * looks them up by the same names in the baked root, and leaves posing to one HumanoidAnimator
 * made at construction and returned for any entity. setupAnim runs that animator, then the base
 * class's empty pass; renderToBuffer draws all seven parts, tail included.
 */
public class LatexBenignWolfModel extends AdvancedHumanoidModel<LatexBenignWolf> implements AdvancedHumanoidModelInterface<LatexBenignWolf, LatexBenignWolfModel> {
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("changed", "latex_benign_wolf"), "main");
    private final ModelPart head, torso, rightArm, leftArm, rightLeg, leftLeg, tail;
    private final HumanoidAnimator<LatexBenignWolf, LatexBenignWolfModel> animator;

    public LatexBenignWolfModel(ModelPart root) {
        super(root);
        head = root.getChild("Head");
        torso = root.getChild("Torso");
        rightArm = root.getChild("RightArm");
        leftArm = root.getChild("LeftArm");
        rightLeg = root.getChild("RightLeg");
        leftLeg = root.getChild("LeftLeg");
        tail = root.getChild("Tail");
        animator = HumanoidAnimator.of(this);
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        root.addOrReplaceChild("Head", CubeListBuilder.create().texOffs(0, 0).addBox(-4, -8, -4, 8, 8, 8)
                .texOffs(24, 0).addBox(-2, -4, -7, 4, 3, 3), PartPose.ZERO);
        root.addOrReplaceChild("Torso", CubeListBuilder.create().texOffs(16, 16).addBox(-4, 0, -2, 8, 12, 4), PartPose.ZERO);
        root.addOrReplaceChild("RightArm", CubeListBuilder.create().texOffs(40, 16).addBox(-3, -2, -2, 4, 12, 4), PartPose.offset(-5, 2, 0));
        root.addOrReplaceChild("LeftArm", CubeListBuilder.create().texOffs(32, 48).addBox(-1, -2, -2, 4, 12, 4), PartPose.offset(5, 2, 0));
        root.addOrReplaceChild("RightLeg", CubeListBuilder.create().texOffs(0, 16).addBox(-2, 0, -2, 4, 12, 4), PartPose.offset(-1.9F, 12, 0));
        root.addOrReplaceChild("LeftLeg", CubeListBuilder.create().texOffs(16, 48).addBox(-2, 0, -2, 4, 12, 4), PartPose.offset(1.9F, 12, 0));
        root.addOrReplaceChild("Tail", CubeListBuilder.create().texOffs(48, 0).addBox(-1, 0, 0, 2, 2, 7), PartPose.offset(0, 10, 2));
        return LayerDefinition.create(mesh, 64, 64);
    }

    @Override
    public void setupAnim(LatexBenignWolf entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        animator.setupAnimation(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        super.setupAnim(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
    }

    @Override
    public ModelPart getArm(HumanoidArm arm) {
        return arm == HumanoidArm.LEFT ? leftArm : rightArm;
    }

    @Override
    public ModelPart getLeg(HumanoidArm leg) {
        return leg == HumanoidArm.LEFT ? leftLeg : rightLeg;
    }

    @Override
    public ModelPart getHead() {
        return head;
    }

    @Override
    public ModelPart getTorso() {
        return torso;
    }

    @Override
    public HumanoidAnimator<LatexBenignWolf, LatexBenignWolfModel> getAnimator(LatexBenignWolf entity) {
        return animator;
    }

    @Override
    public void renderToBuffer(PoseStack poseStack, VertexConsumer consumer, int light, int overlay, float r, float g, float b, float a) {
        for (ModelPart part : new ModelPart[] {head, torso, rightArm, leftArm, rightLeg, leftLeg, tail}) {
            part.render(poseStack, consumer, light, overlay, r, g, b, a);
        }
    }
}
