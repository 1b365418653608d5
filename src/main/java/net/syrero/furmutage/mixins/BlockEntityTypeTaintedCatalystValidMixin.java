package net.syrero.furmutage.mixins;

import net.syrero.furmutage.block.custom.ModBlocks;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * {@link ModBlocks#TAINTED_WHITE_CATALYST}, the tainted dark catalyst and the tainted sculk sensors reuse
 * vanilla block-entity types without being listed among their valid blocks, so {@code isValid}
 * is extended to accept them for the matching type.
 */
@Mixin(BlockEntityType.class)
public class BlockEntityTypeTaintedCatalystValidMixin {

    @Inject(method = "isValid", at = @At("HEAD"), cancellable = true)
    private void furmutage$isValidForTaintedCatalysts(BlockState state, CallbackInfoReturnable<Boolean> cir) {
        // The two checks are independent and do not return early. A state that matches neither
        // falls through to vanilla isValid.
        if ((state.m_60713_(ModBlocks.TAINTED_WHITE_CATALYST.get())
                || state.m_60713_(ModBlocks.TAINTED_DARK_CATALYST.get()))
                && BlockEntityType.f_222758_ == (BlockEntityType<?>) (Object) this) {
            cir.setReturnValue(true);
        }
        if ((state.m_60713_(ModBlocks.TAINTED_WHITE_SCULK_SENSOR.get())
                || state.m_60713_(ModBlocks.TAINTED_DARK_SCULK_SENSOR.get()))
                && BlockEntityType.f_155257_ == (BlockEntityType<?>) (Object) this) {
            cir.setReturnValue(true);
        }
    }
}
