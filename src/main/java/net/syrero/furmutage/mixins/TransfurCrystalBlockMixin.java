/*
 * Adds HEAD hooks to the crystal block that force its placement and survival checks to true for a
 * fixed set of five tainted dark blocks. One hook tests the support state passed in, and the other
 * reads the state below the crystal. A non-matching block never changes the result, so the
 * original method decides every other case.
 */
package net.syrero.furmutage.mixins;

import net.syrero.furmutage.block.custom.ModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Lets transfur crystals be placed on and survive on tainted dark grass, dirt,
 * sand, logs and planks.
 *
 * <p>Other blocks keep the original logic. Uses {@code require = 0} so the
 * injections are skipped if their targets are missing.
 */
@Mixin(targets = "net.ltxprogrammer.changed.block.TransfurCrystalBlock")
public class TransfurCrystalBlockMixin {

    /**
     * Tests the candidate support state otherBlock directly. On a match it forces true and cancels
     * the original; otherwise it returns without touching cir and the original mayPlaceOn runs.
     * This hook can only turn the answer into true, never into false.
     */
    @Inject(method = "mayPlaceOn", at = @At("HEAD"), cancellable = true, require = 0)
    private void mayPlaceOnDarkTaintedGrass(
            BlockState otherBlock,
            BlockGetter level,
            BlockPos blockPos,
            CallbackInfoReturnable<Boolean> cir
    ) {
        if (otherBlock.m_60713_(ModBlocks.TAINTED_DARK_GRASS.get())
                || otherBlock.m_60713_(ModBlocks.TAINTED_DARK_DIRT.get())
                || otherBlock.m_60713_(ModBlocks.TAINTED_DARK_SAND.get())
                || otherBlock.m_60713_(ModBlocks.TAINTED_DARK_LOG.get())
                || otherBlock.m_60713_(ModBlocks.TAINTED_DARK_PLANKS.get())) {
            cir.setReturnValue(true);
            cir.cancel();
        }
    }

    /**
     * Ignores the crystal's own blockState and reads the state at blockPos.m_7495_(). Only that
     * neighbouring state decides: the same five tainted dark blocks force true, and anything else
     * leaves the original canSurvive result.
     */
    @Inject(method = "canSurvive", at = @At("HEAD"), cancellable = true, require = 0)
    private void canSurviveOnDarkTaintedGrass(
            BlockState blockState,
            LevelReader level,
            BlockPos blockPos,
            CallbackInfoReturnable<Boolean> cir
    ) {
        BlockPos belowPos = blockPos.m_7495_();
        BlockState belowState = level.m_8055_(belowPos);
        if (belowState.m_60713_(ModBlocks.TAINTED_DARK_GRASS.get())
                || belowState.m_60713_(ModBlocks.TAINTED_DARK_DIRT.get())
                || belowState.m_60713_(ModBlocks.TAINTED_DARK_SAND.get())
                || belowState.m_60713_(ModBlocks.TAINTED_DARK_LOG.get())
                || belowState.m_60713_(ModBlocks.TAINTED_DARK_PLANKS.get())) {
            cir.setReturnValue(true);
            cir.cancel();
        }
    }
}
