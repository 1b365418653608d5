// Stand-in for Changed's mermaid shark abdomen (tail) armor model.
package net.ltxprogrammer.changed.client.renderer.model.armor;

import java.util.Set;

import net.minecraft.client.model.geom.ModelPart;

/**
 * Abdomen-only armor set whose chest slot shows no part.
 */
public class ArmorMermaidSharkAbdomenModel extends LatexHumanoidArmorModel {
    public static final ArmorModelSet MODEL_SET = ArmorModelSet.of("armor_mermaid_shark_abdomen", ArmorMermaidSharkAbdomenModel::new, ABDOMEN);

    public ArmorMermaidSharkAbdomenModel(ModelPart root) {
        super(root, Set.of());
    }
}
