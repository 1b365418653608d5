/*
 * Decides whether two living entities can fuse by asking ChangedFusions about their transfur
 * variants and classes.
 */
package net.syrero.furmutage.util;

import net.ltxprogrammer.changed.entity.variant.TransfurVariant;
import net.ltxprogrammer.changed.init.ChangedFusions;
import net.minecraft.world.entity.LivingEntity;

public final class LatexFusionHelper {
    private LatexFusionHelper() {
    }

    public static boolean canFuseTogether(LivingEntity first, LivingEntity second) {
        // Null, identical or dead (m_6084_ false) entities never fuse.
        if (first == null || second == null || first == second || !first.m_6084_() || !second.m_6084_()) {
            return false;
        }

        try {
            TransfurVariant<?> firstVariant = TransfurVariant.getEntityVariant(first);
            TransfurVariant<?> secondVariant = TransfurVariant.getEntityVariant(second);

            // First tries variant with variant, then each entity's variant with the other's class.
            // Any match returns true.
            if (firstVariant != null && secondVariant != null
                    && ChangedFusions.INSTANCE.getFusionsFor(firstVariant, secondVariant).findAny().isPresent()) {
                return true;
            }

            if (firstVariant != null
                    && ChangedFusions.INSTANCE.getFusionsFor(firstVariant, second.getClass()).findAny().isPresent()) {
                return true;
            }

            return secondVariant != null
                    && ChangedFusions.INSTANCE.getFusionsFor(secondVariant, first.getClass()).findAny().isPresent();
        } catch (Throwable ignored) {
            return false;
        }
    }
}
