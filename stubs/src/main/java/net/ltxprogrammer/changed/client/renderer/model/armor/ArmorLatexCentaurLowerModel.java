// Stand-in for Changed's centaur lower body armor model: the four-legged body's legs and lower
// torso; MODEL_SET_WITH_TORSO also covers the lower torso with the chestplate.
package net.ltxprogrammer.changed.client.renderer.model.armor;

import java.util.Set;

import net.minecraft.client.model.geom.ModelPart;

public class ArmorLatexCentaurLowerModel extends LatexHumanoidArmorModel {
    public static final ArmorModelSet MODEL_SET = ArmorModelSet.of("armor_latex_centaur_lower", ArmorLatexCentaurLowerModel::new,
            LOWER_TORSO, RIGHT_LEG, LEFT_LEG);
    public static final ArmorModelSet MODEL_SET_WITH_TORSO = ArmorModelSet.of("armor_latex_centaur_lower_with_torso",
            root -> new ArmorLatexCentaurLowerModel(root, Set.of(LOWER_TORSO)), LOWER_TORSO, RIGHT_LEG, LEFT_LEG);

    public ArmorLatexCentaurLowerModel(ModelPart root) {
        this(root, Set.of());
    }

    protected ArmorLatexCentaurLowerModel(ModelPart root, Set<String> chestParts) {
        super(root, chestParts);
    }
}
