// Stand-in for Minecraft's LocalPlayer: the client's own player. In the one-process host it
// mirrors the server player it stands for (position, rotation and open menu are copied on sync).
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player implements net.ltxprogrammer.changed.entity.PlayerDataExtension {
    private final Player server;
    private final net.minecraft.client.ClientRecipeBook recipeBook = new net.minecraft.client.ClientRecipeBook();

    public LocalPlayer(ClientLevel level, Player server) {
        super(level, server.getName().getString());
        this.server = server;
        sync();
    }

    /** The server player this client player shows. */
    public Player serverPlayer() {
        return server;
    }

    public net.minecraft.client.ClientRecipeBook getRecipeBook() {
        return recipeBook;
    }

    public void sync() {
        moveTo(server.getX(), server.getY(), server.getZ(), server.getYRot(), server.getXRot());
        this.f_36096_ = server.f_36096_;
    }
}
