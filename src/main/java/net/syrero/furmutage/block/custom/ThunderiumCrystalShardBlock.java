/*
 * A small crystal block with a fixed box for one shape query and Shapes.m_83040_() for another, an
 * ordinary model render, a placement rule that reads only the block beneath, and extra shard
 * drops. Its neighbour-update override turns it into the default state of Blocks.f_50016_ once
 * m_60710_ fails, so the block cannot stay where that check no longer passes.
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
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class ThunderiumCrystalShardBlock extends Block {
    /**
     * Built once and shared by every state and position. The six arguments span 4,0,4 to 12,8,12,
     * centred on x and z and starting at the floor.
     */
    private static final VoxelShape SHAPE = Block.m_49796_(4, 0, 4, 12, 8, 12);

    public ThunderiumCrystalShardBlock(Properties properties) {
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
        // Only the block directly below is checked, and only its upward face through
        // Block.m_49863_. Side and top neighbours play no part.
        return Block.m_49863_(level, belowPos, Direction.UP);
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState,
                              LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        // When m_60710_ fails for the current state, the returned replacement is Blocks.f_50016_'s
        // default state. Otherwise the parent's result is kept unchanged.
        if (!state.m_60710_(level, pos)) return Blocks.f_50016_.m_49966_();
        return super.m_7417_(state, direction, neighborState, level, pos, neighborPos);
    }

    @Override
    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
        List<ItemStack> drops = super.m_49635_(state, builder);

        // The count is 2 plus whatever m_188503_(4) returns from the loot builder's random source.
        // It is added as one extra stack after the parent's drops.
        int amount = 2 + builder.m_287258_().m_213780_().m_188503_(4);
        drops.add(new ItemStack(ModItems.THUNDERIUM_GLASS_SHARD.get(), amount));

        return drops;
    }
}
