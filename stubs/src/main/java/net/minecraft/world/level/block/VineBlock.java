// Stand-in for Minecraft's vine: a face per direction (UP and the four sides) that clings to the
// block on that side; faces lose hold when their block goes, and a random tick (1 in 4) lets the
// vine hang one block lower into air, keeping each side face with chance 1/2.
package net.minecraft.world.level.block;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class VineBlock extends Block {
    public static final BooleanProperty UP = BlockStateProperties.UP;
    public static final BooleanProperty NORTH = BlockStateProperties.NORTH;
    public static final BooleanProperty EAST = BlockStateProperties.EAST;
    public static final BooleanProperty SOUTH = BlockStateProperties.SOUTH;
    public static final BooleanProperty WEST = BlockStateProperties.WEST;
    public static final Map<Direction, BooleanProperty> PROPERTY_BY_DIRECTION = Map.of(
            Direction.UP, UP, Direction.NORTH, NORTH, Direction.EAST, EAST, Direction.SOUTH, SOUTH, Direction.WEST, WEST);
    public static final Map<Direction, BooleanProperty> f_57838_ = PROPERTY_BY_DIRECTION;

    public VineBlock(Properties properties) {
        super(properties.noCollission().replaceable());
        registerDefaultState(stateDefinition.any().setValue(UP, false).setValue(NORTH, false).setValue(EAST, false)
                .setValue(SOUTH, false).setValue(WEST, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(UP, NORTH, EAST, SOUTH, WEST);
    }

    public static boolean isAcceptableNeighbour(BlockGetter level, BlockPos pos, Direction face) {
        BlockState s = level.getBlockState(pos);
        // Minecraft requires the neighbour's collision shape to cover the full face toward the
        // vine; this stub accepts any solid block that is not a vine.
        return s.isSolid() && !(s.getBlock() instanceof VineBlock);
    }

    private boolean canSupportAtFace(BlockGetter level, BlockPos pos, Direction face) {
        if (face == Direction.DOWN) return false;
        if (isAcceptableNeighbour(level, pos.relative(face), face)) return true;
        if (face.getAxis() == Direction.Axis.Y) return false;
        BlockState above = level.getBlockState(pos.above());
        return above.is(this) && above.getValue(PROPERTY_BY_DIRECTION.get(face));
    }

    private int countFaces(BlockState state) {
        int n = 0;
        for (BooleanProperty p : PROPERTY_BY_DIRECTION.values()) if (state.getValue(p)) n++;
        return n;
    }

    private BlockState updated(BlockState state, BlockGetter level, BlockPos pos) {
        for (Map.Entry<Direction, BooleanProperty> e : PROPERTY_BY_DIRECTION.entrySet()) {
            if (state.getValue(e.getValue()) && !canSupportAtFace(level, pos, e.getKey())) state = state.setValue(e.getValue(), false);
        }
        return state;
    }

    @Override
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        return countFaces(updated(state, level, pos)) > 0;
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        if (direction == Direction.DOWN) return state;
        BlockState s = updated(state, level, pos);
        return countFaces(s) == 0 ? Blocks.AIR.defaultBlockState() : s;
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        Direction face = context.getClickedFace().getOpposite();
        BlockPos pos = context.getClickedPos();
        BlockState current = context.getLevel().getBlockState(pos);
        BlockState s = current.is(this) ? current : defaultBlockState();
        BooleanProperty p = PROPERTY_BY_DIRECTION.get(face);
        // Minecraft tries each direction the player looks toward in turn; this stub tries only the
        // face opposite the clicked one and returns null if that cannot hold.
        return p != null && canSupportAtFace(context.getLevel(), pos, face) ? s.setValue(p, true) : null;
    }

    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        if (random.nextInt(4) != 0) return;
        BlockPos below = pos.below();
        // Minecraft's vine can also climb up, spread sideways and add faces to a vine below on a
        // random tick; this stub only hangs a new vine into air beneath.
        if (!level.getBlockState(below).isAir()) return;
        BlockState hanging = defaultBlockState();
        for (Direction d : Direction.Plane.HORIZONTAL) {
            BooleanProperty p = PROPERTY_BY_DIRECTION.get(d);
            if (state.getValue(p) && random.nextBoolean()) hanging = hanging.setValue(p, true);
        }
        if (countFaces(hanging) > 0) level.setBlock(below, hanging, 2);
    }
}
