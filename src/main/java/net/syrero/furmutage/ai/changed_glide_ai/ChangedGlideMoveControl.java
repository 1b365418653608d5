package net.syrero.furmutage.ai.changed_glide_ai;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.control.MoveControl;

/**
 * A move control that never pushes the mob itself: every tick it zeroes the two inputs set by
 * m_21567_ and m_21564_, and while a MOVE_TO target is pending it only watches for arrival.
 */
public class ChangedGlideMoveControl extends MoveControl {
    private final Mob mob;

    public ChangedGlideMoveControl(Mob mob) {
        super(mob);
        this.mob = mob;
    }

    @Override
    public void m_8126_() {
        if (this.f_24981_ != Operation.MOVE_TO) {
            this.mob.m_21567_(0.0F);
            this.mob.m_21564_(0.0F);
            return;
        }

        double dx = this.f_24975_ - this.mob.m_20185_();
        double dy = this.f_24976_ - this.mob.m_20186_();
        double dz = this.f_24977_ - this.mob.m_20189_();
        // 0.04 is 0.2 squared, so the operation becomes WAIT once the mob is within 0.2 blocks of
        // the target.
        if (dx * dx + dy * dy + dz * dz < 0.04D) {
            this.f_24981_ = Operation.WAIT;
        }

        this.mob.m_21567_(0.0F);
        this.mob.m_21564_(0.0F);
    }
}
