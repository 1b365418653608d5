/*
 * A WhiteLatexBlock variant that builds its drops straight from the server's loot table for this
 * block. It also adds experience, drawn from an IntProvider fixed at construction, whenever its
 * m_213646_ override is called with dropExperience true.
 */
package net.syrero.furmutage.block.custom;

import java.util.List;

import net.ltxprogrammer.changed.block.WhiteLatexBlock;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.valueproviders.IntProvider;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;

public class ThunderiumWhiteLatexBlock extends WhiteLatexBlock {
    private final IntProvider xpRange;

    public ThunderiumWhiteLatexBlock(Properties properties, IntProvider xpRange) {
        super(properties);

        this.xpRange = xpRange;
    }

    @Override
    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
        // The block state is set on the builder before m_287235_ builds the params with
        // LootContextParamSets.f_81421_. The level used below is then read from these params.
        LootParams params = builder
                .m_287286_(LootContextParams.f_81461_, state)
                .m_287235_(LootContextParamSets.f_81421_);

        ServerLevel serverLevel = params.m_287182_();
        // The table is found by this.m_60589_() in the server's loaded data, so that data decides
        // the items. The parent's m_49635_ is not called.
        LootTable lootTable = serverLevel.m_7654_()
                .m_278653_()
                .m_278676_(this.m_60589_());

        return lootTable.m_287195_(params);
    }

    @Override
    public void m_213646_(BlockState state, ServerLevel level,
                          BlockPos pos, ItemStack stack, boolean dropExperience) {

        super.m_213646_(state, level, pos, stack, dropExperience);

        // Only when dropExperience is true, and only after the parent's handling, m_49805_ is
        // called with an amount from xpRange using level.f_46441_.
        if (dropExperience) m_49805_(level, pos, this.xpRange.m_214085_(level.f_46441_));
    }
}
