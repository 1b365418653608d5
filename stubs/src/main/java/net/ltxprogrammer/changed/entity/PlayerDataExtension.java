// Stand-in for Changed's per-player extension (the real one is mixed into Player): the player's
// current mover. The stand-in keeps the state in a weak map keyed by player.
package net.ltxprogrammer.changed.entity;

import java.util.Map;
import java.util.WeakHashMap;

public interface PlayerDataExtension {
    Map<Object, PlayerMover<?>> MOVERS = new WeakHashMap<>();

    default PlayerMover<?> getPlayerMover() {
        return MOVERS.get(this);
    }

    default void setPlayerMover(PlayerMover<?> mover) {
        if (mover == null) MOVERS.remove(this);
        else MOVERS.put(this, mover);
    }

    default void setPlayerMoverType(PlayerMover<?> type) {
        setPlayerMover(type);
    }

    default boolean isPlayerMover(PlayerMover<?> type) {
        return MOVERS.get(this) == type;
    }
}
