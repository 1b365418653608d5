/*
 * Defines a log block whose overridden four-argument method, when TaintedSpreadRates approves a
 * roll at 0.75, converts at most one nearby wooden block into its tainted counterpart. Listed logs
 * become the tainted log, planks the tainted planks, and stairs and slabs the tainted stairs and
 * slab, with selected state properties copied across. The fixed scan order decides which block is
 * converted, and the scan ends as soon as one conversion happens. Transport permission comes from
 * the same shared rule as the leaves and planks blocks.
 */
package net.syrero.furmutage.block.custom;

import net.syrero.furmutage.util.TaintedSpreadRates;
import net.syrero.furmutage.util.TaintedWhiteLatexTransport;
import net.ltxprogrammer.changed.block.WhiteLatexTransportInterface;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

public class TaintedWhiteLogBlock extends RotatedPillarBlock implements WhiteLatexTransportInterface {
    public TaintedWhiteLogBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public boolean allowTransport(BlockState blockState) {
        return TaintedWhiteLatexTransport.allowTransport(blockState);
    }

    @Override
    public void m_213898_(BlockState pState, ServerLevel pLevel, BlockPos pPos, RandomSource pRandom) {
        // The same 0.75 figure as the tainted planks block, and twice the 0.375 the leaves pass.
        if (TaintedSpreadRates.rollBlockSpread(pRandom, 0.75f)) {
            spreadToNearbyBlocks(pLevel, pPos, pRandom);
        }
    }

