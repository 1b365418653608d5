// Stand-in for Changed's entity helpers.
package net.ltxprogrammer.changed.util;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public final class EntityUtil {
    private EntityUtil() {
    }

    public static Player playerOrNull(Entity entity) {
        return entity instanceof Player p ? p : null;
    }
}
