// Stand-in for Minecraft's network packet: a message between the server and a client.
package net.minecraft.network.protocol;

public interface Packet<T> {
}