    /**
     * Scans a box from -2 to 2 on x and z and from 2 below to 1 above, 99 positions besides the
     * centre, with x outermost, then y, then z. The first matching position wins, so a match at
     * offset (-2,-2,-2) is taken before any other. Within one position the log, planks, stairs and
     * slab lists are tried in that order. If nothing in the box matches, no block changes. The
     * random parameter plays no part in the result.
     */
    private void spreadToNearbyBlocks(ServerLevel level, BlockPos pos, RandomSource random) {
        for(int x = -2; x <= 2; x++) {
            for(int y = -2; y <= 1; y++) {
                for(int z = -2; z <= 2; z++) {
                    // Skip the current position
                    if(x == 0 && y == 0 && z == 0) continue;

                    BlockPos checkPos = pos.m_7918_(x, y, z);
                    BlockState checkState = level.m_8055_(checkPos);

                    // Check for logs/wood
                    if(checkState.m_60713_(Blocks.f_49999_) ||     // Oak Log
                            checkState.m_60713_(Blocks.f_50001_) ||     // Spruce Log
                            checkState.m_60713_(Blocks.f_50000_) ||     // Birch Log
                            checkState.m_60713_(Blocks.f_50002_) ||     // Jungle Log
                            checkState.m_60713_(Blocks.f_50003_) ||     // Acacia Log
                            checkState.m_60713_(Blocks.f_50004_) ||     // Dark Oak Log
                            checkState.m_60713_(Blocks.f_220832_) ||    // Mangrove Log
                            checkState.m_60713_(Blocks.f_271170_) ||    // Cherry Log
                            checkState.m_60713_(Blocks.f_50695_) ||     // Warped Stem
                            checkState.m_60713_(Blocks.f_50686_) ||     // Crimson Stem
                            checkState.m_60713_(Blocks.f_50010_) ||     // Stripped Oak Log
                            checkState.m_60713_(Blocks.f_50006_) ||    // Stripped Spruce Log
                            checkState.m_60713_(Blocks.f_50005_) ||    // Stripped Birch Log
                            checkState.m_60713_(Blocks.f_50007_) ||    // Stripped Jungle Log
                            checkState.m_60713_(Blocks.f_50008_) ||    // Stripped Acacia Log
                            checkState.m_60713_(Blocks.f_50009_) ||    // Stripped Dark Oak Log
                            checkState.m_60713_(Blocks.f_220835_) ||   // Stripped Mangrove Log
                            checkState.m_60713_(Blocks.f_271326_) ||   // Stripped Cherry Log
                            checkState.m_60713_(Blocks.f_50696_) ||    // Stripped Warped Stem
                            checkState.m_60713_(Blocks.f_50687_)) {    // Stripped Crimson Stem

                        // Place the same type of log but tainted
                        level.m_7731_(checkPos, ModBlocks.TAINTED_WHITE_LOG.get().m_152465_(checkState), 3);
                        // Returning here also abandons the remaining offsets, so further logs in
                        // range wait for a later successful roll.
                        return; // Only convert one block at a time
                    }

                    // Check for planks
                    if(checkState.m_60713_(Blocks.f_50705_) ||     // Oak Planks
                            checkState.m_60713_(Blocks.f_50742_) ||     // Spruce Planks
                            checkState.m_60713_(Blocks.f_50741_) ||     // Birch Planks
                            checkState.m_60713_(Blocks.f_50743_) ||     // Jungle Planks
                            checkState.m_60713_(Blocks.f_50744_) ||     // Acacia Planks
                            checkState.m_60713_(Blocks.f_50745_) ||     // Dark Oak Planks
                            checkState.m_60713_(Blocks.f_220865_) ||    // Mangrove Planks
                            checkState.m_60713_(Blocks.f_271304_) ||    // Cherry Planks
                            checkState.m_60713_(Blocks.f_50655_) ||     // Warped Planks
                            checkState.m_60713_(Blocks.f_50656_)) {     // Crimson Planks

                        // Unlike the log branch, the new state is the default tainted planks
                        // state, so which wood the old planks were makes no difference.
                        level.m_7731_(checkPos, ModBlocks.TAINTED_WHITE_PLANKS.get().m_49966_(), 3);
                        return;
                    }

                    // Check for stairs
                    if(checkState.m_60713_(Blocks.f_50086_) ||     // Oak Stairs
                            checkState.m_60713_(Blocks.f_50269_) ||     // Spruce Stairs
                            checkState.m_60713_(Blocks.f_50270_) ||     // Birch Stairs
                            checkState.m_60713_(Blocks.f_50271_) ||     // Jungle Stairs
                            checkState.m_60713_(Blocks.f_50372_) ||     // Acacia Stairs
                            checkState.m_60713_(Blocks.f_50373_) ||     // Dark Oak Stairs
                            checkState.m_60713_(Blocks.f_220848_) ||    // Mangrove Stairs
                            checkState.m_60713_(Blocks.f_271206_) ||    // Cherry Stairs
                            checkState.m_60713_(Blocks.f_50667_) ||     // Warped Stairs
                            checkState.m_60713_(Blocks.f_50668_)) {     // Crimson Stairs

                        // Starts from the default tainted stairs state and copies each of three
                        // properties only when the old state has it. A property the old block
                        // lacks keeps the tainted stairs default.
                        BlockState newState = ModBlocks.TAINTED_WHITE_STAIRS.get().m_49966_();
                        if(checkState.m_61138_(BlockStateProperties.f_61374_)) {
                            newState = newState.m_61124_(BlockStateProperties.f_61374_,
                                    checkState.m_61143_(BlockStateProperties.f_61374_));
                        }
                        if(checkState.m_61138_(BlockStateProperties.f_61402_)) {
                            newState = newState.m_61124_(BlockStateProperties.f_61402_,
                                    checkState.m_61143_(BlockStateProperties.f_61402_));
                        }
                        if(checkState.m_61138_(BlockStateProperties.f_61398_)) {
                            newState = newState.m_61124_(BlockStateProperties.f_61398_,
                                    checkState.m_61143_(BlockStateProperties.f_61398_));
                        }
                        // Written at the same position, replacing the matched stairs; the return
                        // below keeps the one-conversion-per-call rule.
                        level.m_7731_(checkPos, newState, 3);
                        return;
                    }

                    // Check for slabs
                    if(checkState.m_60713_(Blocks.f_50398_) ||     // Oak Slab
                            checkState.m_60713_(Blocks.f_50399_) ||     // Spruce Slab
                            checkState.m_60713_(Blocks.f_50400_) ||     // Birch Slab
                            checkState.m_60713_(Blocks.f_50401_) ||     // Jungle Slab
                            checkState.m_60713_(Blocks.f_50402_) ||     // Acacia Slab
                            checkState.m_60713_(Blocks.f_50403_) ||     // Dark Oak Slab
                            checkState.m_60713_(Blocks.f_220851_) ||    // Mangrove Slab
                            checkState.m_60713_(Blocks.f_271301_) ||    // Cherry Slab
                            checkState.m_60713_(Blocks.f_50657_) ||     // Warped Slab
                            checkState.m_60713_(Blocks.f_50658_)) {     // Crimson Slab

                        // Only one property is copied for slabs; every other property stays at the
                        // tainted slab's default.
                        BlockState newState = ModBlocks.TAINTED_WHITE_SLAB.get().m_49966_();
                        if(checkState.m_61138_(BlockStateProperties.f_61397_)) {
                            newState = newState.m_61124_(BlockStateProperties.f_61397_,
                                    checkState.m_61143_(BlockStateProperties.f_61397_));
                        }
                        level.m_7731_(checkPos, newState, 3);
                        // This last return matters only for keeping the one-conversion rule, since
                        // without it the scan would carry on to later offsets.
                        return;
                    }
                }
            }
        }
    }
}
