/*
 * Defines the giant's humanoid mesh on Minecraft's HierarchicalModel, which draws and searches
 * parts through root(). Head and Tail hang under Torso, so any torso rotation carries them along.
 * The arms and legs are direct children of the root and move on their own. setupAnim changes no
 * part, so each part renders at the pose createBodyLayer gave it.
 */
package net.syrero.furmutage.entity.client.model;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.world.entity.Entity;

/**
 * Humanoid body for the giant, baked from ModModelLayers.GIANT_PURE_WHITE_LATEX_LAYER. The part
 * names are the channel names of GiantPureWhiteLatexAnimations (Torso, Head, Tail, the arms and the
 * legs), so those keyframes find their parts.
 */
public class GiantPureWhiteLatexModel<T extends Entity> extends HierarchicalModel<T> {
    /**
     * The baked root of the whole layer. root() returns it, and HierarchicalModel reaches every
     * part through it.
     */
    private final ModelPart root;

    public GiantPureWhiteLatexModel(ModelPart root) {
        this.root = root;
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.getRoot();

        // Torso's offset is zero, so the offsets of its children read as root coordinates until
        // the torso turns.
        PartDefinition torso = partdefinition.addOrReplaceChild("Torso", CubeListBuilder.create().texOffs(16, 16).addBox(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F),
                PartPose.offset(0.0F, 0.0F, 0.0F));
        torso.addOrReplaceChild("Head", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F),
                PartPose.offset(0.0F, 0.0F, 0.0F));
        // The torso spans z -2 to 2 and y 0 to 12, so at z 2 and y 11 the tail leaves the torso's
        // back face just above its bottom.
        torso.addOrReplaceChild("Tail", CubeListBuilder.create().texOffs(40, 32).addBox(-1.0F, 0.0F, 0.0F, 2.0F, 2.0F, 8.0F),
                PartPose.offset(0.0F, 11.0F, 2.0F));
        partdefinition.addOrReplaceChild("RightArm", CubeListBuilder.create().texOffs(40, 16).addBox(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F),
                PartPose.offset(-5.0F, 2.0F, 0.0F));
        partdefinition.addOrReplaceChild("LeftArm", CubeListBuilder.create().texOffs(32, 48).addBox(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F),
                PartPose.offset(5.0F, 2.0F, 0.0F));
        // Each leg box is 4 wide, so at x -1.9 and 1.9 the legs span -3.9 to 0.1 and -0.1 to 3.9,
        // overlapping by 0.2 at the centre.
        partdefinition.addOrReplaceChild("RightLeg", CubeListBuilder.create().texOffs(0, 16).addBox(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F),
                PartPose.offset(-1.9F, 12.0F, 0.0F));
        partdefinition.addOrReplaceChild("LeftLeg", CubeListBuilder.create().texOffs(16, 48).addBox(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F),
                PartPose.offset(1.9F, 12.0F, 0.0F));

        return LayerDefinition.create(meshdefinition, 64, 64);
    }

    @Override
    public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Nothing plays GiantPureWhiteLatexAnimations yet, so the model stays in its rest pose.
    }

    @Override
    public ModelPart root() {
        return this.root;
    }
}
