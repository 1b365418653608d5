/*
 * Two hooks on Block. The first cancels fallOn for blocks whose fluid state is tagged as latex.
 * The second wraps shouldRenderFace and consults Changed's latex-cover getter, so covered blocks
 * cull faces against their cover. Without a cover getter, or without a cover block at the
 * position, the wrapper defers to the original unchanged.
 */
package net.syrero.furmutage.mixins;

import com.llamalad7.mixinextras.injector.wrapmethod.WrapMethod;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;

import net.ltxprogrammer.changed.client.LatexCoveredBlocksRenderer;
import net.ltxprogrammer.changed.init.ChangedTags;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.extensions.IForgeBlock;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Block.class)
public abstract class BlockMixin extends BlockBehaviour implements ItemLike, IForgeBlock {
    /**
     * Needed only because the mixin class extends BlockBehaviour, which requires a super
     * constructor call.
     */
    private BlockMixin(Properties properties) {
        super(properties);
    }

    @Inject(method = "fallOn", at = @At("HEAD"), cancellable = true)
    public void fallOn(Level level, BlockState state, BlockPos blockPos, Entity entity, float distance, CallbackInfo callbackInfo) {
        // Landing on any block whose m_60819_ result carries the Changed latex fluid tag skips
        // vanilla fall handling entirely.
        if (state.m_60819_().m_205070_(ChangedTags.Fluids.LATEX)) {
            callbackInfo.cancel();
        }
    }

    /**
     * When a latex cover is present, face culling uses the cover's block instead of the underlying block.
     */
    @WrapMethod(method = "shouldRenderFace")
    private static boolean shouldRenderLatexFace(BlockState blockState, BlockGetter level, BlockPos blockPos, Direction normal, BlockPos neighborBlockPos, Operation<Boolean> original) {
        var optionalCoverGetter = LatexCoveredBlocksRenderer.getLatexCoverStateGetter();
        if (optionalCoverGetter.isEmpty())
            return original.call(blockState, level, blockPos, normal, neighborBlockPos);

        var coverGetter = optionalCoverGetter.get();
        var state = coverGetter.getLatexCover(blockPos);
        var block = state.getType().getBlock();
        if (block == null)
            return original.call(blockState, level, blockPos, normal, neighborBlockPos);

        // state2 is the neighbour's cover and state3 comes from the getter's m_8055_ at the
        // neighbour; both feed the interior-face test below.
        var state2 = coverGetter.getLatexCover(neighborBlockPos);
        var state3 = coverGetter.m_8055_(neighborBlockPos);

        // Hide interior faces when neighbor latex cover occludes this face and both underlying blocks are air.
        if (state2.canOcclude(level, neighborBlockPos, state, blockPos)
                && state3.m_60795_()
                && blockState.m_60795_()) {
            return false;
        }

        // Treat latex-cover faces as normal opaque faces for internal face culling.
        BlockState occlusionReference = block.m_49966_();
        // The original check runs with a state from the cover's block in place of the real
        // blockState, so culling follows the cover.
        return original.call(occlusionReference, level, blockPos, normal, neighborBlockPos);
    }
}
