/*
 * Runs the assimilation seek goal for a phantom, using the variant that
 * InfectedPhantomHelper.getMantaVariant returns for it.
 */
package net.syrero.furmutage.entity.ai;

import net.syrero.furmutage.util.InfectedPhantomHelper;
import net.minecraft.world.entity.monster.Phantom;

public class InfectedPhantomSeekTargetGoal extends AssimilationSeekTargetGoal {
    public InfectedPhantomSeekTargetGoal(Phantom phantom) {
        super(phantom, InfectedPhantomHelper.getMantaVariant(phantom));
    }
}
