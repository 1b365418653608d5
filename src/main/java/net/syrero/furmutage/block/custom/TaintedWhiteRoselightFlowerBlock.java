/*
 * Defines a flower that can only be planted on the tainted white ground blocks and one vanilla
 * block, and that always drops itself when broken. Whether white latex may spread through it is
 * left to the mod's shared transport utility.
 */
package net.syrero.furmutage.block.custom;

import java.util.List;

import net.ltxprogrammer.changed.block.WhiteLatexTransportInterface;
import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.FlowerBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;

public class TaintedWhiteRoselightFlowerBlock extends FlowerBlock implements WhiteLatexTransportInterface {
    public TaintedWhiteRoselightFlowerBlock(BlockBehaviour.Properties properties) {
        // FlowerBlock receives a status effect and the number 7 as that effect's duration.
        super(MobEffects.f_19605_, 7, properties);
    }

    @Override
    public boolean allowTransport(BlockState blockState) {
        // The answer for the given state comes from the shared utility, so the rule can be changed
        // in one place.
        return net.syrero.furmutage.util.TaintedWhiteLatexTransport.allowTransport(blockState);
    }

    protected boolean m_6266_(BlockState pState, BlockGetter pLevel, BlockPos pPos) {
        // Plantable on tainted white grass, dirt or sand, and on one vanilla block.
        return pState.m_60713_(ModBlocks.TAINTED_WHITE_GRASS.get()) ||
                pState.m_60713_(ModBlocks.TAINTED_WHITE_DIRT.get()) ||
                pState.m_60713_(ModBlocks.TAINTED_WHITE_SAND.get()) ||
                pState.m_60713_(net.minecraft.world.level.block.Blocks.f_50546_);
    }

    // Always drops exactly one of this block.
    @Override
    public List<ItemStack> m_49635_(BlockState pState, LootParams.Builder pBuilder) {
        // The loot builder is never read, so loot tables and the breaking tool cannot change this
        // drop.
        return java.util.Collections.singletonList(new ItemStack(this));
    }
}
