/*
 * Defines a leaf block whose overridden four-argument method (state, level, position, random
 * source) does three things. It hands over to the inherited LeavesBlock behaviour only when no
 * tainted white log can be reached nearby. It may convert listed vanilla leaves and wart blocks
 * around it. It rarely plants a tainted sapling on tainted ground below. Log reachability is a
 * breadth-first search through air and leaves. Sapling placement is gated by ground type, an air
 * spot, light and a spherical crowding check.
 */
package net.syrero.furmutage.block.custom;

import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.Set;

import net.syrero.furmutage.util.TaintedSpreadRates;
import net.syrero.furmutage.util.TaintedWhiteLatexTransport;
import net.ltxprogrammer.changed.block.WhiteLatexTransportInterface;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.state.BlockState;

public class TaintedWhiteLeavesBlock extends LeavesBlock implements WhiteLatexTransportInterface {
    public TaintedWhiteLeavesBlock(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public boolean allowTransport(BlockState blockState) {
        // Delegates to the shared TaintedWhiteLatexTransport rule, the same one the tainted log
        // and planks blocks use, so all three answer alike for a given state.
        return TaintedWhiteLatexTransport.allowTransport(blockState);
    }

    @Override
    public void m_213898_(BlockState pState, ServerLevel pLevel, BlockPos pPos, RandomSource pRandom) {
        // Don't process if already persistent
        if (pState.m_61143_(f_54419_)) {
            // Returning here skips the inherited call, the spreading and the sapling step alike,
            // not just the decay handling.
            return;
        }

        // First check if we should handle decay
        if (!hasTaintedWhiteLogWithinRange(pLevel, pPos, 8)) {
            // The inherited behaviour runs only when the search finds no tainted log within 8. The
            // spread and sapling steps below run either way.
            super.m_213898_(pState, pLevel, pPos, pRandom);
        }

        // TaintedSpreadRates.rollBlockSpread decides using 0.375, half the 0.75 figure the tainted
        // log and planks blocks pass.
        if (TaintedSpreadRates.rollBlockSpread(pRandom, 0.375f)) {
            spreadToNearbyBlocks(pLevel, pPos, pRandom);
        }

        // Sapling spawning
        if (pRandom.m_188503_(300) == 0) { // 0.333% chance
            // This roll is independent of the spread roll above, so both can happen in the same
            // call.
            spawnSaplingBelow(pLevel, pPos, pRandom);
        }
    }

    /**
     * Tries up to three ground candidates, starting one block below, and stops at the first that
     * meets the ground, air and light tests. Because of the break, a spot rejected only for
     * crowding ends the search rather than moving on to deeper ground.
     */
    private void spawnSaplingBelow(ServerLevel pLevel, BlockPos pPos, RandomSource pRandom) {
        // Look for suitable ground within 3 blocks below
        for(int i = 1; i <= 3; i++) {
            BlockPos checkPos = pPos.m_6625_(i);
            BlockState checkState = pLevel.m_8055_(checkPos);
            BlockPos aboveCheckPos = checkPos.m_7494_();
            BlockState aboveCheckState = pLevel.m_8055_(aboveCheckPos);

            // Check if we can place a sapling:
            // 1. Position below is suitable ground (grass, dirt, or sand)
            // 2. Position above is air
            // 3. There is enough light
            if ((checkState.m_60713_(ModBlocks.TAINTED_WHITE_GRASS.get()) ||
                    checkState.m_60713_(ModBlocks.TAINTED_WHITE_DIRT.get()) ||
                    checkState.m_60713_(ModBlocks.TAINTED_WHITE_SAND.get())) &&
                    aboveCheckState.m_60795_() &&
                    pLevel.m_46803_(aboveCheckPos) >= 9) {

                // Finally check for nearby saplings to prevent crowding
                if(!hasSaplingNearby(pLevel, aboveCheckPos, 5)) {
                    // The crowding test is run around the planting spot, not around the leaf, and
                    // counts only saplings strictly closer than 5.
                    pLevel.m_7731_(aboveCheckPos, ModBlocks.TAINTED_WHITE_SAPLING.get().m_49966_(), 3);
                }
                break;
            }
        }
    }

    /**
     * For maxDistance 5 this scans an 11x11x11 cube (1331 offsets less the centre) but counts only
     * offsets whose Euclidean distance is strictly below maxDistance. (3,3,2), at about 4.69,
     * counts; (3,4,0), at exactly 5, does not. Returns true on the first sapling found.
     */
    private boolean hasSaplingNearby(ServerLevel level, BlockPos pos, int maxDistance) {
        int checkRadius = maxDistance;
        for(int x = -checkRadius; x <= checkRadius; x++) {
            for(int y = -checkRadius; y <= checkRadius; y++) {
                for(int z = -checkRadius; z <= checkRadius; z++) {
                    if(x == 0 && y == 0 && z == 0) continue;

                    BlockPos checkPos = pos.m_7918_(x, y, z);
                    double distance = Math.sqrt(x * x + y * y + z * z);

                    if(distance < maxDistance && level.m_8055_(checkPos).m_60713_(ModBlocks.TAINTED_WHITE_SAPLING.get())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Converts every matching block in a box from -2 to 2 on x and z and from 3 below to 1 above,
     * 124 positions besides the centre. Unlike the log and planks spreads, it does not stop after
     * the first conversion. The random parameter plays no part in the result.
     */
    private void spreadToNearbyBlocks(ServerLevel level, BlockPos pos, RandomSource random) {
        for(int x = -2; x <= 2; x++) {
            for(int y = -3; y <= 1; y++) {
                for(int z = -2; z <= 2; z++) {
                    // Skip the current position
                    if (x == 0 && y == 0 && z == 0) continue;

                    BlockPos checkPos = pos.m_7918_(x, y, z);
                    BlockState checkState = level.m_8055_(checkPos);

                    if (checkState.m_60713_(Blocks.f_50050_) ||     // Oak Leaves
                            checkState.m_60713_(Blocks.f_50052_) ||     // Spruce Leaves
                            checkState.m_60713_(Blocks.f_50051_) ||     // Birch Leaves
                            checkState.m_60713_(Blocks.f_50053_) ||     // Jungle Leaves
                            checkState.m_60713_(Blocks.f_50054_) ||     // Acacia Leaves
                            checkState.m_60713_(Blocks.f_50055_) ||     // Dark Oak Leaves
                            checkState.m_60713_(Blocks.f_220838_) ||    // Mangrove Leaves
                            checkState.m_60713_(Blocks.f_271115_) ||    // Cherry Leaves
                            checkState.m_60713_(Blocks.f_152470_) ||    // Azalea Leaves
                            checkState.m_60713_(Blocks.f_152471_) ||    // Azalea Leaves (Flowering)
                            checkState.m_60713_(Blocks.f_50451_) ||     // Nether Wart Block
                            checkState.m_60713_(Blocks.f_50692_)) {     // Warped Wart Block

                        // Each match gets the default tainted leaf state, so nothing from the
                        // replaced leaves or wart block carries over.
                        level.m_7731_(checkPos, ModBlocks.TAINTED_WHITE_LEAF.get().m_49966_(), 3);
                    }
                }
            }
        }
    }

    /**
     * Breadth-first walk through air and any LeavesBlock. With maxDistance 8 the start counts as 8
     * and each step subtracts 1. A log is therefore found only within 7 steps.
     */
    private boolean hasTaintedWhiteLogWithinRange(BlockGetter level, BlockPos pos, int maxDistance) {
        // A fresh visited set per call, so no search state is shared between calls.
        Set<BlockPos> visited = new HashSet<>();
        return checkForLog(level, pos, maxDistance, visited);
    }

    /**
     * Handles the queue one distance level per outer pass, so the start is level 0 and its face
     * neighbours level 1. The shared visited set lets each position be enqueued at most once. That
     * bounds the work and means a log is first reached along a shortest face-adjacent path.
     */
    private boolean checkForLog(BlockGetter level, BlockPos currentPos, int remainingDistance, Set<BlockPos> visited) {
        visited.add(currentPos);
        ArrayDeque<BlockPos> queue = new ArrayDeque<>();
        queue.add(currentPos);

        // Only the six face directions are followed, so a diagonal neighbour such as offset
        // (1,1,0) lies 2 steps away. A remainingDistance of 0 or less skips the loop and returns
        // false without reading even the start.
        for (int d = remainingDistance; d > 0 && !queue.isEmpty(); d--) {
            // n is fixed from the queue size at the start of the pass, so positions added during
            // this pass wait for the next one.
            for (int n = queue.size(); n > 0; n--) {
                BlockPos pos = queue.poll();
                BlockState state = level.m_8055_(pos);

                // Found a tainted white log
                if (state.m_60713_(ModBlocks.TAINTED_WHITE_LOG.get()) ||
                        state.m_60713_(ModBlocks.STRIPPED_TAINTED_WHITE_LOG.get())) {
                    return true;
                }

                // Continue checking through air and other leaves
                if (state.m_60795_() || state.m_60734_() instanceof LeavesBlock ||
                        state.m_60713_(ModBlocks.TAINTED_WHITE_LOG.get()) ||
                        state.m_60713_(ModBlocks.STRIPPED_TAINTED_WHITE_LOG.get())) {
                    // Check all directions from current position, not just from original
                    for (Direction dir : Direction.values()) {
                        BlockPos nextPos = pos.m_121945_(dir);
                        // Blocks other than air, leaves and the two log types are read and tested
                        // but never expanded. So a log is found only when a chain of air or leaves
                        // reaches a face next to it; a log sealed behind stone is missed.
                        if (visited.add(nextPos)) {
                            queue.add(nextPos);
                        }
                    }
                }
            }
        }

        // Reached when the queue empties or the distance budget runs out without meeting a tainted
        // log.
        return false;
    }
}
