package net.syrero.furmutage.entity.client.model;

import net.syrero.furmutage.entity.custom.DarkLatexChargerMutantEntity;
import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

/**
 * Charger body. Not generic: the renderer names it without a type argument.
 * Baked from ModModelLayers.DARK_LATEX_CHARGER_MUTANT_LAYER.
 * Nothing reads a part by name, so the body is one cube under the root.
 */
public class DarkLatexChargerMutantModel extends HierarchicalModel<DarkLatexChargerMutantEntity> {
    private final ModelPart root;

    public DarkLatexChargerMutantModel(ModelPart root) {
        this.root = root;
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.getRoot();

        partdefinition.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 0).addBox(-6.0F, -20.0F, -8.0F, 12.0F, 20.0F, 16.0F),
                PartPose.offset(0.0F, 24.0F, 0.0F));

        return LayerDefinition.create(meshdefinition, 64, 64);
    }

    @Override
    public void setupAnim(DarkLatexChargerMutantEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // No keyframe animation exists for this model, so it stays in its rest pose.
    }

    @Override
    public ModelPart root() {
        return this.root;
    }
}
