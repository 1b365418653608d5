/*
 * A furnace-style block whose block entity, ticker and menu all come from
 * TheCompanySmelteryOvenBlockEntity. Placing the block creates that entity, the furnace ticker
 * advances it, and using the block asks the entity to open its menu for the player.
 */
package net.syrero.furmutage.block.custom;

import net.syrero.furmutage.block.entity.TheCompanySmelteryOvenBlockEntity;
import net.syrero.furmutage.block.entity.ModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.stats.Stats;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.AbstractFurnaceBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

/**
 * TheCompany Smeltery Oven — a furnace-like smelting block backed by
 * {@link TheCompanySmelteryOvenBlockEntity}.
 */
public class TheCompanySmelteryOvenBlock extends AbstractFurnaceBlock {

    public TheCompanySmelteryOvenBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // Called when the block is placed or loaded; the entity's own constructor picks the custom
        // smelting recipe type.
        return new TheCompanySmelteryOvenBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // The furnace ticker is handed back only on the server and only when the asked-for type is
        // this oven's registered type; otherwise no ticker runs.
        return m_151987_(level, type, ModBlockEntities.THECOMPANY_SMELTERY_OVEN_BLOCK_ENTITY.get());
    }

    @Override
    protected void m_7137_(Level level, BlockPos pos, Player player) {
        BlockEntity entity = level.m_7702_(pos);
        // The pattern check skips everything when the position holds no oven entity; when one is
        // found the stat is awarded even if openMenu does nothing for a non-server player.
        if (entity instanceof TheCompanySmelteryOvenBlockEntity smeltery) {
            smeltery.openMenu(player);
            player.m_36220_(Stats.f_12966_);
        }
    }
}
