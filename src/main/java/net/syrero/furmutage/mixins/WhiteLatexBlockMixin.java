/*
 * Changes how WhiteLatexBlock treats certain players. For a player that
 * WhiteLatexPhaseHelper.shouldStandOnWhiteLatex accepts, the collision shape becomes
 * Shapes.m_83144_() and fallOn sees a null latex type. A family player, as judged by
 * MutantFamilyFormAttackHelper, who falls into the block enters latex transport through
 * WhiteLatexPhaseHelper's manual entry instead of WhiteLatexTransportInterface. Other entities go
 * through the original calls unchanged.
 */
package net.syrero.furmutage.mixins;

import net.syrero.furmutage.util.MutantFamilyFormAttackHelper;
import net.syrero.furmutage.util.WhiteLatexPhaseHelper;
import net.ltxprogrammer.changed.block.WhiteLatexBlock;
import net.ltxprogrammer.changed.block.WhiteLatexTransportInterface;
import net.ltxprogrammer.changed.entity.latex.LatexType;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.EntityCollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = WhiteLatexBlock.class, remap = false)
public abstract class WhiteLatexBlockMixin {
    /**
     * Only an EntityCollisionContext whose m_193113_() entity is a Player qualifies. Other
     * contexts, non-player entities and players the helper rejects fall through to the original
     * getCollisionShape.
     */
    @Inject(method = "getCollisionShape", at = @At("HEAD"), cancellable = true)
    private void furmutage$familyFormStandsOnWhiteLatexBlock(BlockState state, BlockGetter getter, BlockPos pos, CollisionContext context, CallbackInfoReturnable<VoxelShape> cir) {
        if (context instanceof EntityCollisionContext ecc
                && ecc.m_193113_() instanceof Player player
                && WhiteLatexPhaseHelper.shouldStandOnWhiteLatex(player)) {
            cir.setReturnValue(Shapes.m_83144_());
        }
    }

    /**
     * Returning null stands in for the latex type fallOn looks up, so fallOn treats a qualifying
     * player as having no latex type. Every other entity still gets LatexType.getEntityLatexType.
     */
    @Redirect(
            method = "fallOn",
            at = @At(value = "INVOKE", target = "Lnet/ltxprogrammer/changed/entity/latex/LatexType;getEntityLatexType(Lnet/minecraft/world/entity/Entity;)Lnet/ltxprogrammer/changed/entity/latex/LatexType;"),
            remap = false
    )
    private LatexType furmutage$familyFormUsesVanillaFallOn(Entity entity) {
        if (entity instanceof Player player && WhiteLatexPhaseHelper.shouldStandOnWhiteLatex(player)) {
            return null;
        }
        return LatexType.getEntityLatexType(entity);
    }

    /**
     * Replaces fallOn's call to WhiteLatexTransportInterface.entityEnterLatex, keeping the same
     * block position. This branch checks isFamilyPlayer, not shouldStandOnWhiteLatex, so the two
     * redirects in fallOn can select different sets of players.
     */
    @Redirect(
            method = "fallOn",
            at = @At(value = "INVOKE", target = "Lnet/ltxprogrammer/changed/block/WhiteLatexTransportInterface;entityEnterLatex(Lnet/minecraft/world/entity/LivingEntity;Lnet/minecraft/core/BlockPos;)V"),
            remap = false
    )
    private void furmutage$familyFormFallIntoLatex(net.minecraft.world.entity.LivingEntity entity, net.minecraft.core.BlockPos blockPos) {
        if (entity instanceof Player player && MutantFamilyFormAttackHelper.isFamilyPlayer(player)) {
            WhiteLatexPhaseHelper.enterWhiteLatexTransportManual(player, blockPos);
        } else {
            WhiteLatexTransportInterface.entityEnterLatex(entity, blockPos);
        }
    }
}
