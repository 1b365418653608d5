/*
 * Turns a block hit by a bomber explosion into the default white latex block, by chance.
 * tryConvertBlock passes the state through canConvert, which rejects air, two fluids, ores,
 * existing latex blocks and two specific blocks, and then requires a stone-like block. It then
 * rolls against a 30% chance, or 42% when powered, looks up the latex block by registry name and
 * places it.
 */
package net.syrero.furmutage.util;

import net.ltxprogrammer.changed.block.AbstractLatexBlock;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.common.Tags;
import net.minecraftforge.registries.ForgeRegistries;

public final class LatexMutantBomberExplosionHelper {
    private static final float CONVERT_CHANCE = 0.30f;
    private static final float CONVERT_CHANCE_POWERED = 0.42f;

    private LatexMutantBomberExplosionHelper() {
    }

    public static void tryConvertBlock(ServerLevel level, BlockPos pos, RandomSource random, boolean powered) {
        BlockState state = level.m_8055_(pos);
        if (!canConvert(state)) {
            return;
        }
        float chance = powered ? CONVERT_CHANCE_POWERED : CONVERT_CHANCE;

        // nextFloat is in [0, 1), so a roll of 0.35 converts only when powered (0.35 < 0.42) and
        // fails otherwise (0.35 >= 0.30).
        if (random.m_188501_() >= chance) {
            return;
        }

        Block whiteLatex = ForgeRegistries.BLOCKS.getValue(ResourceLocation.m_135820_("changed:white_latex_block"));

        // Gives up when the registry has no usable block under that name, so no other block is
        // placed instead.
        if (whiteLatex == null || whiteLatex == Blocks.f_50016_) {
            return;
        }

        // Flag 3 updates neighbours and sends the change to clients.
        level.m_7731_(pos, whiteLatex.m_49966_(), 3);
    }

    private static boolean canConvert(BlockState state) {
        if (state.m_60795_()) {
            return false;
        }
        // States whose fluid is either of these two fluids are never converted.
        if (state.m_60819_().m_192917_(Fluids.f_76193_) || state.m_60819_().m_192917_(Fluids.f_76195_)) {
            return false;
        }

        if (state.m_204336_(Tags.Blocks.ORES)) {
            return false;
        }
        if (state.m_60734_() instanceof AbstractLatexBlock) {
            return false;
        }

        Block block = state.m_60734_();
        if (block == Blocks.f_50375_ || block == Blocks.f_50752_) {
            return false;
        }

        return isStoneLike(state);
    }

    /**
     * A block counts as stone-like when it has any of four block tags or is one of seven listed
     * blocks.
     */
    private static boolean isStoneLike(BlockState state) {
        return state.m_204336_(BlockTags.f_13061_)
                || state.m_204336_(BlockTags.f_13062_)
                || state.m_204336_(BlockTags.f_13091_)
                || state.m_204336_(BlockTags.f_144267_)
                || state.m_60734_() == Blocks.f_50079_
                || state.m_60734_() == Blocks.f_50259_
                || state.m_60734_() == Blocks.f_152537_
                || state.m_60734_() == Blocks.f_50062_
                || state.m_60734_() == Blocks.f_50394_
                || state.m_60734_() == Blocks.f_50471_
                || state.m_60734_() == Blocks.f_50473_;
    }
}
