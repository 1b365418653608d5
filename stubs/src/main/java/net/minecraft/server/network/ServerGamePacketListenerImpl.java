// Stand-in for Minecraft's server side of a player's connection. The stand-in client shares the
// server's objects, so a sent packet has nothing to carry over; it is kept in order for the host.
package net.minecraft.server.network;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.protocol.Packet;
import net.minecraft.server.level.ServerPlayer;

public class ServerGamePacketListenerImpl {
    public final ServerPlayer player;
    /** The packets sent to this player's client, oldest first. */
    public final List<Packet<?>> sent = new ArrayList<>();

    public ServerGamePacketListenerImpl(ServerPlayer player) {
        this.player = player;
    }

    public void send(Packet<?> packet) {
        sent.add(packet);
    }

    public void m_9829_(Packet<?> packet) {
        send(packet);
    }
}
