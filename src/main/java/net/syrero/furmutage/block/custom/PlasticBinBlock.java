/*
 * Provides a low, horizontally facing storage block whose items are held by a
 * PlasticBinBlockEntity created for each placed block. Placement turns the bin toward the player,
 * and its facing picks one of two flat box shapes used for both outline and collision. A
 * right-click on the server opens the block entity's menu for that player. When the block is
 * replaced by a different block, the contents are spilled into the world before the parent removal
 * logic runs.
 */
package net.syrero.furmutage.block.custom;

import net.syrero.furmutage.block.entity.PlasticBinBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.Nullable;

/**
 * Plastic Waste Storage Bin — a horizontally facing container block whose
 * inventory lives in {@link PlasticBinBlockEntity} and is dropped when the block is removed.
 */
public class PlasticBinBlock extends BaseEntityBlock {

    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;

    // Voxel shape for NORTH/SOUTH orientation.
    private static final VoxelShape SHAPE_NORTH_SOUTH =
            Block.m_49796_(0.0, 0.0, 3.0, 16.0, 6.0, 13.0);

    // Rotated 90° for EAST/WEST orientation.
    private static final VoxelShape SHAPE_EAST_WEST =
            Block.m_49796_(3.0, 0.0, 0.0, 13.0, 6.0, 16.0);

    public PlasticBinBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // Default facing for any state built without placement context.
        m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
    }

    /**
     * FACING is the only property this block registers.
     */
    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING);
    }

    /**
     * Uses the opposite of the placer's horizontal direction, so a player looking north places a
     * bin facing south, with its front toward them.
     */
    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // Face toward the player
        return this.m_49966_().m_61124_(FACING, context.m_8125_().m_122424_());
    }

    /**
     * FACING only holds horizontal values, so default covers NORTH and SOUTH. Both boxes are 6
     * tall and 10 deep, centred on the short axis, with the 16-long side running across the
     * facing.
     */
    private static VoxelShape shapeForState(BlockState state) {
        return switch (state.m_61143_(FACING)) {
            case EAST, WEST -> SHAPE_EAST_WEST;
            default         -> SHAPE_NORTH_SOUTH;
        };
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return shapeForState(state);
    }

    /**
     * Collision matches the outline so the hitbox and the physical bounds agree.
     */
    @Override
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return shapeForState(state);
    }

    /**
     * An empty visual shape keeps the bin from affecting visual occlusion, unlike its solid
     * outline.
     */
    @Override
    public VoxelShape m_5909_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return Shapes.m_83040_();
    }

    /**
     * Needed because BaseEntityBlock renders nothing by default; MODEL draws the block's baked
     * model.
     */
    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    /**
     * The menu is opened only on the server, and only when the block entity is a bin and the
     * player is a ServerPlayer. The sided result reports success on the client and consume on the
     * server even if no menu opened.
     */
    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        if (!level.f_46443_) {
            BlockEntity blockEntity = level.m_7702_(pos);
            if (blockEntity instanceof PlasticBinBlockEntity bin && player instanceof ServerPlayer serverPlayer) {
                NetworkHooks.openScreen(serverPlayer, bin, pos);
            }
        }
        return InteractionResult.m_19078_(level.f_46443_);
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new PlasticBinBlockEntity(pos, state);
    }

    /**
     * A change that keeps the same block, such as a new facing, skips the drop. Contents are
     * spilled before the parent call, which can remove the block entity.
     */
    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        if (!state.m_60713_(newState.m_60734_())) {
            BlockEntity blockEntity = level.m_7702_(pos);
            if (blockEntity instanceof Container container) {
                Containers.m_19002_(level, pos, container);
            }
        }
        super.m_6810_(state, level, pos, newState, movedByPiston);
    }
}
