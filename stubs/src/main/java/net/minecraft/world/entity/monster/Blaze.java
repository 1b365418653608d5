// Stand-in for Minecraft's Blaze: the blaze.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Blaze extends Monster {
    public Blaze(EntityType<? extends Blaze> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes().add(Attributes.ATTACK_DAMAGE, 6.0).add(Attributes.MOVEMENT_SPEED, 0.23).add(Attributes.FOLLOW_RANGE, 48.0);
    }

    public static AttributeSupplier.Builder m_32238_() {
        return createAttributes();
    }

    /**
     * Up close (within 2 blocks) the blaze strikes its target every 20 ticks; farther off, while it
     * sees the target within its follow range, it shoots bursts of three small fireballs (60 ticks
     * to warm up, 6 between shots, 100 after a burst); out of sight it moves toward the target.
     */
    static class BlazeAttackGoal extends net.minecraft.world.entity.ai.goal.Goal {
        private final Blaze blaze;
        private int attackStep;
        private int attackTime;

        BlazeAttackGoal(Blaze blaze) {
            this.blaze = blaze;
            setFlags(java.util.EnumSet.of(Flag.MOVE, Flag.LOOK));
        }

        @Override
        public boolean m_8036_() {
            return blaze.getTarget() != null && blaze.getTarget().isAlive();
        }

        @Override
        public void m_8056_() {
            attackStep = 0;
        }

        @Override
        public boolean m_183429_() {
            return true;
        }

        @Override
        public void m_8037_() {
            net.minecraft.world.entity.LivingEntity target = blaze.getTarget();
            if (target == null) return;
            --attackTime;
            double distSqr = blaze.distanceToSqr(target);
            boolean sees = blaze.getSensing().hasLineOfSight(target);
            double range = blaze.getAttributeValue(Attributes.FOLLOW_RANGE);
            if (distSqr < 4.0) {
                // Unlike Minecraft's blaze, which does nothing this tick without line of sight,
                // the stub still moves toward an unseen close target.
                if (sees && attackTime <= 0) {
                    attackTime = 20;
                    blaze.doHurtTarget(target);
                }
                blaze.getNavigation().moveTo(target, 1.0);
            } else if (distSqr < range * range && sees) {
                blaze.getNavigation().stop();
                blaze.getLookControl().setLookAt(target, 10.0F, 10.0F);
                if (attackTime <= 0) {
                    ++attackStep;
                    // Minecraft also sets the blaze charged on the first step and clears it after
                    // a burst; the stub keeps no such flag.
                    if (attackStep == 1) {
                        attackTime = 60;
                    } else if (attackStep <= 4) {
                        attackTime = 6;
                    } else {
                        attackTime = 100;
                        attackStep = 0;
                    }
                    if (attackStep > 1) {
                        double dx = target.getX() - blaze.getX();
                        double dy = target.getY(0.5) - blaze.getY(0.5);
                        double dz = target.getZ() - blaze.getZ();
                        // The fireball is aimed straight at the target here; Minecraft adds a
                        // random spread that grows with distance and plays a sound.
                        net.minecraft.world.entity.projectile.SmallFireball fireball =
                                new net.minecraft.world.entity.projectile.SmallFireball(blaze.level(), blaze, dx, dy, dz);
                        fireball.setPos(fireball.getX(), blaze.getY(0.5) + 0.5, fireball.getZ());
                        blaze.level().addFreshEntity(fireball);
                    }
                }
            } else {
                // The stub always paths here; Minecraft's blaze only moves toward a target it lost
                // sight of less than 5 ticks ago.
                blaze.getNavigation().moveTo(target, 1.0);
            }
        }
    }

    @Override
    protected void m_8099_() {
        goalSelector.addGoal(0, new FloatGoal(this));
        goalSelector.addGoal(2, new BlazeAttackGoal(this)); // fireballs from afar, a strike up close
        goalSelector.addGoal(5, new WaterAvoidingRandomStrollGoal(this, 1.0));
        goalSelector.addGoal(7, new RandomLookAroundGoal(this));
        targetSelector.addGoal(1, new HurtByTargetGoal(this));
        targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }
}
