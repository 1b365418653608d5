/*
 * A command-line entry point that builds a config for the legless mermaid and passes it to
 * ChangedStyleHumanoidGenerator. It differs from the squid-dog generator in its preset, its parent
 * class and its explicit hip offset.
 */
package net.syrero.furmutage.datagen;

import java.io.IOException;

/**
 * Generates the PureWhiteLatexMermaid entity using Changed's real mermaid swim animations.
 */
public class PureWhiteLatexMermaidGenerator {
    public static void main(String[] args) throws IOException {
        System.out.println("=== Pure White Latex Mermaid (Changed leglessShark preset) ===\n");

        // The chain has to end in build. The custom import carries the full path of the simply
        // named parent class.
        final ChangedStyleHumanoidGenerator.ChangedEntityConfig config = new ChangedEntityConfigBuilder("PureWhiteLatexMermaid")
                .description("Pure white legless mermaid with Changed mermaid swim animations and gills")
                .parentClass("AbstractAquaticGenderedEntity")
                .size(0.7f, 1.93f)
                .attributes(24.0, 1.15, 2.0, 32.0)
                .category(EntityGenerator.MobCategory.WATER_CREATURE)
                .leglessSharkLike()
                .hipOffset(-1.5f)
                .shadowRadius(0.5f)
                .texturePath("textures/entity/pure_white_latex_mermaid.png")
                .addCustomImport("net.ltxprogrammer.changed.entity.beast.AbstractAquaticGenderedEntity")
                .build();

        // Any IOException propagates out of main and ends the run before the completion banner.
        ChangedStyleHumanoidGenerator.generateChangedStyleEntity(config);

        System.out.println("\n=== Generation complete ===");
        // These two lines are console guidance only. Nothing in this method sets up a renderer or
        // armor models.
        System.out.println("Preset: leglessShark (Latex Mermaid Shark swim / tail / arm anims)");
        System.out.println("Use ArmorModelPicker.legless + ArmorMermaidShark* armor models in renderer");
    }
}
