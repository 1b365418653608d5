/*
 * Grows an oak-style tree through the feature that takes a TreeConfiguration, then deletes the
 * leaf blocks it placed so only wood remains. The variant in the configuration selects one of two
 * hardcoded TreeConfigurations, which are wrapped in a throwaway ConfiguredFeature and place
 * context so that tree feature can be called directly. Only when that call succeeds does
 * stripOakLeaves scan a box above the origin.
 */
package net.syrero.furmutage.worldgen.feature;

import com.mojang.serialization.Codec;

import java.util.Optional;
import java.util.OptionalInt;

import net.syrero.furmutage.worldgen.feature.config.LeaflessTreeConfiguration;
import net.minecraft.core.BlockPos;
import net.minecraft.util.valueproviders.ConstantInt;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraft.world.level.levelgen.feature.featuresize.TwoLayersFeatureSize;
import net.minecraft.world.level.levelgen.feature.foliageplacers.BlobFoliagePlacer;
import net.minecraft.world.level.levelgen.feature.foliageplacers.FancyFoliagePlacer;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;
import net.minecraft.world.level.levelgen.feature.trunkplacers.FancyTrunkPlacer;
import net.minecraft.world.level.levelgen.feature.trunkplacers.StraightTrunkPlacer;

public class LeaflessTreeFeature extends Feature<LeaflessTreeConfiguration> {
    /**
     * Leaves are placed with distance 7 and persistent true; the persistent flag is what
     * stripOakLeaves later matches on.
     */
    private static final BlockState OAK_LEAVES = Blocks.f_50050_.m_49966_()
            .m_61124_(LeavesBlock.f_54418_, 7)
            .m_61124_(LeavesBlock.f_54419_, true);

    public LeaflessTreeFeature(Codec<LeaflessTreeConfiguration> codec) {
        super(codec);
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<LeaflessTreeConfiguration> context) {
        var treeConfig = buildTreeConfiguration(context.m_159778_().variant());
        var configured = new ConfiguredFeature<>(Feature.f_65760_, treeConfig);
        // Reuses the outer context's level, chunk generator, random source and origin, so the tree
        // draws from the same random sequence as this feature.
        var treeContext = new FeaturePlaceContext<>(
                Optional.of(configured),
                context.m_159774_(),
                context.m_159775_(),
                context.m_225041_(),
                context.m_159777_(),
                treeConfig
        );
        // On failure nothing is stripped and false is passed up.
        if (!Feature.f_65760_.m_142674_(treeContext)) return false;
        stripOakLeaves(context.m_159774_(), context.m_159777_());
        return true;
    }

    private static TreeConfiguration buildTreeConfiguration(LeaflessTreeConfiguration.Variant variant) {
        // The switch covers both Variant constants, so a new constant will not compile until it
        // gets a case here.
        return switch (variant) {
            // Trunk height is 4 plus up to 2 extra, so 4 to 6 logs.
            case OAK -> new TreeConfiguration.TreeConfigurationBuilder(
                    BlockStateProvider.m_191382_(Blocks.f_49999_),
                    new StraightTrunkPlacer(4, 2, 0),
                    BlockStateProvider.m_191384_(OAK_LEAVES),
                    new BlobFoliagePlacer(ConstantInt.m_146483_(2), ConstantInt.m_146483_(1), 3),
                    new TwoLayersFeatureSize(1, 0, 1)
            ).m_68244_().m_68251_();
            // Trunk height is 3 plus up to 11 extra, so 3 to 14.
            case FANCY_OAK -> new TreeConfiguration.TreeConfigurationBuilder(
                    BlockStateProvider.m_191382_(Blocks.f_49999_),
                    new FancyTrunkPlacer(3, 11, 0),
                    BlockStateProvider.m_191384_(OAK_LEAVES),
                    new FancyFoliagePlacer(ConstantInt.m_146483_(2), ConstantInt.m_146483_(4), 4),
                    new TwoLayersFeatureSize(1, 0, 0, OptionalInt.of(4))
            ).m_68244_().m_68251_();
        };
    }

    /**
     * Removes persistent f_50050_ blocks in the box, as placed by this feature, leaving naturally generated leaves.
     */
    private static void stripOakLeaves(WorldGenLevel level, BlockPos origin) {
        // Remove this feature's oak leaves in a wide area around and above the origin.
        BlockPos.MutableBlockPos cursor = new BlockPos.MutableBlockPos();
        // The box reaches up to 24 blocks each way horizontally, kept within the origin's chunk and
        // its neighbours, and 0 to 32 upward. That is at most 49 x 49 columns of 33 blocks, or
        // 79,233 positions checked per tree. Nothing below the origin's height is touched.
        final int horizontalRadius = 24;
        final int verticalRadius = 32;
        // Clamps to the chunk west of the origin's chunk; for x = 5, minX = max(-19, -16) = -16,
        // and for x = -3 (chunk -1), minX = max(-27, -32) = -27.
        final int minX = Math.max(origin.m_123341_() - horizontalRadius, ((origin.m_123341_() >> 4) - 1) << 4);
        // Clamps to the last column of the chunk east of the origin's chunk; for x = 5, maxX =
        // min(29, 31) = 29, but for x = -3, maxX = min(21, 15) = 15.
        final int maxX = Math.min(origin.m_123341_() + horizontalRadius, (((origin.m_123341_() >> 4) + 2) << 4) - 1);
        final int minZ = Math.max(origin.m_123343_() - horizontalRadius, ((origin.m_123343_() >> 4) - 1) << 4);
        final int maxZ = Math.min(origin.m_123343_() + horizontalRadius, (((origin.m_123343_() >> 4) + 2) << 4) - 1);
        for (int x = minX; x <= maxX; x++) {
            for (int z = minZ; z <= maxZ; z++) {
                for (int dy = 0; dy <= verticalRadius; dy++) {
                    cursor.m_122178_(
                            x,
                            origin.m_123342_() + dy,
                            z
                    );
                    BlockState state = level.m_8055_(cursor);
                    // A leaves block whose persistent flag is false fails this test and stays,
                    // even inside the box.
                    if (state.m_60713_(Blocks.f_50050_) && state.m_61143_(LeavesBlock.f_54419_)) {
                        // Flag 2 sends the change to clients without triggering neighbour block
                        // updates.
                        level.m_7731_(cursor, Blocks.f_50016_.m_49966_(), 2);
                    }
                }
            }
        }
    }
}
