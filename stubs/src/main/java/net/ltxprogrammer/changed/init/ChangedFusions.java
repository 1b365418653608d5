// Stand-in for Changed's fusions: which form two latex forms (or a form and a kind of mob) fuse
// into. Fusions are registered in pairs (order does not matter); the queries give every form the
// pair fuses into. Changed's own forms register none here.
package net.ltxprogrammer.changed.init;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import net.ltxprogrammer.changed.entity.variant.TransfurVariant;
import net.minecraft.world.entity.LivingEntity;

public final class ChangedFusions {
    public static final ChangedFusions INSTANCE = new ChangedFusions();

    private record VariantFusion(TransfurVariant<?> first, TransfurVariant<?> second, TransfurVariant<?> result) {
    }

    private record MobFusion(TransfurVariant<?> variant, Class<? extends LivingEntity> mob, TransfurVariant<?> result) {
    }

    private final List<VariantFusion> variantFusions = new ArrayList<>();
    private final List<MobFusion> mobFusions = new ArrayList<>();

    private ChangedFusions() {
    }

    public synchronized void registerFusion(TransfurVariant<?> first, TransfurVariant<?> second, TransfurVariant<?> result) {
        variantFusions.add(new VariantFusion(first, second, result));
    }

    public synchronized void registerFusion(TransfurVariant<?> variant, Class<? extends LivingEntity> mob, TransfurVariant<?> result) {
        mobFusions.add(new MobFusion(variant, mob, result));
    }

    /** The forms {@code a} and {@code b} fuse into. */
    public synchronized Stream<TransfurVariant<?>> getFusionsFor(TransfurVariant<?> a, TransfurVariant<?> b) {
        List<TransfurVariant<?>> out = new ArrayList<>();
        for (VariantFusion f : variantFusions) {
            if ((f.first() == a && f.second() == b) || (f.first() == b && f.second() == a)) out.add(f.result());
        }
        return out.stream();
    }

    /** The forms {@code variant} fuses into with a mob of class {@code mob} (or a subclass of a registered one). */
    public synchronized Stream<TransfurVariant<?>> getFusionsFor(TransfurVariant<?> variant, Class<? extends LivingEntity> mob) {
        List<TransfurVariant<?>> out = new ArrayList<>();
        for (MobFusion f : mobFusions) {
            if (f.variant() == variant && mob != null && f.mob().isAssignableFrom(mob)) out.add(f.result());
        }
        return out.stream();
    }
}
