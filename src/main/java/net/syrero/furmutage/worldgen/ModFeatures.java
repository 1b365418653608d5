/*
 * Registers four world generation features in Forge's deferred registry under the furmutage
 * namespace. Each supplier builds its feature only when the registry event fires, so the
 * RegistryObject fields hold real features only after register has attached FEATURES to the mod
 * event bus. Three of the features take no configuration; the leafless tree decodes its settings
 * through LeaflessTreeConfiguration.CODEC.
 */
package net.syrero.furmutage.worldgen;

import net.syrero.furmutage.worldgen.feature.DeadCoralClawFeature;
import net.syrero.furmutage.worldgen.feature.DeadCoralMushroomFeature;
import net.syrero.furmutage.worldgen.feature.DeadCoralTreeFeature;
import net.syrero.furmutage.worldgen.feature.LeaflessTreeFeature;
import net.syrero.furmutage.worldgen.feature.config.LeaflessTreeConfiguration;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModFeatures {
    public static final DeferredRegister<Feature<?>> FEATURES =
            DeferredRegister.create(Registries.f_256833_, "furmutage");

    public static final RegistryObject<Feature<NoneFeatureConfiguration>> DEAD_CORAL_TREE =
            FEATURES.register("dead_coral_tree", () ->
                    new DeadCoralTreeFeature(NoneFeatureConfiguration.f_67815_));

    public static final RegistryObject<Feature<NoneFeatureConfiguration>> DEAD_CORAL_CLAW =
            FEATURES.register("dead_coral_claw", () ->
                    new DeadCoralClawFeature(NoneFeatureConfiguration.f_67815_));

    public static final RegistryObject<Feature<NoneFeatureConfiguration>> DEAD_CORAL_MUSHROOM =
            FEATURES.register("dead_coral_mushroom", () ->
                    new DeadCoralMushroomFeature(NoneFeatureConfiguration.f_67815_));

    /**
     * Typed as the concrete LeaflessTreeFeature rather than a generic Feature, so get() hands
     * callers that class directly.
     */
    public static final RegistryObject<LeaflessTreeFeature> LEAFLESS_TREE =
            FEATURES.register("leafless_tree", () ->
                    new LeaflessTreeFeature(LeaflessTreeConfiguration.CODEC));

    /**
     * Must be called once with the mod event bus during setup; calling get() on a field before
     * registration completes throws.
     */
    public static void register(IEventBus eventBus) {
        FEATURES.register(eventBus);
    }
}
