/*
 * A bush-type block that passes its white-latex transport answer to TaintedWhiteLatexTransport,
 * restricts what it accepts through its m_6266_ override to six listed block types, and returns
 * one stack of itself from its m_49635_ override.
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
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;

public class TaintedWhiteSpottedMushroomBlock extends BushBlock implements WhiteLatexTransportInterface {
    public TaintedWhiteSpottedMushroomBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public boolean allowTransport(BlockState blockState) {
        return TaintedWhiteLatexTransport.allowTransport(blockState);
    }

    /**
     * True only when the state is one of the three tainted white blocks from ModBlocks or one of
     * three Blocks constants. Any other state gives false.
     */
    @Override
    protected boolean m_6266_(BlockState state, BlockGetter level, BlockPos pos) {
        return state.m_60713_(ModBlocks.TAINTED_WHITE_GRASS.get()) ||
                state.m_60713_(ModBlocks.TAINTED_WHITE_DIRT.get()) ||
                state.m_60713_(ModBlocks.TAINTED_WHITE_SAND.get()) ||
                state.m_60713_(Blocks.f_50440_) ||
                state.m_60713_(Blocks.f_50493_) ||
                state.m_60713_(Blocks.f_50546_);
    }

    /**
     * The loot builder is never read, so no loot table affects this list. It always holds one
     * stack of this block with count one. The list from Collections.singletonList cannot be added
     * to.
     */
    @Override
    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
        return Collections.singletonList(new ItemStack(this));
    }
}
