// Stand-in for Changed's immediate transfur decision: turn the target now, whatever its progress.
package net.ltxprogrammer.changed.entity.ai;

import net.ltxprogrammer.changed.entity.TransfurContext;
import net.ltxprogrammer.changed.entity.variant.TransfurVariant;

public record ImmediateTransfurDecision<T>(TransfurVariant<?> variant, TransfurContext context) {
}
