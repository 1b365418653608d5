/*
 * Turns the block that a seed is used on into a tainted white block. A Blocks.f_220857_ block
 * becomes the tainted white catalyst. Blocks.f_50440_, blocks in the forge:grass tag, or blocks
 * that the Immersive Weathering check treats as grass-like become tainted white grass. Only when
 * level.f_46443_ is false is the block set, the place sound played and one seed taken; both sides
 * return InteractionResult.m_19078_ of that flag. Unmatched blocks give PASS.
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

public class WhiteTaintedSeedsItem extends Item {

    /**
     * A single shared tag key, so grass-tagged blocks match as well as Blocks.f_50440_ itself.
     */
    private static final TagKey<Block> FORGE_GRASS_BLOCKS =
            BlockTags.create(ResourceLocation.m_135820_("forge:grass"));

    public WhiteTaintedSeedsItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext pContext) {
        Level level = pContext.m_43725_();
        BlockPos pos = pContext.m_8083_();
        BlockState base = level.m_8055_(pos);
        BlockState newState = null;

        // Checked before the grass rules, so a block matching both becomes the catalyst.
        if (base.m_60713_(Blocks.f_220857_)) {
            newState = ModBlocks.TAINTED_WHITE_CATALYST.get().m_49966_();
        } else if (base.m_60734_() == Blocks.f_50440_
                || base.m_204336_(FORGE_GRASS_BLOCKS)
                || ImmersiveWeatheringTaintedCompat.isIwGrassLike(base)) {
            newState = ModBlocks.TAINTED_WHITE_GRASS.get().m_49966_();
        }

        if (newState != null) {
            if (!level.f_46443_) {
                // Sets the default state of the chosen block, with flag 3.
                level.m_7731_(pos, newState, 3);
                level.m_5594_(null, pos, ModSounds.TAINTED_HORROR_GRASS_PLACE.get(), SoundSource.BLOCKS, 1.0f, 1.0f);
                // Takes one seed per conversion, and only on the branch that changed the block.
                pContext.m_43722_().m_41774_(1);
            }
            return InteractionResult.m_19078_(level.f_46443_);
        }
        return InteractionResult.PASS;
    }
}
