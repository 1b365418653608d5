/*
 * Converts the block that a seed is used on into a tainted dark block. A Blocks.f_220857_ block
 * becomes the tainted dark catalyst. Blocks.f_50440_, anything in the forge:grass tag, or a block
 * that the Immersive Weathering check calls grass-like becomes tainted dark grass. The block swap,
 * the sound and the one-item shrink run only when level.f_46443_ is false, while both sides return
 * InteractionResult.m_19078_ of that same flag. Any other block yields PASS.
 */
package net.syrero.furmutage.item.custom;

import net.syrero.furmutage.block.custom.ModBlocks;
import net.syrero.furmutage.sound.ModSounds;
import net.syrero.furmutage.util.ImmersiveWeatheringTaintedCompat;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class DarkTaintedSeedsItem extends Item {

    /**
     * Built once from "forge:grass", so that blocks carrying this tag qualify in addition to
     * Blocks.f_50440_.
     */
    private static final TagKey<Block> FORGE_GRASS_BLOCKS = BlockTags.create(ResourceLocation.m_135820_("forge:grass"));

    public DarkTaintedSeedsItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext pContext) {
        Level level = pContext.m_43725_();
        BlockPos clickedPos = pContext.m_8083_();
        BlockState base = level.m_8055_(clickedPos);

        BlockState newState = null;

        // The catalyst test comes first, so a block matching both rules becomes the catalyst.
        if (base.m_60713_(Blocks.f_220857_)) {
            newState = ModBlocks.TAINTED_DARK_CATALYST.get().m_49966_();
        } else if (base.m_60734_() == Blocks.f_50440_
                || base.m_204336_(FORGE_GRASS_BLOCKS)
                || ImmersiveWeatheringTaintedCompat.isIwGrassLike(base)) {
            newState = ModBlocks.TAINTED_DARK_GRASS.get().m_49966_();
        }

        // newState stays null when neither rule matched, which falls through to PASS.
        if (newState != null) {
            if (!level.f_46443_) {
                // Places the default state of the chosen tainted block, with flag 3.
                level.m_7731_(clickedPos, newState, 3);
                level.m_5594_(null, clickedPos,
                        ModSounds.TAINTED_HORROR_GRASS_PLACE.get(), SoundSource.BLOCKS, 1.0f, 1.0f);
                // Exactly one seed is removed per converted block.
                pContext.m_43722_().m_41774_(1);
            }
            return InteractionResult.m_19078_(level.f_46443_);
        }

        return InteractionResult.PASS;
    }
}
