/*
 * Places the inherited coral claw shape using a block picked by DeadCoralStates instead of a fixed
 * coral block, with DeadCoralStates begin and end calls around the placement.
 */
package net.syrero.furmutage.worldgen.feature;

import com.mojang.serialization.Codec;

import net.syrero.furmutage.worldgen.DeadCoralStates;
import net.minecraft.world.level.levelgen.feature.CoralClawFeature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

public class DeadCoralClawFeature extends CoralClawFeature {
    public DeadCoralClawFeature(Codec<NoneFeatureConfiguration> codec) {
        super(codec);
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        // The matching endGeneration sits in the finally block, so it runs even when placement
        // throws or returns false.
        DeadCoralStates.beginGeneration();
        try {
            // The same random source both picks the block and drives the shape, and the inherited
            // result is returned unchanged.
            return m_214196_(context.m_159774_(), context.m_225041_(), context.m_159777_(),
                    DeadCoralStates.randomBlock(context.m_225041_()));
        } finally {
            DeadCoralStates.endGeneration();
        }
    }
}
