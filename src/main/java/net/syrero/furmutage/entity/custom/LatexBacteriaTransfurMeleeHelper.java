/*
 * Wraps this mob's fixed melee settings for InfectedLatexMeleeHelper: the phage variant chosen at
 * construction, a GRAB_REPLICATE hazard context, 4.0, and the per-hit progress constant from
 * LatexBacteriaAttributes.
 */
package net.syrero.furmutage.entity.custom;

import net.ltxprogrammer.changed.entity.TransfurCause;
import net.ltxprogrammer.changed.entity.TransfurContext;
import net.minecraft.world.entity.Entity;

public final class LatexBacteriaTransfurMeleeHelper {
	private LatexBacteriaTransfurMeleeHelper() {
	}

	public static boolean doHurtTarget(LatexBacteriaEntity mob, Entity target) {
		return InfectedLatexMeleeHelper.doHurtTarget(
			mob,
			target,
			mob.getTargetPhageVariant(),
			TransfurContext.hazard(TransfurCause.GRAB_REPLICATE),
			4.0,
			LatexBacteriaAttributes.TRANSFUR_PROGRESS_PER_MELEE_HIT);
	}
}
