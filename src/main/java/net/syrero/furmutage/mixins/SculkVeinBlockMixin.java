/*
 * Makes sculk vein growth and checks aware of the tainted sculk variants. Inside regrow and
 * attemptPlaceSculk, the vanilla block constants read there are replaced by whatever
 * FurmutageSculkGrowth resolves, so the block that grows can differ from vanilla. The substrate
 * and discharge checks are widened so that tainted white and dark veins or sculk pass the same
 * is-block tests as their vanilla counterparts. Comparisons against any other block keep their
 * original result.
 */
package net.syrero.furmutage.mixins;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import net.syrero.furmutage.block.custom.ModBlocks;
import net.syrero.furmutage.util.FurmutageSculkGrowth;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SculkVeinBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(SculkVeinBlock.class)
public class SculkVeinBlockMixin {
    /**
     * Every read of Blocks.SCULK_VEIN inside regrow returns
     * FurmutageSculkGrowth.resolveVeinBlock() instead.
     */
    @Redirect(
            method = "regrow",
            at = @At(value = "FIELD", target = "Lnet/minecraft/world/level/block/Blocks;SCULK_VEIN:Lnet/minecraft/world/level/block/Block;")
    )
    private static Block furmutage$regrowVeinType() {
        return FurmutageSculkGrowth.resolveVeinBlock();
    }

    /**
     * Every read of Blocks.SCULK inside attemptPlaceSculk returns
     * FurmutageSculkGrowth.resolveSculkBlock() instead, so the placed block comes from that
     * helper.
     */
    @Redirect(
            method = "attemptPlaceSculk",
            at = @At(value = "FIELD", target = "Lnet/minecraft/world/level/block/Blocks;SCULK:Lnet/minecraft/world/level/block/Block;")
    )
    private Block furmutage$placeSculkFromVein() {
        return FurmutageSculkGrowth.resolveSculkBlock();
    }

    /**
     * Wraps each BlockState.is call in hasSubstrateAccess. Only comparisons against
     * Blocks.f_220856_ are widened, to also accept the tainted white and dark veins; every other
     * comparison returns the original result.
     */
    @WrapOperation(
            method = "hasSubstrateAccess",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/world/level/block/state/BlockState;is(Lnet/minecraft/world/level/block/Block;)Z")
    )
    private static boolean furmutage$substrateIncludesTaintedVeins(BlockState state, Block block, Operation<Boolean> original) {
        if (block == Blocks.f_220856_) {
            return Boolean.TRUE.equals(original.call(state, block))
                    || state.m_60713_(ModBlocks.TAINTED_WHITE_SCULK_VEIN.get())
                    || state.m_60713_(ModBlocks.TAINTED_DARK_SCULK_VEIN.get());
        }
        return original.call(state, block);
    }

    /**
     * Wraps each BlockState.is call in onDischarged. An original match is kept as true. When the
     * original fails, only comparisons against Blocks.f_220855_ are retried with the tainted white
     * and dark sculk blocks, and every other failed comparison stays false.
     */
    @WrapOperation(
            method = "onDischarged",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/world/level/block/state/BlockState;is(Lnet/minecraft/world/level/block/Block;)Z")
    )
    private boolean furmutage$neighborCountsAsSculk(BlockState state, Block block, Operation<Boolean> original) {
        if (Boolean.TRUE.equals(original.call(state, block))) {
            return true;
        }
        if (block == Blocks.f_220855_) {
            return state.m_60713_(ModBlocks.TAINTED_WHITE_SCULK.get()) || state.m_60713_(ModBlocks.TAINTED_DARK_SCULK.get());
        }
        return false;
    }
}
