// Stand-in for Minecraft's LocalPlayer: the client's own player. In the one-process host it
// mirrors the server player it stands for (position, rotation, open menu and known recipes are
// copied on sync; its equipment is the server player's).
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player implements net.ltxprogrammer.changed.entity.PlayerDataExtension {
    private final Player server;
    private final net.minecraft.client.ClientRecipeBook recipeBook = new net.minecraft.client.ClientRecipeBook();
    private java.util.Set<net.minecraft.resources.ResourceLocation> knownRecipes;

    public LocalPlayer(ClientLevel level, Player server) {
        super(level, server.getName().getString());
        this.server = server;
        sync();
    }

    /** The server player this client player shows. */
    public Player serverPlayer() {
        return server;
    }

    /** What the player wears and holds, as the server synced it. */
    @Override
    public net.minecraft.world.item.ItemStack getItemBySlot(net.minecraft.world.entity.EquipmentSlot slot) {
        return server.getItemBySlot(slot);
    }

    public net.minecraft.client.ClientRecipeBook getRecipeBook() {
        return recipeBook;
    }

    public void sync() {
        moveTo(server.getX(), server.getY(), server.getZ(), server.getYRot(), server.getXRot());
        this.f_36096_ = server.f_36096_;
        // The server's list of the player's recipes reaches the client book.
        if (server instanceof net.minecraft.server.level.ServerPlayer sp && !sp.knownRecipes().equals(knownRecipes)) {
            knownRecipes = java.util.Set.copyOf(sp.knownRecipes());
            recipeBook.setKnown(knownRecipes);
            // The open recipe screen hears that the recipes changed.
            if (net.minecraft.client.Minecraft.getInstance().f_91080_ instanceof net.minecraft.client.gui.screens.recipebook.RecipeUpdateListener l) l.m_6916_();
        }
    }
}
