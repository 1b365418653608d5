package net.syrero.furmutage.block.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.VineBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

/**
 * A vine that, besides the parent's behaviour, slowly converts neighbouring Blocks.f_50191_ vines
 * into tainted dark vines.
 */
public class TaintedDarkVineBlock extends VineBlock {
    public TaintedDarkVineBlock(Properties properties) {
        super(properties);

    }

    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Call parent to handle normal vine behavior (growing vertically, etc.)
        super.m_213898_(state, level, pos, random);

        // 1/50 chance to attempt infection of adjacent vines
        if (random.m_188503_(50) == 0) {
            tryInfectNearbyVines(level, pos, random);
        }
    }

    /**
     * Checks the six neighbours in Direction.values() order and converts only the first match, so
     * a vine touching several converts one per successful roll.
     */
    private void tryInfectNearbyVines(ServerLevel level, BlockPos pos, RandomSource random) {
        // Get all possible directions
        Direction[] directions = Direction.values();

        // Check each direction for normal vines
        for (Direction direction : directions) {
            // Nothing changes when no neighbour matches.
            BlockPos checkPos = pos.m_121945_(direction);
            BlockState checkState = level.m_8055_(checkPos);

            // If it's a normal vine, infect it
            if (checkState.m_60713_(Blocks.f_50191_)) {
                // Create tainted dark vine state with same face properties
                BlockState newState = ModBlocks.TAINTED_DARK_VINE.get().m_49966_();

                // Copy face properties from the original vine
                for (BooleanProperty property : VineBlock.f_57838_.values()) {
                    // Only properties the neighbour's state actually has are copied; any others
                    // keep the tainted vine's default values.
                    if (checkState.m_61138_(property)) {
                        newState = newState.m_61124_(property, checkState.m_61143_(property));
                    }
                }

                // Replace the block
                level.m_7731_(checkPos, newState, 3);

                // Only infect one vine per call
                break;
            }
        }
    }
}
