/*
 * A command-line entry point that builds the flyer drone config on a WhiteLatexEntity parent with
 * the wingedWolfFlyer preset and generates the entity through ChangedStyleHumanoidGenerator.
 */
package net.syrero.furmutage.datagen;

import java.io.IOException;

/**
 * Generates the WhiteLatexFlyerDrone entity using Changed's real wolf_like and dragon_winged animations.
 */
public class WhiteLatexFlyerDroneGenerator {
    public static void main(String[] args) throws IOException {
        System.out.println("=== White Latex Flyer Drone (Changed wingedDragonLike preset) ===\n");

        // The size here matches the mermaid generator (0.7 by 1.93), and the attributes match the
        // milk pudding flyer.
        final ChangedStyleHumanoidGenerator.ChangedEntityConfig config = new ChangedEntityConfigBuilder("WhiteLatexFlyerDrone")
                .description("Winged pure-white latex flyer with Changed glide/fly animations")
                .parentClass("WhiteLatexEntity")
                .size(0.7f, 1.93f)
                .attributes(20.0, 0.95, 2.0, 32.0)
                .category(EntityGenerator.MobCategory.MONSTER)
                .wingedWolfFlyer()
                .hipOffset(-1.5f)
                .shadowRadius(0.5f)
                .texturePath("textures/entity/white_latex_flyer_drone.png")
                .addCustomImport("net.ltxprogrammer.changed.entity.beast.WhiteLatexEntity")
                .build();

        // If generation throws an IOException, it propagates out of main and stops the run.
        ChangedStyleHumanoidGenerator.generateChangedStyleEntity(config);

        System.out.println("\n=== Generation complete ===");
        System.out.println("Preset: wolfLike (squid-dog body swim) + dragonWinged (glide/fly)");
    }
}
