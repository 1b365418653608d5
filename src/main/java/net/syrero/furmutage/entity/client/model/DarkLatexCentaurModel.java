/*
 * Builds the centaur's mesh for ChangedStyleHumanoidModel, which finds these parts by name, poses
 * them with Changed's animator and draws them in its fixed order. The upper body is moved 6 units
 * forward so it rises from the front of the long lower torso. There is no Abdomen part, so the
 * parent hands out RightLeg and LeftLeg as the legs.
 */
package net.syrero.furmutage.entity.client.model;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

/**
 * Centaur: a humanoid upper body on a lower torso, whose front legs are the leg parts getLeg hands
 * out. The renderer's SaddleLayer draws this same model with the saddle texture.
 * Baked from ModModelLayers.DARK_LATEX_CENTAUR_LAYER; the parts carry Changed's humanoid part names.
 */
public class DarkLatexCentaurModel<T extends ChangedEntity> extends ChangedStyleHumanoidModel<T, DarkLatexCentaurModel<T>> {
    public DarkLatexCentaurModel(ModelPart root) {
        super(root);
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.getRoot();

        partdefinition.addOrReplaceChild("Head", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F),
                PartPose.offset(0.0F, -12.0F, -6.0F));
        // The torso box runs from y -12 up to 0, so it grows upward from the top face of
        // LowerTorso, whose box starts at y 0.
        partdefinition.addOrReplaceChild("Torso", CubeListBuilder.create().texOffs(16, 16).addBox(-4.0F, -12.0F, -2.0F, 8.0F, 12.0F, 4.0F),
                PartPose.offset(0.0F, 0.0F, -6.0F));
        partdefinition.addOrReplaceChild("RightArm", CubeListBuilder.create().texOffs(40, 16).addBox(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F),
                PartPose.offset(-5.0F, -10.0F, -6.0F));
        partdefinition.addOrReplaceChild("LeftArm", CubeListBuilder.create().texOffs(32, 48).addBox(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F),
                PartPose.offset(5.0F, -10.0F, -6.0F));
        partdefinition.addOrReplaceChild("LowerTorso", CubeListBuilder.create().texOffs(0, 32).addBox(-4.0F, 0.0F, -8.0F, 8.0F, 8.0F, 16.0F),
                PartPose.offset(0.0F, 0.0F, 0.0F));
        // The leg starts at y 8, the lower torso's underside, and is 16 long, so it ends at y 24.
        // Both legs share the texture patch at 48,32.
        partdefinition.addOrReplaceChild("RightLeg", CubeListBuilder.create().texOffs(48, 32).addBox(-1.5F, 0.0F, -1.5F, 3.0F, 16.0F, 3.0F),
                PartPose.offset(-2.5F, 8.0F, -6.0F));
        partdefinition.addOrReplaceChild("LeftLeg", CubeListBuilder.create().texOffs(48, 32).addBox(-1.5F, 0.0F, -1.5F, 3.0F, 16.0F, 3.0F),
                PartPose.offset(2.5F, 8.0F, -6.0F));
        // At z 8 the tail starts on the lower torso's back face. A 2 by 2 by 6 box takes a 16 by 8
        // texture patch, so starting at row 56 it ends exactly at the 64-row edge.
        partdefinition.addOrReplaceChild("Tail", CubeListBuilder.create().texOffs(0, 56).addBox(-1.0F, 0.0F, 0.0F, 2.0F, 2.0F, 6.0F),
                PartPose.offset(0.0F, 2.0F, 8.0F));

        return LayerDefinition.create(meshdefinition, 64, 64);
    }
}
