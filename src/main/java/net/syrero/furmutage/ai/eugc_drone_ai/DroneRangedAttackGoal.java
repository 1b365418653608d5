/*
 * Fires drone bullets at the drone's target, extending the vanilla ranged goal but with its own
 * tick timing and movement. The drone is flagged aggressive while the goal runs, and stop clears
 * that flag and resets the counters. Each tick it counts ticks of sight and holds position once
 * within attackRadius with at least 5 ticks of sight; otherwise it paths toward the target. It
 * keeps looking at the target and counts attackTime down to fire. performRangedAttack aims the
 * bullet the way the grenade goal does, but at a fixed speed of 1.6.
 */
package net.syrero.furmutage.ai.eugc_drone_ai;

import net.syrero.furmutage.entity.custom.THUDRSCIDroneEntity;
import net.syrero.furmutage.entity.projectiles.THUDRSCIDroneBulletProjectile;
import net.syrero.furmutage.sound.ModSounds;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.RangedAttackGoal;

public class DroneRangedAttackGoal extends RangedAttackGoal {
    private final THUDRSCIDroneEntity drone;
    /**
     * -1 means no shot is scheduled; the tick turns any negative value into a fresh delay.
     */
    private int attackTime = -1;
    private final double speedModifier;
    private int seeTime;
    private final int attackIntervalMin;
    private final int attackIntervalMax;
    private final float attackRadius;
    private final float attackRadiusSqr;

    public DroneRangedAttackGoal(THUDRSCIDroneEntity drone, double speedModifier, int attackIntervalMax, float attackRadius) {
        super(drone, speedModifier, attackIntervalMax, attackRadius);
        this.drone = drone;
        this.speedModifier = speedModifier;
        // Both bounds take the same argument, so every computed delay equals attackIntervalMax,
        // e.g. 20 ticks at any distance.
        this.attackIntervalMin = attackIntervalMax;
        this.attackIntervalMax = attackIntervalMax;
        this.attackRadius = attackRadius;
        this.attackRadiusSqr = attackRadius * attackRadius;
    }

    @Override
    public boolean m_8036_() {

        // Only a target is required, since isHoldingProjectile returns true here.
        return this.drone.m_5448_() != null && this.isHoldingProjectile();
    }

    protected boolean isHoldingProjectile() {

        return true;
    }

    @Override
    public boolean m_8045_() {

        return this.m_8036_() || !this.drone.m_21573_().m_26571_();
    }

    @Override
    public void m_8056_() {
        super.m_8056_();

        this.drone.m_21561_(true);
        // Starting at 0 means the first tick's decrement gives -1, which schedules a delay instead
        // of firing at once.
        this.attackTime = 0;
    }

    @Override
    public void m_8041_() {
        super.m_8041_();

        this.drone.m_21561_(false);
        this.seeTime = 0;
        this.attackTime = -1;
    }

    @Override
    public void m_8037_() {
        LivingEntity target = this.drone.m_5448_();
        if (target == null) {
            return;
        }

        double distanceToTarget = this.drone.m_20275_(target.m_20185_(), target.m_20186_(), target.m_20189_());
        boolean canSee = this.drone.m_21574_().m_148306_(target);

        if (canSee) {
            this.seeTime++;
        } else {
            this.seeTime = 0;
        }

        // Compares squared distance to squared radius; e.g. a radius of 15 gives 225.
        if (distanceToTarget <= this.attackRadiusSqr && this.seeTime >= 5) {
            this.drone.m_21573_().m_26573_();
        } else {
            this.drone.m_21573_().m_5624_(target, this.speedModifier);
        }

        this.drone.m_21563_().m_24960_(target, 30.0F, 30.0F);

        --this.attackTime;
        // If the countdown reaches 0 without sight, no shot is fired and attackTime stays 0, so
        // the next decrement goes negative and reschedules.
        if (this.attackTime == 0) {
            if (!canSee) {
                return;
            }

            // distanceRatio is distance over radius, e.g. 7.5 of 15 gives 0.5. It is clamped to
            // the range 0.1 to 1.
            float distanceRatio = (float) Math.sqrt(distanceToTarget) / this.attackRadius;
            float velocity = Mth.m_14036_(distanceRatio, 0.1F, 1.0F);


            this.performRangedAttack(target, velocity);

            this.attackTime = Mth.m_14143_(distanceRatio * (float) (this.attackIntervalMax - this.attackIntervalMin) + (float) this.attackIntervalMin);
        } else if (this.attackTime < 0) {

            // Lerping between the two equal bounds and flooring gives the same attackIntervalMax
            // delay.
            this.attackTime = Mth.m_14107_(Mth.m_14139_(Math.sqrt(distanceToTarget) / this.attackRadius,
                    this.attackIntervalMin, this.attackIntervalMax));
        }
    }

    protected void performRangedAttack(LivingEntity target, float velocity) {

        THUDRSCIDroneBulletProjectile bullet = new THUDRSCIDroneBulletProjectile(this.drone.m_9236_(), this.drone);

        double deltaX = target.m_20185_() - this.drone.m_20185_();
        double deltaY = target.m_20227_(0.3333333333333333D) - bullet.m_20186_();
        double deltaZ = target.m_20189_() - this.drone.m_20189_();
        double horizontalDistance = Math.sqrt(deltaX * deltaX + deltaZ * deltaZ);


        // This is the same upward bias as in the grenade goal: 0.2 of the horizontal distance.
        deltaY += horizontalDistance * 0.2F;

        float bulletVelocity = 1.6F;

        // Difficulty sets the inaccuracy, 14 minus 4 per level, down to 2 on hard.
        bullet.m_6686_(deltaX, deltaY, deltaZ, bulletVelocity, 14 - this.drone.m_9236_().m_46791_().m_19028_() * 4);

        this.drone.m_5496_(ModSounds.EUGC_DRONE_BULLET_THROW.get(), 0.5F, 1.0F / (this.drone.m_217043_().m_188501_() * 0.4F + 0.8F));

        this.drone.m_9236_().m_7967_(bullet);
    }
}
