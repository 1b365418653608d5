// Stand-in for Minecraft's animation state: whether a client animation runs and since which tick.
package net.minecraft.world.entity;

public class AnimationState {
    private static final long STOPPED = Long.MAX_VALUE;
    private long lastTime = STOPPED;
    private long accumulatedTime;

    public void start(int tickCount) {
        m_216977_(tickCount);
    }

    public void m_216977_(int tickCount) {
        lastTime = tickCount * 1000L / 20L;
        accumulatedTime = 0L;
    }

    public void startIfStopped(int tickCount) {
        m_216982_(tickCount);
    }

    public void m_216982_(int tickCount) {
        if (!isStarted()) start(tickCount);
    }

    public void stop() {
        m_216973_();
    }

    public void m_216973_() {
        lastTime = STOPPED;
    }

    public boolean isStarted() {
        return m_216984_();
    }

    public boolean m_216984_() {
        return lastTime != STOPPED;
    }

    public void updateTime(float ageInTicks, float speed) {
        if (isStarted()) {
            long now = (long) (ageInTicks * 50.0F);
            accumulatedTime += (long) ((now - lastTime) * speed);
            lastTime = now;
        }
    }

    public long getAccumulatedTime() {
        return accumulatedTime;
    }
}
