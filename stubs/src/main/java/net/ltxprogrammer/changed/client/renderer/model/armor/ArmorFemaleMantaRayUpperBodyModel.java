// Stand-in for Changed's female manta ray upper body (head, torso, arms) armor model.
package net.ltxprogrammer.changed.client.renderer.model.armor;

import java.util.Set;

import net.minecraft.client.model.geom.ModelPart;

public class ArmorFemaleMantaRayUpperBodyModel extends LatexHumanoidArmorModel {
    public static final ArmorModelSet MODEL_SET = ArmorModelSet.of("armor_female_manta_ray_upper_body", ArmorFemaleMantaRayUpperBodyModel::new, HEAD, TORSO, RIGHT_ARM, LEFT_ARM);

    public ArmorFemaleMantaRayUpperBodyModel(ModelPart root) {
        super(root, Set.of(TORSO, RIGHT_ARM, LEFT_ARM));
    }
}
