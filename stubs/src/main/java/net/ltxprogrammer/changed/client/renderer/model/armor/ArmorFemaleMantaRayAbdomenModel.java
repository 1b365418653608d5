// Stand-in for Changed's female manta ray abdomen (tail) armor model.
package net.ltxprogrammer.changed.client.renderer.model.armor;

import java.util.Set;

import net.minecraft.client.model.geom.ModelPart;

public class ArmorFemaleMantaRayAbdomenModel extends LatexHumanoidArmorModel {
    public static final ArmorModelSet MODEL_SET = ArmorModelSet.of("armor_female_manta_ray_abdomen", ArmorFemaleMantaRayAbdomenModel::new, ABDOMEN);

    public ArmorFemaleMantaRayAbdomenModel(ModelPart root) {
        super(root, Set.of());
    }
}
