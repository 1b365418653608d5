package net.syrero.furmutage.util;

import net.ltxprogrammer.changed.entity.latex.LatexType;
import net.ltxprogrammer.changed.entity.variant.TransfurVariant;
import net.ltxprogrammer.changed.init.ChangedFluids;
import net.ltxprogrammer.changed.init.ChangedLatexTypes;
import net.ltxprogrammer.changed.init.ChangedTags;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.fluids.FluidType;

/**
 * Decides white latex swimming by three checks in order: the entity's latex type, its own
 * entity-type tag, then the tag on its transfur variant's entity type.
 */
public final class WhiteLatexSwimmerHelper {

    private WhiteLatexSwimmerHelper() {}

    /**
     * True if given entity is a white latex swimmer.
     */
    public static boolean isWhiteLatexSwimmer(LivingEntity entity) {
        if (LatexType.getEntityLatexType(entity) == ChangedLatexTypes.WHITE_LATEX.get()) {
            return true;
        }
        if (entity.m_6095_().m_204039_(ChangedTags.EntityTypes.WHITE_LATEX_SWIMMING)) {
            return true;
        }
        // Entities without a transfur variant get null here, and the method returns false.
        TransfurVariant<?> variant = TransfurVariant.getEntityVariant(entity);
        return variant != null && variant.getEntityType().m_204039_(ChangedTags.EntityTypes.WHITE_LATEX_SWIMMING);
    }

    /**
     * True if entity eye or body is in white latex fluid.
     */
    public static boolean isInWhiteLatexFluid(LivingEntity entity) {
        FluidType fluid = ChangedFluids.WHITE_LATEX_FLUID.get();
        // Either check alone is enough, so being only partly in the fluid still counts.
        return entity.isEyeInFluidType(fluid) || entity.isInFluidType(fluid);
    }

    /**
     * True if given entity is a white latex swimmer in white latex fluid.
     */
    public static boolean isSwimmerInWhiteLatexFluid(LivingEntity entity) {
        return isWhiteLatexSwimmer(entity) && isInWhiteLatexFluid(entity);
    }
}
