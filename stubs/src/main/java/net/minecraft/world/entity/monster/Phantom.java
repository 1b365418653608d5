// Stand-in for Minecraft's Phantom: the phantom, flying straight and swooping at players.
package net.minecraft.world.entity.monster;

import java.util.EnumSet;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.FlyingMob;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Phantom extends FlyingMob {
    public Phantom(EntityType<? extends Phantom> type, Level level) {
        super(type, level);
        f_21342_ = new StraightFlightControl(this, 0.1);
    }

    /** Swoops at its target, a player. */
    @Override
    protected void m_8099_() {
        goalSelector.addGoal(1, new SwoopGoal(this));
        targetSelector.addGoal(1, new NearestAttackableTargetGoal<>(this, Player.class, 10, true, false, null));
    }

    /** Flies at its target and bites it once in reach, then climbs away for a second before the next swoop. */
    static class SwoopGoal extends Goal {
        private final Phantom phantom;
        private int climb;

        SwoopGoal(Phantom phantom) {
            this.phantom = phantom;
            setFlags(EnumSet.of(Flag.MOVE));
        }

        @Override
        public boolean canUse() {
            return phantom.getTarget() != null && phantom.getTarget().isAlive();
        }

        /**
         * The game's phantom circles a point and swoops from there; this one flies straight at the
         * target, bites within 2 blocks (squared distance 4) and climbs to 8 above it for 20
         * ticks.
         */
        @Override
        public void tick() {
            LivingEntity target = phantom.getTarget();
            if (climb > 0) {
                climb--;
                phantom.getMoveControl().setWantedPosition(phantom.getX(), target.getY() + 8.0, phantom.getZ(), 1.0);
            } else if (phantom.distanceToSqr(target) < 4.0) {
                phantom.doHurtTarget(target);
                climb = 20;
            } else {
                phantom.getMoveControl().setWantedPosition(target.getX(), target.getY() + 0.5, target.getZ(), 1.0);
            }
        }
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes().add(Attributes.ATTACK_DAMAGE, 6.0);
    }
}
