// Stand-in for Minecraft's Ghast: the ghast.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.FlyingMob;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class Ghast extends FlyingMob {
    public Ghast(EntityType<? extends Ghast> type, Level level) {
        super(type, level);
        f_21342_ = new StraightFlightControl(this, 0.02);
    }

    /** Now and then picks a point up to 16 blocks away in each direction and floats there. */
    static class RandomFloatAroundGoal extends net.minecraft.world.entity.ai.goal.Goal {
        private final Ghast ghast;

        RandomFloatAroundGoal(Ghast ghast) {
            this.ghast = ghast;
            setFlags(java.util.EnumSet.of(Flag.MOVE));
        }

        @Override
        public boolean m_8036_() {
            net.minecraft.world.entity.ai.control.MoveControl control = ghast.getMoveControl();
            if (!control.hasWanted()) return true;
            double dx = control.getWantedX() - ghast.getX(), dy = control.getWantedY() - ghast.getY(), dz = control.getWantedZ() - ghast.getZ();
            double d2 = dx * dx + dy * dy + dz * dz;
            return d2 < 1.0 || d2 > 3600.0;
        }

        @Override
        public boolean m_8045_() {
            return false;
        }

        @Override
        public void m_8056_() {
            net.minecraft.util.RandomSource random = ghast.getRandom();
            ghast.getMoveControl().setWantedPosition(ghast.getX() + (random.nextFloat() * 2.0F - 1.0F) * 16.0F,
                    ghast.getY() + (random.nextFloat() * 2.0F - 1.0F) * 16.0F,
                    ghast.getZ() + (random.nextFloat() * 2.0F - 1.0F) * 16.0F, 1.0);
        }
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes().add(Attributes.MAX_HEALTH, 10.0).add(Attributes.FOLLOW_RANGE, 100.0);
    }

    public static AttributeSupplier.Builder m_32752_() {
        return createAttributes();
    }

    /** Shoots fireballs at its target; takes players as targets. */
    @Override
    protected void m_8099_() {
        goalSelector.addGoal(5, new RandomFloatAroundGoal(this));
        // Minecraft also has a goal that turns the ghast to face its target or its flight
        // direction; there is none here.
        goalSelector.addGoal(7, new ShootFireballGoal(this));
        // There is no target filter here; Minecraft's ghast only takes players within 4 blocks of
        // its own height.
        targetSelector.addGoal(1, new net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal<>(this,
                net.minecraft.world.entity.player.Player.class, 10, true, false, null));
    }

    /**
     * While its target is in sight within 64 blocks the ghast charges (its face shows it from the
     * 10th tick); at 20 it shoots a large fireball of its explosion power from its front toward the
     * target, then rests 40 ticks.
     */
    static class ShootFireballGoal extends net.minecraft.world.entity.ai.goal.Goal {
        private final Ghast ghast;
        private int chargeTime;

        ShootFireballGoal(Ghast ghast) {
            this.ghast = ghast;
        }

        @Override
        public boolean m_8036_() {
            return ghast.getTarget() != null && ghast.getTarget().isAlive();
        }

        @Override
        public void m_8056_() {
            chargeTime = 0;
        }

        @Override
        public void m_8041_() {
            ghast.setCharging(false);
        }

        @Override
        public boolean m_183429_() {
            return true;
        }

        @Override
        public void m_8037_() {
            net.minecraft.world.entity.LivingEntity target = ghast.getTarget();
            if (target == null) return;
            if (target.distanceToSqr(ghast) < 64.0 * 64.0 && ghast.getSensing().hasLineOfSight(target)) {
                ++chargeTime;
                // Minecraft plays a warning sound at the 10th tick and a shooting sound here; the
                // stub is silent.
                if (chargeTime == 20) {
                    double dx = target.getX() - ghast.getX();
                    double dy = target.getY(0.5) - (0.5 + ghast.getY(0.5));
                    double dz = target.getZ() - ghast.getZ();
                    double len = Math.max(1.0E-4, Math.sqrt(dx * dx + dz * dz));
                    // Minecraft offsets both the spawn point and the aim 4 blocks along the
                    // direction the ghast faces, not toward the target.
                    net.minecraft.world.entity.projectile.LargeFireball fireball = new net.minecraft.world.entity.projectile.LargeFireball(
                            ghast.level(), ghast, dx, dy, dz, ghast.getExplosionPower());
                    // Shot from the ghast's front (2 blocks out toward the target), clear of its body.
                    fireball.setPos(ghast.getX() + dx / len * 2.0, ghast.getY(0.5) + 0.5, ghast.getZ() + dz / len * 2.0);
                    ghast.level().addFreshEntity(fireball);
                    chargeTime = -40;
                }
            } else if (chargeTime > 0) {
                --chargeTime;
            }
            ghast.setCharging(chargeTime > 10);
        }
    }

    private int explosionPower = 1;
    private boolean charging;

    /** Whether the ghast is about to shoot (its face shows it). */
    public boolean isCharging() {
        return m_32756_();
    }

    public boolean m_32756_() {
        return charging;
    }

    public void setCharging(boolean charging) {
        m_32758_(charging);
    }

    public void m_32758_(boolean charging) {
        this.charging = charging;
    }

    /** The power of this ghast's fireballs' explosions (saved as ExplosionPower). */
    public int getExplosionPower() {
        return m_32751_();
    }

    public int m_32751_() {
        return explosionPower;
    }

    @Override
    protected void addAdditionalSaveData(net.minecraft.nbt.CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        tag.putByte("ExplosionPower", (byte) explosionPower);
    }

    @Override
    protected void readAdditionalSaveData(net.minecraft.nbt.CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        if (tag.contains("ExplosionPower")) explosionPower = tag.getByte("ExplosionPower");
    }
}
