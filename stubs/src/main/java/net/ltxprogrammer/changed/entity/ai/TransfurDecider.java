// Stand-in for Changed's transfur decider: what an assimilated mob's hit makes of the target it
// attacks.
package net.ltxprogrammer.changed.entity.ai;

import java.util.function.Supplier;

import net.ltxprogrammer.changed.entity.TransfurCause;
import net.ltxprogrammer.changed.entity.TransfurContext;
import net.ltxprogrammer.changed.entity.variant.TransfurVariant;
import net.minecraft.world.entity.LivingEntity;

@FunctionalInterface
public interface TransfurDecider<T> {
    LatexAssimilationDecision<?> decide(T assimilated, LivingEntity target);

    /** Every hit is a weak absorption into {@code variant} with {@code progress}. */
    static <T> TransfurDecider<T> simpleMobDecider(Supplier<? extends TransfurVariant<?>> variant, float progress) {
        return (assimilated, target) -> LatexAssimilationDecision.weakAbsorption(variant.get(),
                TransfurContext.hazard(TransfurCause.GRAB_REPLICATE), progress);
    }
}
