/*
 * Lobs shock grenades at the drone's current target while that target is alive and attackable.
 * Each tick it counts ticks of line of sight, paths closer when farther than 8 blocks, stops
 * otherwise, and keeps looking at the target. A tick counter fires once it reaches attackInterval
 * with the target visible. performGrenadeAttack builds the projectile, aims it with an upward
 * bias, plays a sound and adds it to the level.
 */
package net.syrero.furmutage.ai.eugc_drone_ai;

import java.util.EnumSet;

import net.syrero.furmutage.entity.custom.THUDRSCIDroneEntity;
import net.syrero.furmutage.entity.projectiles.THUDRSCIShockGrenadeProjectile;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;

public class DroneGrenadeAttackGoal extends Goal {
    private final THUDRSCIDroneEntity drone;
    private final double speedModifier;
    private final int attackInterval;
    /**
     * Counts up from 0. If the target is out of sight when the interval is reached, the counter
     * keeps growing and the next tick with sight fires at once.
     */
    private int attackTime = 0;
    private int seeTime = 0;

    public DroneGrenadeAttackGoal(THUDRSCIDroneEntity drone, double speedModifier, int attackInterval) {
        this.drone = drone;
        this.speedModifier = speedModifier;
        this.attackInterval = attackInterval;
        this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        LivingEntity target = this.drone.m_5448_();
        return target != null && target.m_6084_() && this.drone.m_6779_(target);
    }

    @Override
    public boolean m_8045_() {
        // The goal also stays active while a path is still being followed after the target is
        // lost.
        return this.m_8036_() || !this.drone.m_21573_().m_26571_();
    }

    @Override
    public void m_8056_() {
        this.attackTime = 0;
        this.seeTime = 0;
    }

    @Override
    public void m_8041_() {
        this.seeTime = 0;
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

        // This is a squared distance, so 64 means 8 blocks.
        if (distanceToTarget > 64.0D) {
            this.drone.m_21573_().m_5624_(target, this.speedModifier);
        } else {
            this.drone.m_21573_().m_26573_();
        }

        this.drone.m_21563_().m_24960_(target, 30.0F, 30.0F);

        this.attackTime++;

        if (this.attackTime >= this.attackInterval && canSee) {
            this.performGrenadeAttack(target);
            this.attackTime = 0;
        }
    }

    protected void performGrenadeAttack(LivingEntity target) {

        THUDRSCIShockGrenadeProjectile grenade = new THUDRSCIShockGrenadeProjectile(this.drone.m_9236_(), this.drone);

        // Расчет направления с учетом вертикального смещения
        double deltaX = target.m_20185_() - this.drone.m_20185_();
        // The aim point is a third of the target's height above its feet, measured from the
        // grenade's spawn height.
        double deltaY = target.m_20227_(0.3333333333333333D) - grenade.m_20186_();
        double deltaZ = target.m_20189_() - this.drone.m_20189_();

        // Расчет горизонтальной дистанции
        double horizontalDistance = Math.sqrt(deltaX * deltaX + deltaZ * deltaZ);

        // Добавляем небольшое вертикальное отклонение
        deltaY += horizontalDistance * 0.2F;

        // Запускаем гранату с силой 0.8
        float velocity = 0.8F;

        // Inaccuracy shrinks with difficulty: 14 on peaceful, 10 on easy, 6 on normal, 2 on hard.
        // The earlier 0.2 × horizontal distance lifts the aim, e.g. a target 10 blocks away raises
        // it by 2.
        grenade.m_6686_(deltaX, deltaY, deltaZ, velocity, 14 - this.drone.m_9236_().m_46791_().m_19028_() * 4);


        // A random factor gives a pitch between about 0.83 and 1.25.
        this.drone.m_5496_(SoundEvents.f_12437_, 0.5F, 1.0F / (this.drone.m_217043_().m_188501_() * 0.4F + 0.8F));


        // The grenade is added to the level only after its velocity is set.
        this.drone.m_9236_().m_7967_(grenade);
    }
}
