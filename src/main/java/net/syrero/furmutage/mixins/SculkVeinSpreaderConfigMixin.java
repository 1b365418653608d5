/*
 * Widens the block checks of the vein spreader configuration so tainted blocks are treated like
 * their vanilla counterparts. Each BlockState.is call inside stateCanBeReplaced and
 * isOtherBlockValidAsSource is wrapped, and the original result is computed first. Tainted white
 * or dark blocks are added only for specific vanilla block constants, and all other comparisons
 * return what the original returns.
 */
package net.syrero.furmutage.mixins;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import net.syrero.furmutage.block.custom.ModBlocks;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(targets = "net.minecraft.world.level.block.SculkVeinBlock$SculkVeinSpreaderConfig")
public class SculkVeinSpreaderConfigMixin {
    /**
     * In stateCanBeReplaced, a comparison against Blocks.f_220855_ also matches tainted white and
     * dark sculk, and one against Blocks.f_220857_ also matches the tainted white and dark
     * catalysts. For example, a tainted dark catalyst compared with f_220857_ now yields true
     * where the original yields false.
     */
    @WrapOperation(
            method = "stateCanBeReplaced",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/world/level/block/state/BlockState;is(Lnet/minecraft/world/level/block/Block;)Z")
    )
    private boolean furmutage$stateCanBeReplacedKnowsTainted(BlockState state, Block block, Operation<Boolean> original) {
        if (block == Blocks.f_220855_) {
            return Boolean.TRUE.equals(original.call(state, block))
                    || state.m_60713_(ModBlocks.TAINTED_WHITE_SCULK.get())
                    || state.m_60713_(ModBlocks.TAINTED_DARK_SCULK.get());
        }
        if (block == Blocks.f_220857_) {
            return Boolean.TRUE.equals(original.call(state, block))
                    || state.m_60713_(ModBlocks.TAINTED_WHITE_CATALYST.get())
                    || state.m_60713_(ModBlocks.TAINTED_DARK_CATALYST.get());
        }
        return original.call(state, block);
    }

    /**
     * In isOtherBlockValidAsSource, only a comparison against Blocks.f_220856_ is widened, adding
     * the tainted white and dark veins; all other comparisons return the original result.
     */
    @WrapOperation(
            method = "isOtherBlockValidAsSource",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/world/level/block/state/BlockState;is(Lnet/minecraft/world/level/block/Block;)Z")
    )
    private boolean furmutage$veinSourceMatchesTainted(BlockState state, Block block, Operation<Boolean> original) {
        if (block == Blocks.f_220856_) {
            return Boolean.TRUE.equals(original.call(state, block))
                    || state.m_60713_(ModBlocks.TAINTED_WHITE_SCULK_VEIN.get())
                    || state.m_60713_(ModBlocks.TAINTED_DARK_SCULK_VEIN.get());
        }
        return original.call(state, block);
    }
}
