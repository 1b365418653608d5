/*
 * Small crystal block that needs a supporting upward face below it, removes itself when that
 * support fails, and adds extra glass shards to its normal drops. One shape query returns SHAPE
 * and the other returns Shapes.m_83040_(). Rendering uses the block model.
 */
package net.syrero.furmutage.block.custom;

import java.util.List;

import net.syrero.furmutage.item.ModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class RoselightCrystalShardBlock extends Block {

    /**
     * The footprint spans 4 to 12 on x and z, centred in the block, and the height runs from 0 to
     * 8.
     */
    private static final VoxelShape SHAPE = Block.m_49796_(4.0, 0.0, 4.0, 12.0, 8.0, 12.0);

    public RoselightCrystalShardBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    @Override
    public VoxelShape m_5909_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return Shapes.m_83040_();
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    @Override
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        BlockPos belowPos = pos.m_7495_();
        // Tests the face of the block below that points UP, towards this block.
        return Block.m_49863_(level, belowPos, Direction.UP);
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        // Survival is re-tested on every neighbour update. On failure the state becomes the
        // default of Blocks.f_50016_ instead of going to super.
        if (!state.m_60710_(level, pos)) {
            return Blocks.f_50016_.m_49966_();
        }
        return super.m_7417_(state, direction, neighborState, level, pos, neighborPos);
    }

    @Override
    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
        // The parent's drops are kept, and the shard stack is appended to that same list.
        List<ItemStack> drops = super.m_49635_(state, builder);

        // The count is 2 plus m_188503_(4), drawn from the random source of the builder's level.
        int amount = 2 + builder.m_287258_().m_213780_().m_188503_(4);

        ItemStack shards = new ItemStack(ModItems.ROSELIGHT_GLASS_SHARD.get(), amount);
        drops.add(shards);

        return drops;
    }
}
