/*
 * Places the inherited coral tree shape, drawing its block from DeadCoralStates.randomBlock, and
 * wraps the placement in DeadCoralStates begin and end calls.
 */
package net.syrero.furmutage.worldgen.feature;

import com.mojang.serialization.Codec;

import net.syrero.furmutage.worldgen.DeadCoralStates;
import net.minecraft.world.level.levelgen.feature.CoralTreeFeature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

public class DeadCoralTreeFeature extends CoralTreeFeature {
    public DeadCoralTreeFeature(Codec<NoneFeatureConfiguration> codec) {
        super(codec);
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        // The begin call must come before randomBlock, and finally guarantees the matching end
        // call even if placement throws.
        DeadCoralStates.beginGeneration();
        try {
            // The random source from the context serves both for choosing the block and for the
            // tree's shape.
            return m_214196_(context.m_159774_(), context.m_225041_(), context.m_159777_(),
                    DeadCoralStates.randomBlock(context.m_225041_()));
        } finally {
            DeadCoralStates.endGeneration();
        }
    }
}
