// Stand-in for Changed's male latex wolf (two-legged) body armor model.
package net.ltxprogrammer.changed.client.renderer.model.armor;

import java.util.Set;

import net.minecraft.client.model.geom.ModelPart;

/**
 * Registers a six-part armor set; chestplates cover torso and arms.
 */
public class ArmorLatexMaleWolfModel extends LatexHumanoidArmorModel {
    public static final ArmorModelSet MODEL_SET = ArmorModelSet.of("armor_latex_male_wolf", ArmorLatexMaleWolfModel::new, HEAD, TORSO, RIGHT_ARM, LEFT_ARM, RIGHT_LEG, LEFT_LEG);

    public ArmorLatexMaleWolfModel(ModelPart root) {
        super(root, Set.of(TORSO, RIGHT_ARM, LEFT_ARM));
    }
}
