/*
 * Runs a chain of early-return checks at the head of Block.fallOn; only an entity that passes
 * every check has the vanilla handling cancelled.
 */
package net.syrero.furmutage.mixins;

import net.syrero.furmutage.util.TaintedBlocks;
import net.syrero.furmutage.util.WhiteLatexPhaseHelper;
import net.ltxprogrammer.changed.block.WhiteLatexTransportInterface;
import net.ltxprogrammer.changed.entity.latex.LatexType;
import net.ltxprogrammer.changed.init.ChangedLatexTypes;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * White-latex entities falling more than three blocks onto tainted white blocks skip the normal fall handling;
 * players additionally enter the latex at the landing position.
 */
@Mixin(Block.class)
public class BlockFallOnTaintedWhiteMixin {

    /**
     * Each early return below leaves the call untouched, so ordinary fall handling applies in
     * those cases.
     */
    @Inject(method = "fallOn", at = @At("HEAD"), cancellable = true)
    private void furmutage$taintedWhiteFallIntoLatex(
            Level level, BlockState state, BlockPos pos, Entity entity, float distance, CallbackInfo ci) {
        if (!TaintedBlocks.isTaintedWhite(state)) {
            return;
        }
        if (!(entity instanceof LivingEntity livingEntity)) {
            return;
        }
        // Players for whom the phase helper says to stand on white latex keep the normal landing,
        // even when they are white latex.
        if (entity instanceof Player player && WhiteLatexPhaseHelper.shouldStandOnWhiteLatex(player)) {
            return;
        }
        if (LatexType.getEntityLatexType(livingEntity) != ChangedLatexTypes.WHITE_LATEX.get()) {
            return;
        }
        // Written as a negated comparison, so a distance of exactly 3.0, or NaN, also returns
        // here; a distance of 3.5 continues.
        if (!(distance > 3.0F)) {
            return;
        }
        // Non-player white-latex entities are only spared the fall handling; players are also sent
        // into the latex at the block they landed on.
        if (livingEntity instanceof Player player) {
            WhiteLatexTransportInterface.entityEnterLatex(player, pos);
        }
        ci.cancel();
    }
}
