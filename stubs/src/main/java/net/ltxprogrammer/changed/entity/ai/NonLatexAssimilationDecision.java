// Stand-in for Changed's non-latex assimilation decision: an assimilated (non-latex) mob's hit on
// a victim, with the variant it spreads and its progress.
package net.ltxprogrammer.changed.entity.ai;

import net.ltxprogrammer.changed.entity.TransfurContext;
import net.ltxprogrammer.changed.entity.variant.TransfurVariant;

public class NonLatexAssimilationDecision<T> {
    private final TransfurVariant<?> variant;
    private final TransfurContext context;
    private final float transfurProgress;

    public NonLatexAssimilationDecision(TransfurVariant<?> variant, TransfurContext context, float transfurProgress) {
        this.variant = variant;
        this.context = context;
        this.transfurProgress = transfurProgress;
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

    public NonLatexAssimilationDecision<T> withTransfurProgress(float progress) {
        return new NonLatexAssimilationDecision<>(variant, context, progress);
    }
}
