// Stand-in for Minecraft's Raider: a raider.
package net.minecraft.world.entity.raid;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.PatrollingMonster;
import net.minecraft.world.level.Level;

public abstract class Raider extends PatrollingMonster {
    private boolean canJoinRaid;

    protected Raider(EntityType<? extends Raider> type, Level level) {
        super(type, level);
    }

    public boolean canJoinRaid() {
        return canJoinRaid;
    }

    /** Whether a raid may recruit this raider (no raids run in the stand-in). */
    public void setCanJoinRaid(boolean value) {
        m_37897_(value);
    }

    public void m_37897_(boolean value) {
        canJoinRaid = value;
    }
}
