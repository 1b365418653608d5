/*
 * Tainted white flower that can only stand on tainted white grass, dirt, sand or Blocks.f_50546_,
 * and whose m_49635_ result is a single item of itself. Whether white latex transport is allowed
 * is decided by the shared TaintedWhiteLatexTransport rule.
 */
package net.syrero.furmutage.block.custom;

import java.util.Collections;
import java.util.List;

import net.syrero.furmutage.util.TaintedWhiteLatexTransport;
import net.ltxprogrammer.changed.block.WhiteLatexTransportInterface;
import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FlowerBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;

public class TaintedWhiteCrystalBlueFlowerBlock extends FlowerBlock implements WhiteLatexTransportInterface {
    public TaintedWhiteCrystalBlueFlowerBlock(Properties properties) {
        // The FlowerBlock constructor receives MobEffects.f_19611_ and 7 along with the given
        // properties.
        super(MobEffects.f_19611_, 7, properties);
    }

    @Override
    public boolean allowTransport(BlockState blockState) {
        return TaintedWhiteLatexTransport.allowTransport(blockState);
    }

    @Override
    protected boolean m_6266_(BlockState state, BlockGetter level, BlockPos pos) {
        // Any block other than these four makes the check false, including the Blocks.f_50440_ and
        // Blocks.f_50493_ that the drip mushroom accepts.
        return state.m_60713_(ModBlocks.TAINTED_WHITE_GRASS.get()) ||
                state.m_60713_(ModBlocks.TAINTED_WHITE_DIRT.get()) ||
                state.m_60713_(ModBlocks.TAINTED_WHITE_SAND.get()) ||
                state.m_60713_(Blocks.f_50546_);
    }

    @Override
    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
        return Collections.singletonList(new ItemStack(this));
    }
}
