// Stand-in for Changed's male taur upper body (head, torso, arms) armor model.
package net.ltxprogrammer.changed.client.renderer.model.armor;

import java.util.Set;

import net.minecraft.client.model.geom.ModelPart;

public class ArmorLatexMaleTaurUpperModel extends LatexHumanoidArmorModel {
    public static final ArmorModelSet MODEL_SET = ArmorModelSet.of("armor_latex_male_taur_upper", ArmorLatexMaleTaurUpperModel::new, HEAD, TORSO, RIGHT_ARM, LEFT_ARM);

    public ArmorLatexMaleTaurUpperModel(ModelPart root) {
        super(root, Set.of(TORSO, RIGHT_ARM, LEFT_ARM));
    }
}
