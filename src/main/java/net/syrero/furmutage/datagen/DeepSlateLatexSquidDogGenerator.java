/*
 * A standalone command-line entry point that fills a ChangedEntityConfig through the fluent
 * ChangedEntityConfigBuilder and hands it to ChangedStyleHumanoidGenerator to produce the entity.
 * Everything runs once in main; the printed banner lines are for the console only.
 */
package net.syrero.furmutage.datagen;

import java.io.IOException;

/**
 * Generates the DeepSlateLatexSquidDog entity using Changed's real squid-dog swim animations.
 */
public class DeepSlateLatexSquidDogGenerator {
    public static void main(String[] args) throws IOException {
        System.out.println("=== Deep Slate Latex Squid Dog (Changed squidDogLike preset) ===\n");

        // The name passed to the builder is the entity's name, and build must come last so that
        // every setting above is part of the config.
        final ChangedStyleHumanoidGenerator.ChangedEntityConfig config = new ChangedEntityConfigBuilder("DeepSlateLatexSquidDog")
                .description("Cave squid-dog with Changed tentacle swim animations")
                .parentClass("AbstractLatexSquidDog")
                .size(0.8f, 2.1f)
                .attributes(20.0, 0.25, 2.0, 32.0)
                .category(EntityGenerator.MobCategory.WATER_CREATURE)
                .squidDogLike()
                .shadowRadius(0.65f)
                .texturePath("textures/entity/deepslate_latex_squid_dog.png")
                .addCustomImport("net.ltxprogrammer.changed.entity.beast.AbstractLatexSquidDog")
                .build();

        // An IOException from generation leaves main uncaught, and the completion lines below are
        // then not printed.
        ChangedStyleHumanoidGenerator.generateChangedStyleEntity(config);

        System.out.println("\n=== Generation complete ===");
        System.out.println("Use AdvancedHumanoidRenderer + ArmorLatexFemaleSquidDogModel.MODEL_SET");
        System.out.println("Includes: WolfBipedalSwimAnimator, TailSwimAnimator, ArmSwimAnimator, SquidDogTentaclesSwimAnimator");
    }
}
