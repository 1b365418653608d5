/*
 * A vine block that keeps the parent VineBlock behaviour and adds a spread step. In m_213898_ it
 * first runs the parent's work, then sometimes looks at the six neighbouring positions and
 * replaces at most one matching vine with the tainted vine, carrying over the face properties that
 * state has.
 */
package net.syrero.furmutage.block.custom;

import net.syrero.furmutage.util.TaintedWhiteLatexTransport;
import net.ltxprogrammer.changed.block.WhiteLatexTransportInterface;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.VineBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class TaintedWhiteVineBlock extends VineBlock implements WhiteLatexTransportInterface {
    public TaintedWhiteVineBlock(Properties properties) {
        super(properties);
    }

    @Override
    public boolean allowTransport(BlockState blockState) {
        return TaintedWhiteLatexTransport.allowTransport(blockState);
    }

    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // The parent runs first, so the spread attempt sees the level after the parent's own
        // changes at this position.
        super.m_213898_(state, level, pos, random);

        // The spread attempt runs only when random.m_188503_(50) returns 0.
        if (random.m_188503_(50) == 0) tryInfectNearbyVines(level, pos, random);
    }


    // Turns the first adjacent vanilla vine into a tainted vine, keeping its attached faces.
    private void tryInfectNearbyVines(ServerLevel level, BlockPos pos, RandomSource random) {
        // Direction.values() is walked in its fixed enum order, so when several neighbours
        // qualify, the earliest direction in that order is the one converted.
        for (Direction direction : Direction.values()) {
            BlockPos checkPos = pos.m_121945_(direction);
            BlockState checkState = level.m_8055_(checkPos);

            // Only blocks matching Blocks.f_50191_ exactly are taken. Tainted vines and any other
            // block are skipped, so a converted vine is not touched again.
            if (!checkState.m_60713_(Blocks.f_50191_)) continue;

            BlockState newState = ModBlocks.TAINTED_WHITE_VINE.get().m_49966_();

            for (BooleanProperty property : VineBlock.f_57838_.values()) {
                // m_61138_ guards the copy, so a property from VineBlock.f_57838_ that the old
                // state lacks leaves the tainted vine's default value in place.
                if (checkState.m_61138_(property))
                    newState = newState.m_61124_(property, checkState.m_61143_(property));
            }

            // Block.UPDATE_ALL notifies neighbours and clients of the replacement.
            level.m_7731_(checkPos, newState, Block.UPDATE_ALL);
            // Stops after the first conversion, so one attempt changes at most one neighbour.
            break;
        }
    }
}
