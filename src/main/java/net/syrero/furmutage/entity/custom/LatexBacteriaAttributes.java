/*
 * Holds the transfur progress amount that LatexBacteriaTransfurMeleeHelper passes on for each
 * melee hit.
 */
package net.syrero.furmutage.entity.custom;

public final class LatexBacteriaAttributes {
	public static final float TRANSFUR_PROGRESS_PER_MELEE_HIT = 2.0F;

	private LatexBacteriaAttributes() {
	}
}
