/*
 * Places the inherited coral mushroom shape with a block chosen by DeadCoralStates.randomBlock,
 * and calls DeadCoralStates before and after so every placement attempt is bracketed.
 */
package net.syrero.furmutage.worldgen.feature;

import com.mojang.serialization.Codec;

import net.syrero.furmutage.worldgen.DeadCoralStates;
import net.minecraft.world.level.levelgen.feature.CoralMushroomFeature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

public class DeadCoralMushroomFeature extends CoralMushroomFeature {
    public DeadCoralMushroomFeature(Codec<NoneFeatureConfiguration> codec) {
        super(codec);
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        // Paired with endGeneration in finally, so the end call happens on success, on a false
        // result, and on an exception.
        DeadCoralStates.beginGeneration();
        try {
            // m_214196_ receives the level, the random source, the origin and the chosen block,
            // and its boolean becomes this feature's result.
            return m_214196_(context.m_159774_(), context.m_225041_(), context.m_159777_(),
                    DeadCoralStates.randomBlock(context.m_225041_()));
        } finally {
            DeadCoralStates.endGeneration();
        }
    }
}
