/*
 * Decides whether a wasteland aquatic spot may also hold a tropical fish, and gives spawned fish a
 * random look using only four gray dye colors. applyRandomGrayscaleVariant packs its random choice
 * into one int and writes it to the fish's entity data.
 */
package net.syrero.furmutage.util;

import net.syrero.furmutage.event.ChangedOceanWastelandSpawnEvents;
import net.syrero.furmutage.mixins.TropicalFishEntityDataAccessor;
import net.minecraft.core.BlockPos;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.animal.TropicalFish;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.material.FluidState;

/**
 * Spawn checks and grayscale variants for tropical fish in wasteland waters.
 */
public final class WastelandTropicalFishHelper {

    /**
     * The base and pattern colors are each picked from this array on their own, so they can match.
     */
    private static final DyeColor[] GRAYSCALE = {
            DyeColor.BLACK, DyeColor.WHITE, DyeColor.GRAY, DyeColor.LIGHT_GRAY
    };

    private static final TropicalFish.Pattern[] PATTERNS = TropicalFish.Pattern.values();

    private WastelandTropicalFishHelper() {}

    public static boolean canSpawnInWastelandWater(ServerLevelAccessor world, BlockPos pos, RandomSource random) {
        if (!ChangedOceanWastelandSpawnEvents.canSpawnWastelandAquaticAt(world, pos, random)) {
            return false;
        }
        // On top of the shared wasteland rule, pos itself must hold fluid in tag f_13131_.
        if (!world.m_6425_(pos).m_205070_(FluidTags.f_13131_)) {
            return false;
        }
        // The block above must also hold that fluid or pass m_60795_; any other block above
        // rejects the spot.
        FluidState above = world.m_6425_(pos.m_7494_());
        return above.m_205070_(FluidTags.f_13131_) || world.m_8055_(pos.m_7494_()).m_60795_();
    }

    public static void applyRandomGrayscaleVariant(TropicalFish fish, RandomSource random) {
        TropicalFish.Pattern pattern = PATTERNS[random.m_188503_(PATTERNS.length)];
        DyeColor base = GRAYSCALE[random.m_188503_(GRAYSCALE.length)];
        DyeColor patternColor = GRAYSCALE[random.m_188503_(GRAYSCALE.length)];
        fish.m_20088_().m_135381_(
                TropicalFishEntityDataAccessor.furmutage$variantDataId(),
                packVariant(pattern, base, patternColor));
    }

    /**
     * The pattern value takes the low 16 bits, the base color bits 16 to 23 and the pattern color
     * bits 24 to 31, so values 2, 7 and 8 would pack to 0x08070002.
     */
    private static int packVariant(TropicalFish.Pattern pattern, DyeColor baseColor, DyeColor patternColor) {
        return (pattern.m_262435_() & 0xFFFF)
                | ((baseColor.m_41060_() & 0xFF) << 16)
                | ((patternColor.m_41060_() & 0xFF) << 24);
    }
}
