package net.syrero.furmutage.entity.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.ltxprogrammer.changed.client.renderer.animate.HumanoidAnimator;
import net.ltxprogrammer.changed.client.renderer.model.AdvancedHumanoidModel;
import net.ltxprogrammer.changed.client.renderer.model.AdvancedHumanoidModelInterface;
import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.world.entity.HumanoidArm;

/**
 * The Changed-style humanoid the mod's latex beasts share: parts under the root with Changed's
 * humanoid part names (Head, Torso, RightArm, LeftArm, then either RightLeg and LeftLeg or a single
 * Abdomen, and a LowerTorso or Tail where the model has one), posed by Changed's HumanoidAnimator and drawn part
 * by part. A model without legs answers getLeg with its Abdomen for
 * both sides, matching the legless armor set its renderer picks.
 *
 * @param <M> the model class itself, as Changed's animator and interface want it
 */
public abstract class ChangedStyleHumanoidModel<T extends ChangedEntity, M extends ChangedStyleHumanoidModel<T, M>>
        extends AdvancedHumanoidModel<T> implements AdvancedHumanoidModelInterface<T, M> {
    private final ModelPart Head;
    private final ModelPart Torso;
    private final ModelPart RightArm;
    private final ModelPart LeftArm;
    private final ModelPart RightLeg;
    private final ModelPart LeftLeg;
    private final java.util.List<ModelPart> drawn = new java.util.ArrayList<>();
    private final HumanoidAnimator<T, M> animator;

    @SuppressWarnings("unchecked")
    protected ChangedStyleHumanoidModel(ModelPart root) {
        super(root);
        this.Head = root.getChild("Head");
        this.Torso = root.getChild("Torso");
        this.RightArm = root.getChild("RightArm");
        this.LeftArm = root.getChild("LeftArm");
        boolean legless = root.hasChild("Abdomen");
        this.RightLeg = root.getChild(legless ? "Abdomen" : "RightLeg");
        this.LeftLeg = root.getChild(legless ? "Abdomen" : "LeftLeg");
        for (String name : DRAW_ORDER) {
            if (root.hasChild(name)) drawn.add(root.getChild(name));
        }
        this.animator = HumanoidAnimator.of((M) this);
    }

    /** The part names these models use, in the order they are drawn. */
    private static final String[] DRAW_ORDER = {"Head", "Torso", "RightArm", "LeftArm", "LowerTorso", "RightLeg", "LeftLeg", "Abdomen", "Tail"};

    /** Head, torso and arms at the usual humanoid places. */
    private static PartDefinition upperBody(MeshDefinition mesh) {
        PartDefinition root = mesh.getRoot();
        root.addOrReplaceChild("Head", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F),
                PartPose.offset(0.0F, 0.0F, 0.0F));
        root.addOrReplaceChild("Torso", CubeListBuilder.create().texOffs(16, 16).addBox(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F),
                PartPose.offset(0.0F, 0.0F, 0.0F));
        root.addOrReplaceChild("RightArm", CubeListBuilder.create().texOffs(40, 16).addBox(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F),
                PartPose.offset(-5.0F, 2.0F, 0.0F));
        root.addOrReplaceChild("LeftArm", CubeListBuilder.create().texOffs(32, 48).addBox(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F),
                PartPose.offset(5.0F, 2.0F, 0.0F));
        return root;
    }

    /** A humanoid body with two legs and a tail. */
    protected static LayerDefinition tailedBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = upperBody(mesh);
        root.addOrReplaceChild("RightLeg", CubeListBuilder.create().texOffs(0, 16).addBox(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F),
                PartPose.offset(-2.0F, 12.0F, 0.0F));
        root.addOrReplaceChild("LeftLeg", CubeListBuilder.create().texOffs(16, 48).addBox(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F),
                PartPose.offset(2.0F, 12.0F, 0.0F));
        root.addOrReplaceChild("Tail", CubeListBuilder.create().texOffs(0, 32).addBox(-1.0F, 0.0F, 0.0F, 2.0F, 2.0F, 8.0F),
                PartPose.offset(0.0F, 11.0F, 2.0F));
        return LayerDefinition.create(mesh, 64, 64);
    }

    /** A legless body: an abdomen below the torso stands in for both legs. */
    protected static LayerDefinition leglessBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = upperBody(mesh);
        root.addOrReplaceChild("Abdomen", CubeListBuilder.create().texOffs(0, 32).addBox(-3.5F, 0.0F, -2.0F, 7.0F, 12.0F, 4.0F),
                PartPose.offset(0.0F, 12.0F, 0.0F));
        return LayerDefinition.create(mesh, 64, 64);
    }

    @Override
    public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        animator.setupAnimation(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        super.setupAnim(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
    }

    @Override
    public ModelPart getArm(HumanoidArm arm) {
        return arm == HumanoidArm.LEFT ? this.LeftArm : this.RightArm;
    }

    @Override
    public ModelPart getLeg(HumanoidArm leg) {
        return leg == HumanoidArm.LEFT ? this.LeftLeg : this.RightLeg;
    }

    @Override
    public ModelPart getHead() {
        return this.Head;
    }

    @Override
    public ModelPart getTorso() {
        return this.Torso;
    }

    @Override
    public HumanoidAnimator<T, M> getAnimator(T entity) {
        return this.animator;
    }

    @Override
    public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        for (ModelPart part : drawn) {
            part.render(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        }
    }
}
