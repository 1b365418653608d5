/*
 * A command-line entry point that configures the armless milk pudding flyer with the
 * wingedDragonLike preset and a WhiteLatexEntity parent, then runs ChangedStyleHumanoidGenerator
 * on it. The private constructor means the class is used only through main.
 */
package net.syrero.furmutage.datagen;

import java.io.IOException;

/**
 * Generates the armless {@code PureWhiteLatexMilkPuddingFlyer} using Changed's real
 * {@code WhiteLatexEntity} glide / flight animations.
 */
public final class PureWhiteLatexMilkPuddingFlyerGenerator {
    private PureWhiteLatexMilkPuddingFlyerGenerator() {}

    public static void main(String[] args) throws IOException {
        System.out.println("=== Pure White Latex Milk Pudding Flyer (wingedDragonLike preset) ===\n");

        // Compared with the drone generator, this config uses the same attributes and parent but a
        // smaller size of 0.625 by 1.0.
        final ChangedStyleHumanoidGenerator.ChangedEntityConfig config = new ChangedEntityConfigBuilder("PureWhiteLatexMilkPuddingFlyer")
                .description("Armless winged milk pudding with Changed glide/fly animations")
                .parentClass("WhiteLatexEntity")
                .size(0.625f, 1.0f)
                .attributes(20.0, 0.95, 2.0, 32.0)
                .category(EntityGenerator.MobCategory.MONSTER)
                .wingedDragonLike()
                .hipOffset(0.0f)
                .shadowRadius(0.45f)
                .texturePath("textures/entity/pure_white_latex_milk_pudding_flyer.png")
                .addCustomImport("net.ltxprogrammer.changed.entity.beast.WhiteLatexEntity")
                .build();

        // An IOException thrown here leaves main, so the completion line is skipped.
        ChangedStyleHumanoidGenerator.generateChangedStyleEntity(config);

        System.out.println("\n=== Generation complete ===");
    }
}
