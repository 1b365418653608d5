/*
 * A two-block-tall plant whose halves share a VARIANT value from 0 to 2. When either half is newly
 * placed, it rolls a variant, stores it on itself and copies it to the matching other half if one
 * is present. It only accepts five tainted dark mod blocks in its state check and never drops
 * items.
 */
package net.syrero.furmutage.block.custom;

import java.util.Collections;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.DoublePlantBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.storage.loot.LootParams;

public class TaintedDarkTallGrassBlock extends DoublePlantBlock {
    /**
     * This range must match the bound of 3 used in the placement rolls.
     */
    public static final IntegerProperty VARIANT = IntegerProperty.m_61631_("variant", 0, 2); // three variants, 0-2

    public TaintedDarkTallGrassBlock(BlockBehaviour.Properties properties) {
        super(properties);

        this.m_49959_(this.f_49792_.m_61090_()
                .m_61124_(f_52858_, DoubleBlockHalf.LOWER)
                .m_61124_(VARIANT, 0)); // Default to variant 0
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // super is not called, so the state definition holds exactly the half property and
        // VARIANT.
        builder.m_61104_(f_52858_, VARIANT);
    }

    @Override
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) {
        super.m_6807_(state, level, pos, oldState, isMoving);

        // This branch runs only when a different block was here before. The writes below put this
        // same block back over itself, so their own placement callbacks fail this check and cannot
        // roll again.
        if (!oldState.m_60713_(state.m_60734_())) {
            if (state.m_61143_(f_52858_) == DoubleBlockHalf.LOWER) {
                // Each half rolls on its own placement. For example, if the lower half rolls 1 and
                // the upper half then arrives rolling 2, the upper writes 2 to itself and to the
                // lower half, leaving both at 2.
                int randomVariant = level.m_213780_().m_188503_(3);
                level.m_7731_(pos, state.m_61124_(VARIANT, randomVariant), 2);

                BlockPos abovePos = pos.m_7494_();
                BlockState aboveState = level.m_8055_(abovePos);
                // The value is copied only to this plant's own upper half, so a lone lower half
                // keeps its roll.
                if (aboveState.m_60713_(this) && aboveState.m_61143_(f_52858_) == DoubleBlockHalf.UPPER) {
                    level.m_7731_(abovePos, aboveState.m_61124_(VARIANT, randomVariant), 2);
                }
            }
            else {
                int randomVariant = level.m_213780_().m_188503_(3);
                level.m_7731_(pos, state.m_61124_(VARIANT, randomVariant), 2);

                BlockPos belowPos = pos.m_7495_();
                BlockState belowState = level.m_8055_(belowPos);
                if (belowState.m_60713_(this) && belowState.m_61143_(f_52858_) == DoubleBlockHalf.LOWER) {
                    level.m_7731_(belowPos, belowState.m_61124_(VARIANT, randomVariant), 2);
                }
            }
        }
    }

    @Override
    protected boolean m_6266_(BlockState state, BlockGetter level, BlockPos pos) {
        return state.m_60713_(ModBlocks.TAINTED_DARK_GRASS.get()) ||
                state.m_60713_(ModBlocks.TAINTED_DARK_DIRT.get()) ||
                state.m_60713_(ModBlocks.TAINTED_DARK_SAND.get()) ||
                state.m_60713_(ModBlocks.TAINTED_DARK_LOG.get()) ||
                state.m_60713_(ModBlocks.STRIPPED_TAINTED_DARK_LOG.get());
    }

    @Override
    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
        return Collections.emptyList();
    }
}
