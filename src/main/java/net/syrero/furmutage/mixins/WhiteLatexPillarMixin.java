/*
 * Applies the same collision hook used on WhiteLatexBlock to WhiteLatexPillar. At the head of
 * getCollisionShape, players accepted by WhiteLatexPhaseHelper.shouldStandOnWhiteLatex get
 * Shapes.m_83144_(), and everyone else keeps the pillar's own shape.
 */
package net.syrero.furmutage.mixins;

import net.syrero.furmutage.util.WhiteLatexPhaseHelper;
import net.ltxprogrammer.changed.block.WhiteLatexPillar;
import net.minecraft.core.BlockPos;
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
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Gives players that should stand on white latex a full block collision shape
 * on {@link WhiteLatexPillar} blocks.
 */
@Mixin(value = WhiteLatexPillar.class, remap = false)
public abstract class WhiteLatexPillarMixin {

    /**
     * All three checks must pass, in order: the context is an EntityCollisionContext, its
     * m_193113_() entity is a Player, and the helper accepts that player. Setting the return value
     * on this cancellable HEAD callback skips the original method, while any failed check leaves
     * it to run as usual.
     */
    @Inject(method = "getCollisionShape", at = @At("HEAD"), cancellable = true)
    private void furmutage$familyFormStandsOnWhiteLatexPillar(
            BlockState blockState,
            BlockGetter blockGetter,
            BlockPos blockPos,
            CollisionContext context,
            CallbackInfoReturnable<VoxelShape> cir
    ) {
        if (context instanceof EntityCollisionContext ecc
                && ecc.m_193113_() instanceof Player player
                && WhiteLatexPhaseHelper.shouldStandOnWhiteLatex(player)) {
            cir.setReturnValue(Shapes.m_83144_());
        }
    }
}
