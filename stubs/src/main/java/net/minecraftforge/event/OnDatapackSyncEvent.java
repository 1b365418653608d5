// Stand-in for Forge's datapack sync event: posted when data is (re)sent to players; one player
// when one joins, all of them after a reload.
package net.minecraftforge.event;

import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.eventbus.api.Event;

public class OnDatapackSyncEvent extends Event {
    private final List<ServerPlayer> players;
    private final ServerPlayer player;

    public OnDatapackSyncEvent(List<ServerPlayer> players, ServerPlayer player) {
        this.players = List.copyOf(players);
        this.player = player;
    }

    /** The joining player, or null when every player is synced. */
    public ServerPlayer getPlayer() {
        return player;
    }

    public List<ServerPlayer> getPlayers() {
        return players;
    }
}
