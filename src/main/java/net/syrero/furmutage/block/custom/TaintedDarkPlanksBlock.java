/*
 * Lets tainted planks turn nearby vanilla planks, stairs and slabs into tainted versions. The
 * overridden hook calls TaintedSpreadRates.rollBlockSpread with 0.75f, and on success
 * spreadToNearbyBlocks scans the same box shape as the tainted log. It writes one ModBlocks
 * replacement for the first match and then stops. There is no log list and no vine step, and the
 * class holds no state of its own.
 */
package net.syrero.furmutage.block.custom;

import net.syrero.furmutage.util.TaintedSpreadRates;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

/**
 * Extends plain Block, so unlike the tainted log it has no axis property; its only added behaviour
 * is the overridden hook.
 */
public class TaintedDarkPlanksBlock extends Block {
    public TaintedDarkPlanksBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    /**
     * There is only one action here: when the roll returns true, at most one nearby block is
     * converted; otherwise the call does nothing.
     */
    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Try to convert nearby blocks
        if (TaintedSpreadRates.rollBlockSpread(random, 0.75f)) {
            spreadToNearbyBlocks(level, pos, random);
        }

    }

    /**
     * Covers x and z from -2 to 2 and y from -2 to 1, which is 99 positions once the centre is
     * skipped, scanned with x outermost and z innermost. At each position the plank list is tried
     * first, then stairs, then slabs. Example: with matches at (-2,-2,0) and (0,1,0), only
     * (-2,-2,0) converts on this call.
     */
    private void spreadToNearbyBlocks(ServerLevel level, BlockPos pos, RandomSource random) {
        // Check surrounding blocks for regular wood equivalents to convert
        for (int x = -2; x <= 2; x++) {
            for (int y = -2; y <= 1; y++) {
                for (int z = -2; z <= 2; z++) {
                    // Skipping offset (0,0,0) keeps the scan from testing this block's own
                    // position.
                    if (x == 0 && y == 0 && z == 0) continue; // Skip center

                    BlockPos checkPos = pos.m_7918_(x, y, z);
                    BlockState checkState = level.m_8055_(checkPos);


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
                        // The planks state takes nothing from checkState, and the return stops the
                        // scan after this single write.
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
                        // Begins with the TAINTED_DARK_STAIRS state and copies up to three
                        // properties from the source.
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

                        // Written once, after all copies, with the same flag value 3 used by the
                        // other writes.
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
                        // The slab branch copies a single property, guarded in the same way as the
                        // stair properties.
                        BlockState newState = ModBlocks.TAINTED_DARK_SLAB.get().m_49966_();

                        // Copy the slab type (top/bottom/double)
                        if (checkState.m_61138_(BlockStateProperties.f_61397_)) {
                            newState = newState.m_61124_(BlockStateProperties.f_61397_,
                                    checkState.m_61143_(BlockStateProperties.f_61397_));
                        }

                        level.m_7731_(checkPos, newState, 3);
                        // Returning here keeps the limit of one conversion per successful roll,
                        // even when more slabs lie later in the scan order.
                        return;

                    }
                }
            }
        }
    }


}
