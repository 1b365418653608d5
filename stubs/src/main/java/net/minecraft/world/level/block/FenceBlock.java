// Stand-in for Minecraft's fence: a side property per horizontal direction, set where the
// neighbour is a fence, a fence gate or a solid block.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class FenceBlock extends Block {
    public static final BooleanProperty NORTH = BlockStateProperties.NORTH;
    public static final BooleanProperty EAST = BlockStateProperties.EAST;
    public static final BooleanProperty SOUTH = BlockStateProperties.SOUTH;
    public static final BooleanProperty WEST = BlockStateProperties.WEST;
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.WATERLOGGED;
    private static final VoxelShape POST = Block.box(6, 0, 6, 10, 16, 10);

    public FenceBlock(Properties properties) {
        super(properties);
        registerDefaultState(stateDefinition.any().setValue(NORTH, false).setValue(EAST, false).setValue(SOUTH, false)
                .setValue(WEST, false).setValue(WATERLOGGED, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(NORTH, EAST, WEST, SOUTH, WATERLOGGED);
    }

    static BooleanProperty side(Direction d) {
        return switch (d) {
            case NORTH -> NORTH;
            case EAST -> EAST;
            case SOUTH -> SOUTH;
            case WEST -> WEST;
            default -> null;
        };
    }

    public boolean connectsTo(BlockState state, boolean isSideSolid, Direction direction) {
        return m_53329_(state, isSideSolid, direction);
    }

    public boolean m_53329_(BlockState state, boolean isSideSolid, Direction direction) {
        // Any fence gate connects whatever way it faces, and any wooden fence joins even a
        // non-wooden one, unlike Minecraft, which joins only gates turned side-on and fences of
        // the same wooden or non-wooden kind.
        return (state.getBlock() instanceof FenceBlock && state.getBlock().getClass() == getClass() || state.is(net.minecraft.tags.BlockTags.WOODEN_FENCES))
                || state.getBlock() instanceof FenceGateBlock || isSideSolid;
    }

    private BlockState connected(BlockState state, BlockGetter level, BlockPos pos) {
        for (Direction d : Direction.Plane.HORIZONTAL) {
            BlockState n = level.getBlockState(pos.relative(d));
            state = state.setValue(side(d), connectsTo(n, n.isSolid() && !(n.getBlock() instanceof FenceBlock), d.getOpposite()));
        }
        return state;
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // WATERLOGGED stays false on placement here, unlike Minecraft, which sets it when water is
        // at the position.
        return connected(defaultBlockState(), context.getLevel(), context.getClickedPos());
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        BooleanProperty p = side(direction);
        if (p == null) return state;
        return state.setValue(p, connectsTo(neighborState, neighborState.isSolid() && !(neighborState.getBlock() instanceof FenceBlock), direction.getOpposite()));
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // Only the post, whatever sides connect, unlike Minecraft's fence, whose shape includes
        // its arms.
        return POST;
    }
}
