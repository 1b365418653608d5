/*
 * Takes over the exoskeleton's movement in water and falls back to the standard MoveControl on
 * land. Each tick it first calls updateAquaticSwimming. In water it then lifts the exoskeleton
 * toward a target above it and stops when a MOVE_TO path is done. It turns toward the wanted
 * position by at most 90 degrees and adds velocity scaled by a blend of the current speed and the
 * swim speed.
 */
package net.syrero.furmutage.entity.ai;

import net.syrero.furmutage.entity.custom.RogueExoskeletonEntity;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraftforge.common.ForgeMod;

public class RogueExoskeletonAquaticMoveControl extends MoveControl {
    private final RogueExoskeletonEntity exoskeleton;

    public RogueExoskeletonAquaticMoveControl(RogueExoskeletonEntity exoskeleton) {
        super(exoskeleton);
        this.exoskeleton = exoskeleton;
    }

    @Override
    public void m_8126_() {
        exoskeleton.updateAquaticSwimming();

        LivingEntity target = exoskeleton.m_5448_();
        if(exoskeleton.m_20069_()) {
            // A target above adds 0.04 upward and 0.02 along the horizontal unit vector toward it;
            // with no horizontal offset, the whole nudge is skipped to avoid dividing by zero.
            if(target != null && target.m_20186_() > exoskeleton.m_20186_()) {
                double dx = target.m_20185_() - exoskeleton.m_20185_();
                double dz = target.m_20189_() - exoskeleton.m_20189_();
                double horizontalDist = Math.sqrt(dx * dx + dz * dz);
                if(horizontalDist > 0.0D) {
                    exoskeleton.m_20256_(exoskeleton.m_20184_().m_82520_(
                            dx / horizontalDist * 0.02D,
                            0.04D,
                            dz / horizontalDist * 0.02D));
                }
            }

            if(this.f_24981_ == MoveControl.Operation.MOVE_TO) {
                PathNavigation navigation = exoskeleton.m_21573_();
                if(navigation.m_26571_()) {
                    exoskeleton.m_7910_(0.0F);
                    return;
                }
            }

            double dx = this.f_24975_ - exoskeleton.m_20185_();
            double dy = this.f_24976_ - exoskeleton.m_20186_();
            double dz = this.f_24977_ - exoskeleton.m_20189_();
            double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);
            // Only dy is normalised; dx and dz stay in blocks for the horizontal push below.
            dy = dy / dist;
            float yRot = (float) (Mth.m_14136_(dz, dx) * (double) (180F / (float) Math.PI)) - 90.0F;
            exoskeleton.m_146922_(this.m_24991_(exoskeleton.m_146908_(), yRot, 90.0F));
            exoskeleton.f_20883_ = exoskeleton.m_146908_();

            float swimSpeed = (float) (this.f_24978_ * getSwimSpeedAttribute());
            // Moves 12.5% of the way from the current speed toward the swim speed: a current speed
            // of 0.2 and a target of 1.0 give 0.3.
            float speed = Mth.m_14179_(0.125F, exoskeleton.m_6113_(), swimSpeed);
            exoskeleton.m_7910_(speed * WATER_STEP_HEIGHT_SCALE);
            exoskeleton.m_20256_(exoskeleton.m_20184_().m_82520_(
                    speed * dx * 0.005D,
                    speed * dy * 0.1D,
                    speed * dz * 0.005D));
            return;
        }

        super.m_8126_();
    }

    private static final float WATER_STEP_HEIGHT_SCALE = 1.05F;

    private double getSwimSpeedAttribute() {
        Attribute swimSpeed = ForgeMod.SWIM_SPEED.get();
        // Uses 1.0 when the registry object yields no attribute.
        return swimSpeed != null ? exoskeleton.m_21133_(swimSpeed) : 1.0D;
    }
}
