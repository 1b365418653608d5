// Stand-in for Changed's mermaid shark upper body (head, torso, arms) armor model.
package net.ltxprogrammer.changed.client.renderer.model.armor;

import java.util.Set;

import net.minecraft.client.model.geom.ModelPart;

public class ArmorMermaidSharkUpperBodyModel extends LatexHumanoidArmorModel {
    public static final ArmorModelSet MODEL_SET = ArmorModelSet.of("armor_mermaid_shark_upper_body", ArmorMermaidSharkUpperBodyModel::new, HEAD, TORSO, RIGHT_ARM, LEFT_ARM);

    public ArmorMermaidSharkUpperBodyModel(ModelPart root) {
        super(root, Set.of(TORSO, RIGHT_ARM, LEFT_ARM));
    }
}
