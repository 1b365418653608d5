// Stand-in for Changed's wolf crystal: a two-block-tall transfur crystal of the wolf form.
package net.ltxprogrammer.changed.block;

import java.util.function.Supplier;

import net.ltxprogrammer.changed.entity.variant.TransfurVariant;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;

public class WolfCrystal extends AbstractDoubleTransfurCrystal {
    public WolfCrystal(Supplier<? extends TransfurVariant<?>> variant, Properties properties) {
        super(variant, properties);
    }

    @Override
    protected boolean mayPlaceOn(BlockState ground, BlockGetter level, BlockPos pos) {
        return super.mayPlaceOn(ground, level, pos) || ground.getBlock() instanceof WolfCrystalBlock;
    }

    @Override
    public boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
        return super.canSurvive(state, level, pos);
    }
}
