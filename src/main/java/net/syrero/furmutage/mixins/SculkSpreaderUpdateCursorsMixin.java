/*
 * Brackets each sculk spreader cursor update with a theme taken from the catalyst's block state,
 * so the growth helper holds the catalyst's state while the update runs. The HEAD hook pushes the
 * theme from the state at catalystPos, and the TAIL hook pops it. Both act only when the level is
 * a ServerLevel.
 */
package net.syrero.furmutage.mixins;

import net.syrero.furmutage.util.FurmutageSculkGrowth;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.SculkSpreader;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(SculkSpreader.class)
public class SculkSpreaderUpdateCursorsMixin {
    @Inject(method = "updateCursors", at = @At("HEAD"))
    private void furmutage$pushTheme(LevelAccessor level, BlockPos catalystPos, RandomSource random, boolean spreadChance, CallbackInfo ci) {
        if (level instanceof ServerLevel serverLevel) {
            FurmutageSculkGrowth.pushTheme(serverLevel.m_8055_(catalystPos));
        }
    }

    /**
     * Pops under the same ServerLevel check as the push, so each push made at HEAD is matched by
     * exactly one pop here.
     */
    @Inject(method = "updateCursors", at = @At("TAIL"))
    private void furmutage$popTheme(LevelAccessor level, BlockPos catalystPos, RandomSource random, boolean spreadChance, CallbackInfo ci) {
        if (level instanceof ServerLevel) {
            FurmutageSculkGrowth.popTheme();
        }
    }
}
