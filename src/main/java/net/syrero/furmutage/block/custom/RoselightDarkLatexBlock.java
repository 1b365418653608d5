/*
 * Dark latex block whose drops come straight from its own loot table. When the break allows it,
 * the block also grants experience sampled from a range given at construction.
 */
package net.syrero.furmutage.block.custom;

import java.util.List;

import net.ltxprogrammer.changed.block.DarkLatexBlock;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.valueproviders.IntProvider;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;

public class RoselightDarkLatexBlock extends DarkLatexBlock {

    /**
     * Sampled with the level's random source each time experience is granted.
     */
    private final IntProvider xpRange;

    public RoselightDarkLatexBlock(BlockBehaviour.Properties properties, IntProvider xpRange) {
        super(properties);
        this.xpRange = xpRange;
    }

    @Override
    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
        // Adds the block state and builds the params for LootContextParamSets.f_81421_. The
        // parent's drop method is never called, so its drop logic is bypassed.
        LootParams params = builder.m_287286_(LootContextParams.f_81461_, state)
                .m_287235_(LootContextParamSets.f_81421_);
        ServerLevel serverLevel = params.m_287182_();
        // The table is looked up through the server by this.m_60589_().
        LootTable lootTable = serverLevel.m_7654_().m_278653_().m_278676_(this.m_60589_());
        return lootTable.m_287195_(params);
    }

    @Override
    public void m_213646_(BlockState state, ServerLevel level, BlockPos pos, ItemStack stack, boolean dropExperience) {
        super.m_213646_(state, level, pos, stack, dropExperience);
        // Extra experience comes on top of whatever the parent produces, and only when
        // dropExperience is true.
        if (dropExperience) {
            m_49805_(level, pos, xpRange.m_214085_(level.f_46441_));
        }
    }
}
