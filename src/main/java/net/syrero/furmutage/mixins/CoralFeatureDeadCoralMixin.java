/*
 * Redirects the registry tag lookup inside CoralFeature's placeCoralBlock. Only while
 * DeadCoralStates.isGenerationActive() is true are two specific tags answered with ModTags dead
 * coral tags from the same registry. Every other call is forwarded with its own tag, so coral
 * placement is unchanged at other times.
 */
package net.syrero.furmutage.mixins;

import java.util.Optional;

import net.syrero.furmutage.util.ModTags;
import net.syrero.furmutage.worldgen.DeadCoralStates;
import net.minecraft.core.DefaultedRegistry;
import net.minecraft.core.HolderSet;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.feature.CoralFeature;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/**
 * Swaps the coral tags for our dead coral tags while dead coral generation is active.
 */
@Mixin(CoralFeature.class)
public abstract class CoralFeatureDeadCoralMixin {

    @Redirect(
            method = "placeCoralBlock",
            at = @At(value = "INVOKE",
                    target = "Lnet/minecraft/core/DefaultedRegistry;getTag(Lnet/minecraft/tags/TagKey;)Ljava/util/Optional;"
            )
    )
    private Optional<HolderSet.Named<Block>> furmutage$redirectCoralTag(DefaultedRegistry<Block> registry, TagKey<Block> tag) {
        if (DeadCoralStates.isGenerationActive()) {
            // Tags are matched by reference, so only these exact TagKey instances are swapped:
            // f_13064_ becomes DEAD_CORALS and f_13052_ becomes DEAD_WALL_CORALS.
            if (tag == BlockTags.f_13064_) {
                return registry.m_203431_(ModTags.Blocks.DEAD_CORALS);
            }
            if (tag == BlockTags.f_13052_) {
                return registry.m_203431_(ModTags.Blocks.DEAD_WALL_CORALS);
            }
        }
        return registry.m_203431_(tag);
    }
}
