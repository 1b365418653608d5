// Stand-in for Minecraft's leaves: DISTANCE to the nearest log (1-7), PERSISTENT and WATERLOGGED;
// leaves that are neither persistent nor within 6 of a log decay on a random tick.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class LeavesBlock extends Block {
    public static final IntegerProperty DISTANCE = BlockStateProperties.DISTANCE;
    public static final IntegerProperty f_54418_ = DISTANCE;
    public static final BooleanProperty PERSISTENT = BlockStateProperties.PERSISTENT;
    public static final BooleanProperty f_54419_ = PERSISTENT;
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.WATERLOGGED;

    public LeavesBlock(Properties properties) {
        super(properties.randomTicks());
        registerDefaultState(stateDefinition.any().setValue(DISTANCE, 7).setValue(PERSISTENT, false).setValue(WATERLOGGED, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(DISTANCE, PERSISTENT, WATERLOGGED);
    }

    @Override
    public boolean isRandomlyTicking(BlockState state) {
        return state.getValue(DISTANCE) == 7 && !state.getValue(PERSISTENT);
    }

    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Distance is recomputed before the decay check here; Minecraft decays on the stored
        // DISTANCE and refreshes it in a scheduled tick.
        BlockState updated = withDistance(state, level, pos);
        if (updated.getValue(DISTANCE) == 7 && !updated.getValue(PERSISTENT)) {
            dropResources(state, level, pos);
            level.removeBlock(pos, false);
        } else if (updated != state) {
            level.setBlock(pos, updated, 3);
        }
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        // Recomputed at once here; Minecraft returns the state unchanged and schedules a one-tick
        // update.
        return withDistance(state, level, pos);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // WATERLOGGED stays false here; Minecraft sets it when the leaves are placed into water.
        return withDistance(defaultBlockState().setValue(PERSISTENT, true), context.getLevel(), context.getClickedPos());
    }

    /** The state with DISTANCE recomputed from the neighbours (a log counts as distance 0). */
    static BlockState withDistance(BlockState state, LevelAccessor level, BlockPos pos) {
        int d = 7;
        for (Direction dir : Direction.values()) {
            BlockState n = level.getBlockState(pos.relative(dir));
            if (n.is(BlockTags.LOGS)) d = 1;
            else if (n.hasProperty(DISTANCE)) d = Math.min(d, n.getValue(DISTANCE) + 1);
            if (d == 1) break;
        }
        return state.setValue(DISTANCE, d);
    }
}
