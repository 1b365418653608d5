/*
 * Flower that may stand only on six listed blocks and returns exactly one of itself as its drop
 * list, whatever the loot settings are.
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

public class TaintedDarkCrystalBlueFlowerBlock extends FlowerBlock {

    public TaintedDarkCrystalBlueFlowerBlock(BlockBehaviour.Properties props) {
        // MobEffects.f_19611_ and 7 are passed to FlowerBlock unchanged.
        super(MobEffects.f_19611_, 7, props);
    }

    @Override
    protected boolean m_6266_(BlockState state, BlockGetter level, BlockPos pos) {
        // Three mod blocks and three vanilla blocks are accepted; any other block below rejects
        // placement.
        return state.m_60713_(ModBlocks.TAINTED_DARK_GRASS.get())
                || state.m_60713_(ModBlocks.TAINTED_DARK_DIRT.get())
                || state.m_60713_(ModBlocks.TAINTED_DARK_SAND.get())
                || state.m_60713_(Blocks.f_50440_)
                || state.m_60713_(Blocks.f_50493_)
                || state.m_60713_(Blocks.f_50546_);
    }

    @Override
    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
        // The builder is ignored, so tools and loot-table settings never change the drop. The
        // returned list is immutable.
        return Collections.singletonList(new ItemStack(this));
    }
}
