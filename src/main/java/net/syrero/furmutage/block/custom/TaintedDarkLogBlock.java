/*
 * Lets a tainted log turn nearby vanilla wood into tainted variants and now and then grow vines.
 * The overridden hook gates spreading on TaintedSpreadRates.rollBlockSpread with 0.75f. On
 * success, spreadToNearbyBlocks scans a box around the block and rewrites the first match it finds
 * with a ModBlocks state, which ends the scan. A separate draw from random with argument 500 must
 * come out 0 before spawnVinesUnderneath may place a DARK_LYNCHING_VINE. The class keeps no fields
 * and acts only on the ServerLevel it is given.
 */
package net.syrero.furmutage.block.custom;

import net.syrero.furmutage.util.TaintedSpreadRates;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

/**
 * Extending RotatedPillarBlock gives the block an axis property like a vanilla log; all added
 * behaviour sits in the overridden hook below.
 */
public class TaintedDarkLogBlock extends RotatedPillarBlock {

    public TaintedDarkLogBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    /**
     * The spread roll and the vine draw are independent, and the vine draw is made even after a
     * successful spread, so one call may convert a block, place vines, do both or do neither.
     */
    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Try to convert nearby blocks
        if (TaintedSpreadRates.rollBlockSpread(random, 0.75f)) {
            spreadToNearbyBlocks(level, pos, random);
        }

