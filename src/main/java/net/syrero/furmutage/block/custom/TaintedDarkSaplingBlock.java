/*
 * A sapling block built on a TaintedDarkTreeGrower that narrows two inherited behaviors. Its
 * block-state check accepts a fixed set of nine block types, and its drop list is produced only
 * when a player is the loot entity.
 */
package net.syrero.furmutage.block.custom;

import java.util.Collections;
import java.util.List;

import net.syrero.furmutage.worldgen.tree.TaintedDarkTreeGrower;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SaplingBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;

public class TaintedDarkSaplingBlock extends SaplingBlock {
    /**
     * The constructor's parameter type limits the grower to TaintedDarkTreeGrower, and it is
     * passed to SaplingBlock unchanged.
     */
    public TaintedDarkSaplingBlock(TaintedDarkTreeGrower treeGrower, BlockBehaviour.Properties properties) {
        super(treeGrower, properties);
    }

    @Override
    protected boolean m_6266_(BlockState state, BlockGetter level, BlockPos pos) {
        // Returns true only when the state is one of three ModBlocks entries or six vanilla Blocks
        // constants, and false for anything else.
        return state.m_60713_(ModBlocks.TAINTED_DARK_GRASS.get()) ||
                state.m_60713_(ModBlocks.TAINTED_DARK_DIRT.get()) ||
                state.m_60713_(ModBlocks.TAINTED_DARK_SAND.get()) ||
                state.m_60713_(Blocks.f_50440_) || state.m_60713_(Blocks.f_50493_) ||
                state.m_60713_(Blocks.f_50546_) || state.m_60713_(Blocks.f_50599_) ||
                state.m_60713_(Blocks.f_49992_) || state.m_60713_(Blocks.f_49993_);
    }

    @Override
    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
        // Reads the entity stored under this loot parameter. A null or non-Player value takes the
        // empty branch, so only a Player gets the inherited drops.
        Entity entity = builder.m_287159_(LootContextParams.f_81455_);
        if (entity instanceof Player) {
            return super.m_49635_(state, builder);
        } else {
            return Collections.emptyList();
        }
    }
}
