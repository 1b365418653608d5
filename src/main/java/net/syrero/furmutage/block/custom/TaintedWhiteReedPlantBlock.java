/*
 * Acts as a body segment of an upward-growing reed column. Latex-transport checks go to
 * TaintedWhiteLatexTransport, and the growth hooks find the column's head through
 * TaintedWhiteReedBlock.columnHeadPos and work on that head's FRUIT_AGE, not on this segment. The
 * head block type comes from a supplier that is read on each use.
 */
package net.syrero.furmutage.block.custom;

import java.util.function.Supplier;

import net.syrero.furmutage.block.custom.ModBlocks;
import net.syrero.furmutage.util.TaintedWhiteLatexTransport;
import net.ltxprogrammer.changed.block.WhiteLatexTransportInterface;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.GrowingPlantBodyBlock;
import net.minecraft.world.level.block.GrowingPlantHeadBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.shapes.VoxelShape;

public class TaintedWhiteReedPlantBlock extends GrowingPlantBodyBlock implements WhiteLatexTransportInterface {
    /**
     * Box from 2 to 14 on both horizontal axes over the full height, a 12-by-12 centred column.
     */
    public static final VoxelShape SHAPE = Block.m_49796_(2.0, 0.0, 2.0, 14.0, 16.0, 14.0);
    /**
     * Called again on every head lookup rather than resolved once in the constructor.
     */
    private final Supplier<GrowingPlantHeadBlock> headBlock;


    public TaintedWhiteReedPlantBlock(BlockBehaviour.Properties properties, Supplier<GrowingPlantHeadBlock> headBlock) {
        super(properties, Direction.UP, SHAPE, false);
        this.headBlock = headBlock;
    }
    @Override
    public boolean allowTransport(BlockState blockState) {
        return TaintedWhiteLatexTransport.allowTransport(blockState);
    }
    @Override
    protected GrowingPlantHeadBlock m_7272_() {
        return headBlock.get();
    }
    @Override

    public boolean m_7370_(LevelReader level, BlockPos pos, BlockState state, boolean isClient) {
        BlockPos headPos = TaintedWhiteReedBlock.columnHeadPos(level, pos);
        BlockState headState = level.m_8055_(headPos);

        // A missing or foreign head, such as a broken column top, rules out growth.
        if (!headState.m_60713_(ModBlocks.TAINTED_WHITE_REED.get())) return false;
        // Age 3 is the cap: a head at age 2 still accepts growth, one at age 3 does not.
        return headState.m_61143_(TaintedWhiteReedBlock.FRUIT_AGE) < 3;
    }

    @Override
    public boolean m_214167_(Level level, RandomSource random, BlockPos pos, BlockState state) {
        // Returns true unconditionally, so whether anything changes rests on the head checks
        // below.
        return true;
    }

    // Bonemealing any body segment ripens the fruit on the column's head block
    @Override
    public void m_214148_(ServerLevel level, RandomSource random, BlockPos pos, BlockState state) {
        BlockPos headPos = TaintedWhiteReedBlock.columnHeadPos(level, pos);
        BlockState headState = level.m_8055_(headPos);

        // The head is checked again here because it may have changed since the earlier check.
        if (!headState.m_60713_(ModBlocks.TAINTED_WHITE_REED.get())) return;

        int age = headState.m_61143_(TaintedWhiteReedBlock.FRUIT_AGE);
        if (age < 3) {
            // Flag 3 updates neighbours and sends the change to clients; a head at age 2 becomes
            // 3, then stops.
            level.m_7731_(headPos,
                    headState.m_61124_(TaintedWhiteReedBlock.FRUIT_AGE, age + 1), 3);
        }
    }
    @Override
    public void m_213646_(BlockState state, ServerLevel level, BlockPos pos, ItemStack tool, boolean dropExperience) {
        super.m_213646_(state, level, pos, tool, dropExperience);
        // Adds one item of the head block's type on top of the normal drops.
        Block.m_49840_(level, pos, new ItemStack(this.m_7272_().m_5456_()));
    }
}
