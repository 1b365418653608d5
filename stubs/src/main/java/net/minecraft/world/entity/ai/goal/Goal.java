// Stand-in for Minecraft's AI goal. The SRG-named methods hold the behaviour (the mod overrides
// them); the Mojang names the goal selector calls hand on to them.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.util.Mth;

public abstract class Goal {
    public enum Flag { MOVE, LOOK, JUMP, TARGET }

    private final EnumSet<Flag> flags = EnumSet.noneOf(Flag.class);

    public boolean canUse() {
        return m_8036_();
    }

    /**
     * Minecraft declares canUse abstract; here a goal overriding neither name gets false and never
     * starts.
     */
    public boolean m_8036_() {
        return false;
    }

    public boolean canContinueToUse() {
        return m_8045_();
    }

    public boolean m_8045_() {
        return canUse();
    }

    public boolean isInterruptable() {
        return m_6767_();
    }

    public boolean m_6767_() {
        return true;
    }

    public void start() {
        m_8056_();
    }

    public void m_8056_() {
    }

    public void stop() {
        m_8041_();
    }

    public void m_8041_() {
    }

    public boolean requiresUpdateEveryTick() {
        return m_183429_();
    }

    public boolean m_183429_() {
        return false;
    }

    public void tick() {
        m_8037_();
    }

    public void m_8037_() {
    }

    public void setFlags(EnumSet<Flag> value) {
        m_7021_(value);
    }

    public void m_7021_(EnumSet<Flag> value) {
        flags.clear();
        flags.addAll(value);
    }

    public EnumSet<Flag> getFlags() {
        return flags;
    }

    protected int adjustedTickDelay(int ticks) {
        return m_183277_(ticks);
    }

    protected int m_183277_(int ticks) {
        return requiresUpdateEveryTick() ? ticks : reducedTickDelay(ticks);
    }

    protected static int reducedTickDelay(int ticks) {
        return Mth.positiveCeilDiv(ticks, 2);
    }

    protected static int m_186073_(int ticks) {
        return reducedTickDelay(ticks);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}
