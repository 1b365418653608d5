/*
 * Tainted white grass foliage that stands on a wider base than the other tainted plants, including
 * tainted white logs, stripped logs and planks, and yields nothing from m_49635_. Whether white
 * latex transport is allowed is decided by TaintedWhiteLatexTransport.
 */
package net.syrero.furmutage.block.custom;

import java.util.Collections;
import java.util.List;

import net.syrero.furmutage.util.TaintedWhiteLatexTransport;
import net.ltxprogrammer.changed.block.WhiteLatexTransportInterface;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;

public class TaintedWhiteGrassFoliageBlock extends BushBlock implements WhiteLatexTransportInterface {
    public TaintedWhiteGrassFoliageBlock(Properties properties) {
        super(properties);
    }

    @Override
    public boolean allowTransport(BlockState blockState) {
        return TaintedWhiteLatexTransport.allowTransport(blockState);
    }

    @Override
    protected boolean m_6266_(BlockState state, BlockGetter level, BlockPos pos) {
        // Eleven blocks pass, six tainted white ones and five Blocks entries; the result depends
        // only on the state's block, not on pos or level.
        return state.m_60713_(ModBlocks.TAINTED_WHITE_GRASS.get()) ||
                state.m_60713_(ModBlocks.TAINTED_WHITE_DIRT.get()) ||
                state.m_60713_(ModBlocks.TAINTED_WHITE_SAND.get()) ||
                state.m_60713_(ModBlocks.TAINTED_WHITE_LOG.get()) ||
                state.m_60713_(ModBlocks.STRIPPED_TAINTED_WHITE_LOG.get()) ||
                state.m_60713_(ModBlocks.TAINTED_WHITE_PLANKS.get()) ||
                state.m_60713_(Blocks.f_50440_) ||
                state.m_60713_(Blocks.f_50493_) ||
                state.m_60713_(Blocks.f_50546_) ||
                state.m_60713_(Blocks.f_49992_) ||
                state.m_60713_(Blocks.f_49993_);
    }

    @Override
    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
        // The list is empty for every state and every set of loot parameters, so m_49635_ never
        // yields an item for this block.
        return Collections.emptyList();
    }
}
