// Stand-in for Minecraft's tempt goal: follows the nearest player within 10 blocks who holds an
// item of the ingredient in either hand, stopping close by.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.Ingredient;

public class TemptGoal extends Goal {
    protected final PathfinderMob mob;
    private final double speedModifier;
    protected Player player;
    private int calmDown;
    private boolean isRunning;
    private final Ingredient items;
    private final boolean canScare;

    public TemptGoal(PathfinderMob mob, double speed, Ingredient items, boolean canScare) {
        this.mob = mob;
        this.speedModifier = speed;
        this.items = items;
        this.canScare = canScare;
        setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    private boolean shouldFollow(Player p) {
        return items.test(p.getMainHandItem()) || items.test(p.getOffhandItem());
    }

    @Override
    public boolean m_8036_() {
        if (calmDown > 0) {
            --calmDown;
            return false;
        }
        Player best = null;
        double bestDist = 100.0;
        for (Player p : mob.level().players()) {
            if (p.isSpectator() || !p.isAlive() || !shouldFollow(p)) continue;
            double d = p.distanceToSqr(mob);
            if (d < bestDist) {
                bestDist = d;
                best = p;
            }
        }
        player = best;
        return player != null;
    }

    @Override
    public boolean m_8045_() {
        // canScare is never read, so a close player who moves or turns sharply does not end the
        // goal here, as it does in Minecraft.
        return m_8036_();
    }

    @Override
    public void m_8056_() {
        isRunning = true;
    }

    @Override
    public void m_8041_() {
        player = null;
        mob.getNavigation().stop();
        calmDown = reducedTickDelay(100);
        isRunning = false;
    }

    @Override
    public void m_8037_() {
        if (player == null) return;
        mob.getLookControl().setLookAt(player, mob.getMaxHeadYRot() + 20, mob.getMaxHeadXRot());
        if (mob.distanceToSqr(player) < 6.25) mob.getNavigation().stop();
        else mob.getNavigation().moveTo(player, speedModifier);
    }

    public boolean isRunning() {
        return isRunning;
    }
}
