// Stand-in for Changed's latex assimilation decision: what a latex hit wants to make of its victim
// (the variant, how, with how much progress, and a callback on the result).
package net.ltxprogrammer.changed.entity.ai;

import java.util.function.Consumer;

import net.ltxprogrammer.changed.ability.IAbstractChangedEntity;
import net.ltxprogrammer.changed.entity.TransfurContext;
import net.ltxprogrammer.changed.entity.variant.TransfurVariant;

public class LatexAssimilationDecision<T> {
    public enum Method { REPLICATION, ABSORPTION, WEAK_ABSORPTION }

    private final Method method;
    private final TransfurVariant<?> variant;
    private final TransfurContext context;
    private final float transfurProgress;
    private final Consumer<IAbstractChangedEntity> onTransfur;

    public LatexAssimilationDecision(Method method, TransfurVariant<?> variant, TransfurContext context, float transfurProgress,
                                     Consumer<IAbstractChangedEntity> onTransfur) {
        this.method = method;
        this.variant = variant;
        this.context = context;
        this.transfurProgress = transfurProgress;
        this.onTransfur = onTransfur == null ? e -> { } : onTransfur;
    }

    public static <T> LatexAssimilationDecision<T> weakAbsorption(TransfurVariant<?> variant, TransfurContext context, float progress) {
        return new LatexAssimilationDecision<>(Method.WEAK_ABSORPTION, variant, context, progress, null);
    }

    public static <T> LatexAssimilationDecision<T> weakAbsorption(TransfurVariant<?> variant, TransfurContext context, float progress,
                                                                  Consumer<IAbstractChangedEntity> onTransfur) {
        return new LatexAssimilationDecision<>(Method.WEAK_ABSORPTION, variant, context, progress, onTransfur);
    }

    public static <T> LatexAssimilationDecision<T> replication(TransfurVariant<?> variant, TransfurContext context, float progress) {
        return new LatexAssimilationDecision<>(Method.REPLICATION, variant, context, progress, null);
    }

    public Method method() {
        return method;
    }

    public TransfurVariant<?> variant() {
        return variant;
    }

    public TransfurContext context() {
        return context;
    }

    public float transfurProgress() {
        return transfurProgress;
    }

    public Consumer<IAbstractChangedEntity> onTransfur() {
        return onTransfur;
    }

    public LatexAssimilationDecision<T> withTransfurProgress(float progress) {
        return new LatexAssimilationDecision<>(method, variant, context, progress, onTransfur);
    }

    @Override
    public String toString() {
        return method + " " + variant + " " + transfurProgress;
    }
}