        // Chance to spawn lynching vines underneath
        if (random.m_188503_(500) == 0) {
            spawnVinesUnderneath(level, pos, random);
        }
    }

    /**
     * Scans x and z offsets from -2 to 2 and y offsets from -2 to 1, which is 5 × 4 × 5 = 100
     * positions less the centre, 99 in all, with x outermost and z innermost. At each position the
     * four lists are tried in order, and the first hit ends the method. Example: if both
     * (-2,-2,-2) and (2,1,2) hold a match, only (-2,-2,-2) changes on this call. If nothing
     * matches, nothing is written.
     */
    private void spreadToNearbyBlocks(ServerLevel level, BlockPos pos, RandomSource random) {
        // Check surrounding blocks for regular wood equivalents to convert
        for (int x = -2; x <= 2; x++) {
            // The y range stops at 1, so the box reaches two layers below the block but only one
            // above it.
            for (int y = -2; y <= 1; y++) {
                for (int z = -2; z <= 2; z++) {
                    if (x == 0 && y == 0 && z == 0) continue; // Skip center

                    BlockPos checkPos = pos.m_7918_(x, y, z);
                    BlockState checkState = level.m_8055_(checkPos);

                    // Convert regular wood logs to tainted dark logs
                    if (checkState.m_60713_(Blocks.f_49999_) ||
                            checkState.m_60713_(Blocks.f_50001_) ||
                            checkState.m_60713_(Blocks.f_50000_) ||
                            checkState.m_60713_(Blocks.f_50002_) ||
                            checkState.m_60713_(Blocks.f_50003_) ||
                            checkState.m_60713_(Blocks.f_50004_) ||
                            checkState.m_60713_(Blocks.f_220832_) ||
                            checkState.m_60713_(Blocks.f_271170_) ||
                            checkState.m_60713_(Blocks.f_50695_)||
                            checkState.m_60713_(Blocks.f_50686_)||
                            checkState.m_60713_(Blocks.f_50010_)||
                            checkState.m_60713_(Blocks.f_50006_)||
                            checkState.m_60713_(Blocks.f_50005_)||
                            checkState.m_60713_(Blocks.f_50007_)||
                            checkState.m_60713_(Blocks.f_50008_)||
                            checkState.m_60713_(Blocks.f_50009_)||
                            checkState.m_60713_(Blocks.f_220835_)||
                            checkState.m_60713_(Blocks.f_271326_)||
                            checkState.m_60713_(Blocks.f_50696_)||
                            checkState.m_60713_(Blocks.f_50687_)) {

                        // The replacement keeps the source block's axis.
                        level.m_7731_(checkPos, ModBlocks.TAINTED_DARK_LOG.get().m_152465_(checkState), 3);
                        // This return limits a successful roll to one conversion; without it a
                        // single call could rewrite every match in the 99-position box.
                        return; // Convert one at a time
                    }

                    // Convert planks to tainted planks
                    if (checkState.m_60713_(Blocks.f_50705_) ||
                            checkState.m_60713_(Blocks.f_50742_) ||
                            checkState.m_60713_(Blocks.f_50741_) ||
                            checkState.m_60713_(Blocks.f_50743_) ||
                            checkState.m_60713_(Blocks.f_50744_) ||
                            checkState.m_60713_(Blocks.f_50745_) ||
                            checkState.m_60713_(Blocks.f_220865_) ||
                            checkState.m_60713_(Blocks.f_271304_) ||
                            checkState.m_60713_(Blocks.f_50655_) ||
                            checkState.m_60713_(Blocks.f_50656_)) {
                        // Unlike the log and stair branches, the planks replacement copies nothing
                        // from checkState.
                        level.m_7731_(checkPos, ModBlocks.TAINTED_DARK_PLANKS.get().m_49966_(), 3);
                        return;
                    }

                    // Convert stairs to tainted stairs
                    if (checkState.m_60713_(Blocks.f_50086_) ||
                            checkState.m_60713_(Blocks.f_50269_) ||
                            checkState.m_60713_(Blocks.f_50270_) ||
                            checkState.m_60713_(Blocks.f_50271_) ||
                            checkState.m_60713_(Blocks.f_50372_) ||
                            checkState.m_60713_(Blocks.f_50373_) ||
                            checkState.m_60713_(Blocks.f_220848_) ||
                            checkState.m_60713_(Blocks.f_271206_) ||
                            checkState.m_60713_(Blocks.f_50667_) ||
                            checkState.m_60713_(Blocks.f_50668_)) {
                        // Starts from the TAINTED_DARK_STAIRS state and overlays up to three
                        // properties from the source. Each property has its own guard on
                        // checkState, so a property the source lacks keeps the replacement's
                        // starting value.
                        BlockState newState = ModBlocks.TAINTED_DARK_STAIRS.get().m_49966_();

                        // Copy state properties from original
                        if (checkState.m_61138_(BlockStateProperties.f_61374_)) {
                            newState = newState.m_61124_(BlockStateProperties.f_61374_,
                                    checkState.m_61143_(BlockStateProperties.f_61374_));
                        }
                        if (checkState.m_61138_(BlockStateProperties.f_61402_)) {
                            newState = newState.m_61124_(BlockStateProperties.f_61402_,
                                    checkState.m_61143_(BlockStateProperties.f_61402_));
                        }
                        if (checkState.m_61138_(BlockStateProperties.f_61398_)) {
                            newState = newState.m_61124_(BlockStateProperties.f_61398_,
                                    checkState.m_61143_(BlockStateProperties.f_61398_));
                        }

                        // The write happens after all three copies, so the stair is placed once in
                        // its final state, with the same flag value 3 as every other write here.
                        level.m_7731_(checkPos, newState, 3);
                        return;
                    }

                    // Convert slabs to tainted slabs
                    if (checkState.m_60713_(Blocks.f_50398_) ||
                            checkState.m_60713_(Blocks.f_50399_) ||
                            checkState.m_60713_(Blocks.f_50400_) ||
                            checkState.m_60713_(Blocks.f_50401_) ||
                            checkState.m_60713_(Blocks.f_50402_) ||
                            checkState.m_60713_(Blocks.f_50403_) ||
                            checkState.m_60713_(Blocks.f_220851_) ||
                            checkState.m_60713_(Blocks.f_271301_) ||
                            checkState.m_60713_(Blocks.f_50657_) ||
                            checkState.m_60713_(Blocks.f_50658_)) {
                        BlockState newState = ModBlocks.TAINTED_DARK_SLAB.get().m_49966_();

                        // Copy the slab type (top/bottom/double)
                        if (checkState.m_61138_(BlockStateProperties.f_61397_)) {
                            newState = newState.m_61124_(BlockStateProperties.f_61397_,
                                    checkState.m_61143_(BlockStateProperties.f_61397_));
                        }

                        level.m_7731_(checkPos, newState, 3);
                        return;
                    }
                }
            }
        }
    }

    /**
     * Writes the vine at belowPos only when belowState passes m_60795_(). Any other block there is
     * left as it is, so vines never overwrite a block that fails that check.
     */
    private void spawnVinesUnderneath(ServerLevel level, BlockPos pos, RandomSource random) {
        BlockPos belowPos = pos.m_7495_();
        BlockState belowState = level.m_8055_(belowPos);

        // Only place vines if there's air below
        if (belowState.m_60795_()) {
            level.m_7731_(belowPos, ModBlocks.DARK_LYNCHING_VINE.get().m_49966_(), 3);
        }
    }
}
