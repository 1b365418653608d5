// Stand-in for Minecraft's ground navigation: walking paths with door and fence flags.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class GroundPathNavigation extends PathNavigation {
    public GroundPathNavigation(Mob mob, Level level) {
        super(mob, level);
    }

    public void setCanOpenDoors(boolean value) {
        m_26477_(value);
    }

    /**
     * With no node evaluator set, the flag is dropped. Minecraft's ground navigation always builds
     * one with its path finder.
     */
    public void m_26477_(boolean value) {
        if (f_26508_ != null) f_26508_.m_77355_(value);
    }

    public boolean canOpenDoors() {
        return f_26508_ != null && f_26508_.canOpenDoors();
    }

    public void setCanPassDoors(boolean value) {
        if (f_26508_ != null) f_26508_.m_77351_(value);
    }

    public void setCanWalkOverFences(boolean value) {
        m_148214_(value);
    }

    public void m_148214_(boolean value) {
        if (f_26508_ != null) f_26508_.m_254850_(value);
    }
}
