/*
 * Defines a flower that can stand only on six specific blocks, three from ModBlocks and three from
 * Blocks, and whose drop list ignores the loot context.
 */
package net.syrero.furmutage.block.custom;

import java.util.Collections;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FlowerBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;

public class TaintedDarkRoselightFlowerBlock extends FlowerBlock {

    public TaintedDarkRoselightFlowerBlock(BlockBehaviour.Properties properties) {
        // The effect and the value 7 go straight to FlowerBlock; this class never reads them
        // again.
        super(MobEffects.f_19605_, 7, properties);
    }



    /**
     * Matches by block identity on state against exactly six blocks; any other state, tainted or
     * not, fails.
     */
    @Override
    protected boolean m_6266_(BlockState state, BlockGetter level, BlockPos pos) {
        return state.m_60713_(ModBlocks.TAINTED_DARK_GRASS.get()) ||
                state.m_60713_(ModBlocks.TAINTED_DARK_DIRT.get()) ||
                state.m_60713_(ModBlocks.TAINTED_DARK_SAND.get()) ||
                state.m_60713_(Blocks.f_50440_) ||
                state.m_60713_(Blocks.f_50493_) ||
                state.m_60713_(Blocks.f_50546_);
    }

    /**
     * Builds a fresh one-item list on each call, ignoring state and builder, so no loot table is
     * consulted.
     */
    @Override
    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
        // Always drops itself
        return Collections.singletonList(new ItemStack(this));
    }



}
