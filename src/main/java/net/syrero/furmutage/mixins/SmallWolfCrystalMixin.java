/*
 * Injects at the head of mayPlaceOn and canSurvive in SmallWolfCrystal so that five tainted dark
 * blocks (grass, dirt, sand, log, planks) count as valid ground. When none of them matches, the
 * callback is left alone and the original method decides. The mod only widens what is accepted and
 * never rejects anything.
 */
package net.syrero.furmutage.mixins;

import net.syrero.furmutage.block.custom.ModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * The target class is named by string, and require = 0 on each injection lets loading go on if a
 * target method is not found.
 */
@Mixin(targets = "net.ltxprogrammer.changed.block.SmallWolfCrystal")
public class SmallWolfCrystalMixin {
    @Inject(method = "mayPlaceOn", at = @At("HEAD"), cancellable = true, require = 0)
    private void mayPlaceOnTaintedDarkGrass(BlockState otherBlock, BlockGetter level, BlockPos blockPos, CallbackInfoReturnable<Boolean> cir) {
        if (otherBlock.m_60713_(ModBlocks.TAINTED_DARK_GRASS.get())
                || otherBlock.m_60713_(ModBlocks.TAINTED_DARK_DIRT.get())
                || otherBlock.m_60713_(ModBlocks.TAINTED_DARK_SAND.get())
                || otherBlock.m_60713_(ModBlocks.TAINTED_DARK_LOG.get())
                || otherBlock.m_60713_(ModBlocks.TAINTED_DARK_PLANKS.get())) {
            cir.setReturnValue(true);
            cir.cancel();
        }
    }

    @Inject(method = "canSurvive", at = @At("HEAD"), cancellable = true, require = 0)
    private void canSurviveOnTaintedDarkGrass(BlockState blockState, LevelReader level, BlockPos blockPos, CallbackInfoReturnable<Boolean> cir) {
        // canSurvive tests belowState, read from the level, rather than its own blockState
        // argument. For example, TAINTED_DARK_SAND as belowState makes it return true.
        BlockState belowState = level.m_8055_(blockPos.m_7495_());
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
